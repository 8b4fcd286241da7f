/*
 * Binds a list item that shows a header title above a tab strip linked to a paged view of
 * fragments. Only a ComponentVo item does anything on bind: it builds a
 * DetailFooterNewsPagerAdapter on the held FragmentManager and loads its sections. It then links
 * the TabLayout to the CustomViewPager, sets the adapter and styles the tabs. Styling gives every
 * tab a custom layout with its first tab marked selected, then a listener restyles tabs as the
 * selection changes.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.DetailFooterNewsPagerAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.player.view.adapter.CustomViewPager
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * ESTE HOLDER DISPONE DE UNA FRAGMENT MANAGER.
 *
 * **/

class NewsBlockFooterViewHolder(itemView: View, val fm: FragmentManager) : BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {
    /**
     * Assigned only in createFooterAdapter, so reading it before a ComponentVo has been bound
     * throws.
     */
    lateinit var adapterFooter: DetailFooterNewsPagerAdapter

    /**
     * Vista raiz del item
     */
    val container = itemView

    private val headerView by lazy {
        itemView.findViewById<View>(R.id.fragment_home__label__the_most)
    }
    /**
     * Looked up inside headerView rather than itemView, so the title id only has to be unique
     * within the header.
     */
    private val titleHeader by lazy {
        headerView.findViewById<TextView>(R.id.view_header__label__title)
    }
    // TABS FOOTER
    private val tabsSections by lazy {
        itemView.findViewById<TabLayout>(R.id.fragment_home_tabs__the_most)
    }

    private val viewPager by lazy {
        itemView.findViewById<CustomViewPager>(R.id.fragment_home__vp__the_most)
    }
    /**
     * Items other than ComponentVo leave the views as they were.
     */
    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {
        when (item) {
            is ComponentVo -> {
                // CREAR EL ADAPTER DEL FOOTER
                createFooterAdapter()
                // The header text comes from a string resource, not from the bound item.
                titleHeader?.text = container.context.getString(R.string.label_detail_the_most)
            }
            else -> {}
        }
    }

    private fun createFooterAdapter() {
        container.context?.let { context ->
            adapterFooter = DetailFooterNewsPagerAdapter(fm)
            adapterFooter.addSections(context)
            // The tab strip is linked before the adapter is set so that the tabs are built from
            // the adapter's pages; styling runs last because those tabs must already exist.
            tabsSections.setupWithViewPager(viewPager)
            viewPager.setAdapter(adapterFooter)
            setTabStyle()
        }
    }

    private fun setTabStyle() {
        setInitialTabStyle()
        // Selection changes swap the text colour between the two styles, and reselecting a tab
        // keeps its current style.
        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    setSelectedTabStyle(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    setUnselectedTabStyle(it)
                }
            }
        })
    }

    private fun setInitialTabStyle() {
        for (i in 0..tabsSections.tabCount) {
            tabsSections.getTabAt(i)?.let { tab ->
                tab.setCustomView(R.layout.view_tab_label_selected)
                tab.customView?.let { tabView ->
                    if (i == 0) {
                        setSelectedTabStyle(tabView)
                    } else {
                        setUnselectedTabStyle(tabView)
                    }
                }
            }
        }
    }

    /**
     * Both style methods set the same font and differ only in the colour resource; a view without
     * text1 is left unchanged.
     */
    private fun setSelectedTabStyle(view: View) {
        container.context?.let { context ->
            view.findViewById<AppCompatTextView>(android.R.id.text1)?.apply {
                typeface = ResourcesCompat.getFont(context, R.font.worksans_semibold)
                setTextColor(ContextCompat.getColor(context, R.color.ranking_tab_text_selected))
            }
        }
    }

    private fun setUnselectedTabStyle(view: View) {
        container.context?.let { context ->
            view.findViewById<AppCompatTextView>(android.R.id.text1)?.apply {
                typeface = ResourcesCompat.getFont(context, R.font.worksans_semibold)
                setTextColor(ContextCompat.getColor(context, R.color.ranking_tab_text_unselected))
            }
        }
    }
}
