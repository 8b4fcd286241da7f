/*
 * Supplies the pages of the results pager for one league, choosing each page's fragment and tab
 * title by position. When a callback is given, the pager shrinks to a single alerts page that
 * receives the callback. Otherwise it shows tabsCount pages in the order matches, classification,
 * alerts. getItem and getPageTitle both switch on the same position constants, so the two must
 * stay in step.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.ui.MatchesFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.RankingFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.TeamAlertsFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter

class ResultsViewPagerAdapter(
    fm: FragmentManager,
    private val context: Context?,
    private val league: LeagueItemVo,
    private val tabsCount: Int,
    private val callback: (() -> Unit)?
) : CustomStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Most pages get only the league id under "league". The callback-less matches page instead
        // gets the whole league object under that same key.
        val bundle = bundleOf("league" to league.id)
        return when (position) {
            MATCHES -> {
                (callback?.let { TeamAlertsFragment.newInstance(bundle).apply { callback = it } }
                    ?: MatchesFragment.newInstance(bundleOf("league" to league)))
            }
            CLASSIFICATION -> RankingFragment.newInstance(bundle, league.phases.size)
            ALERTS -> TeamAlertsFragment.newInstance(bundle)
            else -> MatchesFragment.newInstance()
        }
    }

    /**
     * With a callback only position 0 exists. Without one, a tabsCount of 2 shows matches and
     * classification, and 3 adds alerts.
     */
    override fun getCount(): Int = if (callback != null) CONFIG_PAGER_COUNT else tabsCount

    /**
     * Every title is null when no context was given.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            MATCHES -> if (callback != null)
                context?.getString(R.string.results_tab__alerts)
            else context?.getString(R.string.results_tab__matches)
            CLASSIFICATION -> context?.getString(R.string.results_tab__classification)
            ALERTS -> context?.getString(R.string.results_tab__alerts)
            else -> context?.getString(R.string.results_tab__matches)
        }
    }
}

private const val MATCHES = 0
private const val CLASSIFICATION = 1
private const val ALERTS = 2
private const val CONFIG_PAGER_COUNT = 1
