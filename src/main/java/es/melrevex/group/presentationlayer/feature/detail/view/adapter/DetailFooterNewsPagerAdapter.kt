/*
 * Supplies the footer tabs of a news detail page to a ViewPager, one DetailsNewsFooterFragment per
 * tab. addSections fills tabList with three fixed tabs whose titles come from string resources.
 * getItem passes the contentApiUrl of a tab's first link to its fragment under the
 * news_footer_detail_url key. setPrimaryItem asks the CustomViewPager to re-measure the visible
 * page whenever the selected position changes.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LinkVo
import es.melrevex.group.presentationlayer.domain.TabsDetailsVo
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailsNewsFooterFragment
import es.melrevex.group.presentationlayer.feature.player.view.adapter.CustomViewPager
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter
import org.jetbrains.anko.bundleOf

class DetailFooterNewsPagerAdapter(fm: FragmentManager) : CustomStatePagerAdapter(fm) {

    private val tabList = mutableListOf<TabsDetailsVo>()
    /**
     * Starts at -1 so that the first page to become primary always differs from it and is
     * measured.
     */
    private var currentPosition = -1

    override fun getItem(position: Int): Fragment {
        // A tab with null links gets a fragment with no arguments; otherwise only the first link
        // is used.
        return tabList[position].links?.let {
            val args = bundleOf("news_footer_detail_url" to it[0].contentApiUrl)
            DetailsNewsFooterFragment.newInstance(args)
        } ?: DetailsNewsFooterFragment.newInstance()
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].title
    }

    /**
     * A null context adds nothing. Each call appends three more tabs, and nothing here tells the
     * pager that the count has changed.
     */
    fun addSections(context: Context?) {
        context?.let {
            val mostReadTitle = it.getString(R.string.detail_footer__tab__most_read_title)
            tabList.add(createTab(mostReadTitle, "https://www.radio.example/app/news-top-viewed"))

            val mostHeardTitle = it.getString(R.string.detail_footer__tab__most_heard_title)
            tabList.add(createTab(mostHeardTitle, "https://www.radio.example/app/audio-top-viewed"))

            val newsTitle = it.getString(R.string.detail_footer__tab__newest_title)



            tabList.add(createTab(newsTitle, "https://www.radio.example/app/news-last"))
        }
    }

    private fun createTab(title: String, link: String): TabsDetailsVo {
        // The link string fills the first two LinkVo fields and the title fills the last; the
        // remaining fields are empty strings or zero.
        return TabsDetailsVo(title, listOf(LinkVo(link, link, "", "", "", 0, "", "", title)), null)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // The position is recorded only once the fragment has a view, so a page whose view does
        // not exist yet is measured on a later setPrimaryItem call instead of being skipped.
        if (position != currentPosition) {
            val fragment = obj as? Fragment
            val pager = container as? CustomViewPager
            fragment?.view?.let { fragmentView ->
                currentPosition = position
                pager?.measureCurrentView(fragmentView)
            }
        }
    }
}
