/*
 * Supplies three player tabs to a ViewPager, with only the current fragment resumed. getItem
 * builds each tab's fragment and hands it the constructor callbacks, and getPageTitle gives the
 * matching string resource. setPrimaryItem passes the shown fragment's view to a CustomViewPager
 * so the pager's height follows the visible tab, and currentPosition keeps this from repeating.
 */
package es.melrevex.group.presentationlayer.feature.player.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.feature.player.view.adapter.action.HighlightsActionView
import es.melrevex.group.presentationlayer.feature.player.view.ui.PlayerHighlightsFragment
import es.melrevex.group.presentationlayer.feature.player.view.ui.PlayerLiveNowFragment
import es.melrevex.group.presentationlayer.feature.playlist.view.ui.PlaylistFragment

private const val TAG = "FullPlayerVPAdapter"

/**
 * Must agree with getItem and getPageTitle, where positions 0 and 1 are explicit and every other
 * position falls to the playlist tab.
 */
private const val TAB_COUNT = 3

/**
 * Adapter used in the Player to show all data about that item
 */
class FullPlayerViewPagerAdapter(fm: FragmentManager,
                                 val context: Context,
                                 private val callbackLive: ((liveItemVo: LiveItemVo) -> Unit),
                                 private val callbackNext: ((itemNext : ItemVo) -> Unit),
                                 private val callbackHighlight: ((action: HighlightsActionView) -> Unit),
                                 private val callbackPlaylist: (() -> Unit)) :

        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * We store the last measured primary position to avoid unneeded updates of the root view size
     */
    private var currentPosition = -1

    /**
     * Creates the fragment for a tab
     *
     * @param position the current item of the view pager
     */
    override fun getItem(position: Int): Fragment = when (position) {
        // The live tab gets its two callbacks as properties set after creation, while the other
        // tabs receive theirs through newInstance.
        0 -> PlayerLiveNowFragment.newInstance().apply {
            this.callbackLive = this@FullPlayerViewPagerAdapter.callbackLive
            this.callbackNext = this@FullPlayerViewPagerAdapter.callbackNext
        }
        1 -> PlayerHighlightsFragment.newInstance(callbackHighlight)
        else -> {
            PlaylistFragment.newInstance(callbackPlaylist)
        }
    }

    /**
     * Here we set the title information
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(R.string.player_more_lives)
        1 -> context.getString(R.string.player_highlights)
        else -> {
            context.getString(R.string.player_playlist)
        }
    }

    override fun getCount() = TAB_COUNT

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {

        super.setPrimaryItem(container, position, `object`)
        // setPrimaryItem can be called many times for the same page, so this check keeps
        // measureCurrentView, which requests a layout, from running again for a tab already
        // measured.
        if (position != currentPosition) {
            val fragment = `object` as? Fragment
            val pager = container as? CustomViewPager
            val view = fragment?.view
            // If the fragment has no view yet, currentPosition stays unchanged and a later call
            // for the same position retries. If the container is not a CustomViewPager, the
            // position is recorded but nothing is measured.
            if (view != null) {
                currentPosition = position
                pager?.measureCurrentView(view)
            }
        }
    }
}
