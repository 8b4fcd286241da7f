/*
 * Walks the results section of the main screen under Robolectric with the app's application class
 * on a 411 by 3000 dp screen, using the StandIn server's answers. openResults opens the section
 * through AppRun, and the page, texts and tapIn helpers reach child fragments of the top fragment
 * through FragmentViews. Every step waits with AppRun.waitUntil for the text or fragment it
 * expects before it acts. The alerts test stores a device token in preferences first, then reads
 * back over HTTP what the server keeps for that token. The tear-down turns failing requests off
 * and stops Koin after each test.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.results.view.ui.MatchDetailsFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.MatchesFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.MyTeamAlertsFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.RankingFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.ResultsFilterFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.ResultsFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.SelectedTeamAlertsFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.TeamAlertsFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import java.net.URL

/**
 * The results section (bottom option): the matches of the current round of the default league,
 * another round (from the round picker and the arrow), the ranking and a match's details; the
 * team alerts, set and unset on the football API, their switches bearing no text of their own;
 * and the error view when that API fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class ResultsTest {

    /**
     * This runs after each test, even a failing one, so the 503 answers from the error test are
     * always switched off.
     */
    @After
    fun tearDown() {
        StandIn.server.failRequests(0)
        stopKoin()
    }

    /**
     * Shows the main screen and selects the results option by its id; the section may still be
     * loading when this returns, so callers wait on it.
     */
    private fun openResults(): MainActivity {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_results)
        return main
    }

    /**
     * Returns the child fragment of type F under the top fragment, or null; reified keeps F
     * available at run time for that lookup.
     */
    private inline fun <reified F : Fragment> page(main: MainActivity): F? = FragmentViews.child<F>(AppRun.top(main))

    private fun texts(fragment: Fragment?) = FragmentViews.texts(fragment)

    private fun tapIn(fragment: Fragment, text: String) = FragmentViews.tap(fragment, text)

    @Test
    fun theMatchesOfARoundAnotherRoundTheRankingAndAMatchsDetails() {
        val main = openResults()
        // Round 3 is the round shown first; the four team names must then be among the page's
        // texts.
        AppRun.waitUntil { "Jornada 3" in texts(page<MatchesFragment>(main)) }
        assertTrue(texts(page<MatchesFragment>(main)).containsAll(listOf("Real Madrid", "Barcelona", "Sevilla", "Atlético")))

        // The round picker opens the round chosen in it
        tapIn(page<MatchesFragment>(main)!!, "Jornada 3")
        // The picker is a child of the matches page, one level below the top fragment, so it is
        // looked up there.
        AppRun.waitUntil { FragmentViews.child<ResultsFilterFragment>(page<MatchesFragment>(main)) != null }
        val rounds = FragmentViews.child<ResultsFilterFragment>(page<MatchesFragment>(main))!!
        tapIn(rounds, "Jornada 2")
        tapIn(rounds, main.getString(R.string.lbl_apply))
        // Both the round label and a score from round 2 must show, so a new label over an old list
        // does not pass.
        AppRun.waitUntil { "Jornada 2" in texts(page<MatchesFragment>(main)) && "3-0" in texts(page<MatchesFragment>(main)) }

        // The arrow is looked up inside the round container, so the click goes to the navigator of
        // the matches page.
        page<MatchesFragment>(main)!!.requireView().findViewById<View>(R.id.fragment_results_matches__container__round)!!
            .findViewById<View>(R.id.view_header_navigator__img__previous_round)!!.performClick()
        // Going back from round 2 leads to round 1, whose 2-1 score is checked next.
        AppRun.waitUntil { "Jornada 1" in texts(page<MatchesFragment>(main)) }
        assertTrue("2-1" in texts(page<MatchesFragment>(main)))

        // Tabs are tapped by their resource labels on the whole activity through AppRun.tap.
        AppRun.tap(main, main.getString(R.string.results_tab__classification))
        AppRun.waitUntil { "Sevilla" in texts(page<RankingFragment>(main)) }
        val ranking = texts(page<RankingFragment>(main))
        // Filtering keeps the four teams in the order their texts were collected, which must be
        // Barcelona, Real Madrid, Atlético, Sevilla.
        assertEquals(listOf("Barcelona", "Real Madrid", "Atlético", "Sevilla"), ranking.filter { it in listOf("Barcelona", "Real Madrid", "Atlético", "Sevilla") })

        AppRun.tap(main, main.getString(R.string.results_tab__matches))
        // Tapping the 2-1 score opens that match's details as the new top fragment.
        tapIn(page<MatchesFragment>(main)!!, "2-1")
        AppRun.waitUntil { AppRun.top(main) is MatchDetailsFragment }
        val details = AppRun.top(main)!!.requireView().findViewById<WebView>(R.id.fragment_match_details__wb_content)!!
        // The WebView's last loaded data must name match 5001.
        assertTrue(shadowOf(details).lastLoadData.data.contains("match=5001"))
    }

    @Test
    fun theRankingsNextArrowShowsWhileAGroupFollows() {
        val main = openResults()
        // The test waits for the results section itself before pushing a page over it.
        AppRun.waitUntil { AppRun.top(main) is ResultsFragment }
        // A league of two groups, numbered from one, shown at its first group
        val ranking = AppRun.push(main, RankingFragment.newInstance(bundleOf("league" to "1"), 2), main.getString(R.string.results_tab__classification))
        AppRun.waitUntil { "Grupo 1" in texts(ranking) }
        // isShown needs the arrow and every ancestor to be visible and attached, so a hidden
        // header also fails this check.
        assertTrue(ranking.requireView().findViewById<View>(R.id.view_header_navigator__img__next_round)!!.isShown)
    }

    @Test
    fun anAlertSetForATeamShowsUnderMyAlertsAndIsUnsetThere() {
        // commit stores the token at once, before the main screen is shown.
        AppRun.prefs.edit().putString("token_preference", TOKEN).commit()
        val main = openResults()
        AppRun.waitUntil { AppRun.top(main) is ResultsFragment }
        val myAlerts = AppRun.push(main, MyTeamAlertsFragment.newInstance(), main.getString(R.string.lbl_alerts))
        // With no alerts stored for the token, the page shows its no-teams title.
        AppRun.waitUntil { myAlerts.requireView().findViewById<View>(R.id.fragment_my_team_alerts__label__no_teams_title)!!.isShown }

        myAlerts.requireView().findViewById<View>(R.id.fragment_my_team_alerts__btn__add_teams)!!.performClick()
        // Adding teams opens the team list as a child of the top fragment, and Sevilla is tapped
        // there.
        AppRun.waitUntil { "Sevilla" in texts(page<TeamAlertsFragment>(main)) }
        tapIn(page<TeamAlertsFragment>(main)!!, "Sevilla")
        switchAlert(main, "Goles", true)
        // Polls the server over HTTP until the alerts it stores for the token hold the goal alert.
        AppRun.waitUntil { storedAlerts().contains("\"alerts\":\"goal\"") }

        // Two pops leave the selected-team page and the team list; the wait then checks that the
        // top fragment is the same myAlerts object and that it lists Sevilla.
        main.supportFragmentManager.popBackStackImmediate()
        main.supportFragmentManager.popBackStackImmediate()
        AppRun.waitUntil { AppRun.top(main) === myAlerts && "Sevilla" in texts(myAlerts) }

        tapIn(myAlerts, "Sevilla")
        switchAlert(main, "Goles", false)
        // After the switch goes off, the wait polls until Sevilla no longer appears in what the
        // server stores for the token.
        AppRun.waitUntil { !storedAlerts().contains("Sevilla") }
        main.supportFragmentManager.popBackStackImmediate()
        // One pop returns to my alerts, which shows the no-teams title again.
        AppRun.waitUntil { myAlerts.requireView().findViewById<View>(R.id.fragment_my_team_alerts__label__no_teams_title)!!.isShown }
    }

    /** On the selected team's screen, waits for the alert [title] and sets its switch to [on]. */
    private fun switchAlert(main: MainActivity, title: String, on: Boolean) {
        // Waits until the selected team's page is on top and the alert title is among its texts.
        AppRun.waitUntil { AppRun.top(main) is SelectedTeamAlertsFragment && title in texts(AppRun.top(main)) }
        // Takes the first view in the tree that holds both the title label and a switch, which is
        // that alert's row; first throws if no view matches.
        val row = AppRun.views(AppRun.top(main)!!.requireView()).first {
            it.findViewById<TextView>(R.id.item_selected_team_alerts__label__alert)?.text == title && it.findViewById<Switch>(R.id.item_selected_team_alerts__switch__alert) != null
        }
        // The switch carries no text of its own beside the alert's title
        assertEquals("", row.findViewById<Switch>(R.id.item_selected_team_alerts__switch__alert)!!.text.toString())
        // Setting isChecked fires the switch's checked-change listener without a click.
        row.findViewById<Switch>(R.id.item_selected_team_alerts__switch__alert)!!.isChecked = on
        // The wait searches the tree again instead of reusing row, so it still holds if the list
        // rebinds to new row views.
        AppRun.waitUntil {
            AppRun.views(AppRun.top(main)!!.requireView()).any {
                it.findViewById<TextView>(R.id.item_selected_team_alerts__label__alert)?.text == title &&
                    it.findViewById<Switch>(R.id.item_selected_team_alerts__switch__alert)?.isChecked == on
            }
        }
    }

    /** What the football API stand-in keeps for this device's token. */
    private fun storedAlerts(): String = URL(StandIn.url("/scripts/api/api.php?req=alerts_token&token=$TOKEN")).readText()

    @Test
    fun anErrorOfTheFootballApiShowsTheErrorViewAndItsRetryLoadsTheMatches() {
        val main = AppRun.mainShowing()
        // Failing starts after the main screen is up, so only the results section's loads meet the
        // 503 answers.
        StandIn.server.failRequests(503)
        AppRun.section(main, R.id.option_results)
        // The safe call on view allows for a top fragment that has no view yet while the section
        // loads.
        AppRun.waitUntil { AppRun.top(main)?.view?.findViewById<View>(R.id.view_error__btn__retry) != null }

        // Requests get normal answers again before the retry, so its reload can reach the matches.
        StandIn.server.failRequests(0)
        AppRun.top(main)!!.requireView().findViewById<View>(R.id.view_error__btn__retry)!!.performClick()
        AppRun.waitUntil { "Jornada 3" in texts(page<MatchesFragment>(main)) }
    }

    private companion object {
        /**
         * The same token is written to preferences and sent in the storedAlerts query.
         */
        const val TOKEN = "dispositivo-de-prueba"
    }
}
