/*
 * Supplies the two pages of the artist details pager. Position 0 is a news fragment fed a URL
 * built from the artist's news path. Every other position shows the bio fragment, which gets the
 * whole ArtistDetailsVo in its arguments. Tab titles come from string resources through the
 * optional Context, so a null context gives null titles.
 */
package es.melrevex.group.presentationlayer.feature.artists_details.view.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ArtistDetailsVo
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistBioFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter

import org.jetbrains.anko.bundleOf

class ArtistDetailsViewPagerAdapter(val context: Context?,
                                    fm: FragmentManager,
                                    private val artistDetailsVo: ArtistDetailsVo): CustomStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when(position){
            // The news path is appended straight to a fixed base URL with no separator added, and
            // passed under the key url_detail.
            0 -> NewsFragment.newInstance(bundleOf("url_detail" to "https://www.music-radio.example/app"+artistDetailsVo.contentNewsUrl ) )
            else ->  ArtistBioFragment.newInstance(bundleOf("artist_details" to artistDetailsVo))
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = when(position) {
        0 ->context?.getString(R.string.artist_details__tab__news)
        else -> {
            // Compares type with the artist tab label, ignoring case: a match titles the tab bio,
            // and any other type, null included, titles it history.
            if(artistDetailsVo.type?.toLowerCase() == context?.getString(R.string.artist_details__tab__artist)?.toLowerCase()) context?.getString(R.string.artist_details__tab__bio)
            else context?.getString(R.string.artist_details__tab__history)

        }
    }

    override fun getCount(): Int = 2

}
