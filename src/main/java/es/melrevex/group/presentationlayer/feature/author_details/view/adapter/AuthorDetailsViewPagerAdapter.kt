/*
 * Builds the tabbed pager for an author page from an `AuthorDetailsVo`. The tab titles are
 * computed once, at construction, from the shape of `contentApiUrl` and from which content lists
 * are filled. `getItem` maps each position's title back to a fragment by comparing strings. Each
 * fragment getter builds a new fragment on every access. The title properties are declared above
 * `tabListFull` and initialize in that textual order, so `addTabs` sees them already set; moving
 * `tabListFull` higher would give it null titles.
 */
package es.melrevex.group.presentationlayer.feature.author_details.view.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.PodcastFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter

import org.jetbrains.anko.bundleOf

class AuthorDetailsViewPagerAdapter(val context: Context, fm: FragmentManager,
        private val authorVo: AuthorDetailsVo
) : CustomStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Matching is by title text, so two titles with identical strings would always resolve to
        // the first branch; `else` covers `title4`.
        return when(tabListFull[position]) {
            title1 -> {
                newsTabInstance
            }
            title2 -> {
                newsTabMultimediaCopeInstance
            }
            title3 -> {
                podcast
            }
            else -> { video }
        }
    }
    override fun getCount(): Int {
        return tabListFull.size
    }

    override fun getPageTitle(position: Int): String {
        return tabListFull[position]
    }

    private val title1 = context.getString(R.string.autor_details__tab__news)
    private val title2 = context.getString(R.string.autor_details__tab__multi)
    private val title3 = context.getString(R.string.autor_details__tab__pod)
    private val title4 = context.getString(R.string.autor_details__tab__videos)
    private val tabListFull = addTabs()
    /**
     * Both `!!` and `last()` throw when `contentApiUrl` is null or empty. A URL that contains
     * "cope" and ends in a digit, such as ".../cope/12", passes the preloaded `news` components.
     * Any other URL, such as ".../authors/x", becomes ".../authors/x/noticias/" for the fragment
     * to fetch.
     */
    private val newsTabInstance: Fragment
        get() = if (authorVo.contentApiUrl!!.contains("cope") && authorVo.contentApiUrl!!.last()
                .isDigit()
        )
            NewsFragment.newInstance(
                bundleOf(
                    Pair("program_components",authorVo.news)
                )
            )
        else
            NewsFragment.newInstance(bundleOf(
                    Pair("url_detail",authorVo.contentApiUrl + "/noticias/")))

    private val newsTabMultimediaCopeInstance: Fragment
        get() {
            return NewsFragment.newInstance(bundleOf(
                Pair("program_components",authorVo.assets)
            ))
        }

    private val podcast: Fragment
        get() {
            return PodcastFragment.newInstance(bundleOf(Pair("url_detail", authorVo.contentApiUrl + "/audios/")))
        }

    private val video: Fragment
        get() {
            return PodcastFragment.newInstance(bundleOf(Pair("url_detail", authorVo.contentApiUrl + "/videos/")))
        }

    private fun addTabs(): List<String> {
        val list = mutableListOf<String>()
        // A URL ending in a digit gives news plus multimedia. Any other URL gives news, then
        // videos, then podcasts, each of the last two added only if its item list is non-empty.
        if (authorVo.contentApiUrl!!.last().isDigit()){
            list.add(title1)
            // An empty assets list adds no multimedia tab.
            if (authorVo.assets?.firstOrNull()?.id != null) list.add(title2)
        }else{
            list.add(title1)
            if (!authorVo.videos?.items.isNullOrEmpty()) list.add(title4)
            if (!authorVo.audios?.items.isNullOrEmpty()) list.add(title3)
        }

        return list
    }

}
