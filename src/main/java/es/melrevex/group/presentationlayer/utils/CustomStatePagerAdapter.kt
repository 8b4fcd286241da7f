package es.melrevex.group.presentationlayer.utils

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter whose pages are only resumed while current, and which rebuilds every page on
 * notifyDataSetChanged, so new data always reaches the pages shown.
 */
abstract class CustomStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * POSITION_NONE marks every page as gone on notifyDataSetChanged, so each page is rebuilt from
     * getItem.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
