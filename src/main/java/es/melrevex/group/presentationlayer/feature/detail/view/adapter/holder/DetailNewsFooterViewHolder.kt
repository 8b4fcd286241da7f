/*
 * Fills a list row with an Outbrain smart feed in a vertical list and, below it, a tabbed pager of
 * sections. onBind builds a fresh feed adapter, starts the feed for the page url, then creates the
 * pager adapter, links the tabs to the pager and styles them. Styling comes last because it works
 * on the tabs created from the pager adapter. The item and callback passed to onBind are not read.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.ArticleMidFeedListAdapter
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.DetailFooterNewsPagerAdapter
import es.melrevex.group.presentationlayer.feature.player.view.adapter.CustomViewPager
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class DetailNewsFooterViewHolder(
    itemView: View,
    val childFragmentManager: FragmentManager,
    val url: String
) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    /**
     * Assigned only in createFooterAdapter, so reading it before the first onBind throws; each
     * bind replaces it.
     */
    lateinit var adapterFooter: DetailFooterNewsPagerAdapter
    /**
     * These views are looked up on first use, so the row layout must contain all three ids.
     */
    private val tabsSections: TabLayout by lazy { itemView.findViewById(R.id.fragment_home_tabs__the_most) }
    private val viewPager by lazy { itemView.findViewById<CustomViewPager>(R.id.fragment_home__vp__the_most) }
    private val recyclerView: RecyclerView by lazy { itemView.findViewById(R.id.outbrain_main_list_view) }

    val container: View = itemView

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        val adapter = ArticleMidFeedListAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.itemAnimator = null

        // Flavors outside this list need the site host prepended to the relative url
        val new_url = if (listOf("tiempojuegoGoogle", "tiempojuegoHuawei", "copeGoogle", "copeHuawei").contains("cadena100Google")) {
            url
        } else {
            "https://www.music-radio.example" + url
        }

        // The feed gets the full page url, a fixed widget id and the list it fills; it is handed
        // to the adapter before start() is called.
        val obSmartFeed = OBSmartFeed(new_url, "SDK_MAIN_1", recyclerView)
        adapter.setOBSmartFeed(obSmartFeed)
        obSmartFeed.start()

        createFooterAdapter()
    }

    private fun createFooterAdapter() {
        adapterFooter = DetailFooterNewsPagerAdapter(childFragmentManager)
        adapterFooter.addSections(container.context)
        // Linking the tabs first lets the TabLayout build its tabs from the adapter set on the
        // next line; setTabStyle must follow, since it styles those tabs.
        tabsSections.setupWithViewPager(viewPager)
        viewPager.adapter = adapterFooter
        setTabStyle()
    }

    private fun setTabStyle() {
        setInitialTabStyle()
        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                //Do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setUnselectedTabStyle(it) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setSelectedTabStyle(it) }
            }
        })
    }

    private fun setInitialTabStyle() {
        // The range includes tabCount, where getTabAt returns null, so the safe calls skip it:
        // with three tabs, i runs 0 to 3 and only 0 to 2 are styled.
        for (i in 0..tabsSections.tabCount) {
            val tab = tabsSections.getTabAt(i)
            // TabLayout writes each tab title into the android.R.id.text1 view of this layout,
            // which the style methods look up.
            tab?.setCustomView(R.layout.view_tab_label_selected)
            tab?.customView?.let { if (i == 0) setSelectedTabStyle(it) else setUnselectedTabStyle(it) }
        }
    }

    private fun setSelectedTabStyle(view: View) {
        // Both style methods set the same font and differ only in text color; a custom view
        // without text1 is left unchanged.
        val textView = view.findViewById<AppCompatTextView>(android.R.id.text1)
        textView?.typeface = ResourcesCompat.getFont(container.context, R.font.worksans_semibold)
        textView?.setTextColor(ContextCompat.getColor(container.context, R.color.ranking_tab_text_selected))
    }

    private fun setUnselectedTabStyle(view: View) {
        val textView = view.findViewById<AppCompatTextView>(android.R.id.text1)
        textView?.typeface = ResourcesCompat.getFont(container.context, R.font.worksans_semibold)
        textView?.setTextColor(ContextCompat.getColor(container.context, R.color.ranking_tab_text_unselected))
    }

}
