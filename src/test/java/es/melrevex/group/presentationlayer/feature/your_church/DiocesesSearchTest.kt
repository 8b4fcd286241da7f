/*
 * Checks the dioceses tab of the church section under Robolectric, using the StandIn server's
 * answers. searchGetafe pushes YourChurchFragment, turns its ViewPager to the page holding
 * DiocesesFragment, waits for the list and submits a Getafe search, which leaves SearchFragment on
 * top. Two tests start from that point: one searches again and opens a result's details, and the
 * other opens details while requests fail and then retries. The third test opens a diocese
 * straight from the tab. The tear-down turns failing off and stops Koin after each test.
 */
package es.melrevex.group.presentationlayer.feature.your_church

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SearchView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.diocese_details.view.ui.DioceseDetailsFragment
import es.melrevex.group.presentationlayer.feature.dioceses.ui.DiocesesFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment
import es.melrevex.group.presentationlayer.feature.your_church.view.ui.YourChurchFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The church section's dioceses tab: a diocese searched by name is found; a second search lists
 * only its own dioceses, which open their details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class DiocesesSearchTest {

    @After
    fun tearDown() {
        StandIn.server.failRequests(0)
        stopKoin()
    }

    @Test
    fun theDiocesesTabFindsADioceseByNameAnotherSearchFindsItsOwnAndOpensItsDetails() {
        val main = searchGetafe()
        // The first search must not already list Sevilla, so the result of the second search is
        // new.
        assertFalse("Archidiócesis de Sevilla" in FragmentViews.texts(AppRun.top(main)))

        // A second search lists only its own results
        val search = AppRun.top(main)!!
        // The text is set directly, and the search action is sent through onEditorAction, the same
        // way the keyboard's search key sends it.
        val input = search.requireView().findViewById<TextView>(R.id.fragment_search__input__query)!!
        input.text = "Sevilla"
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil { "Archidiócesis de Sevilla" in FragmentViews.texts(search) }
        // Getafe must be gone, so the second search replaced the first results instead of adding
        // to them.
        assertFalse("Diócesis de Getafe" in FragmentViews.texts(search))

        FragmentViews.tap(search, "Archidiócesis de Sevilla")
        // The test waits for both the details page on top and the diocese's name shown on it.
        AppRun.waitUntil { AppRun.top(main) is DioceseDetailsFragment && "Archidiócesis de Sevilla" in FragmentViews.texts(AppRun.top(main)) }
    }

    @Test
    fun aSearchedDiocesesDetailsThatFailedLoadOnRetry() {
        val main = searchGetafe()

        // Failing starts after the search, so only the details load meets the 503 answers.
        StandIn.server.failRequests(503)
        FragmentViews.tap(AppRun.top(main)!!, "Diócesis de Getafe")
        // Waits for a details page that shows the retry button of its error view.
        AppRun.waitUntil { AppRun.top(main) is DioceseDetailsFragment && AppRun.top(main)!!.requireView().findViewById<View>(R.id.view_error__btn__retry) != null }
        StandIn.server.failRequests(0)
        AppRun.top(main)!!.requireView().findViewById<View>(R.id.view_error__btn__retry)!!.performClick()
        // The diocese's address shows once the retry's reload has succeeded.
        AppRun.waitUntil { "Calle Almendro 4, 28901" in FragmentViews.texts(AppRun.top(main)) }
    }

    @Test
    fun theDiocesesTabOpensADiocesesDetailsWithItsArchbishop() {
        val main = AppRun.mainShowing()
        AppRun.push(main, YourChurchFragment.newInstance(), "Tu Iglesia")
        // ViewPager counts pages from 0, so index 1 selects the second page, where the dioceses
        // list is waited for.
        AppRun.top(main)!!.requireView().findViewById<ViewPager>(R.id.fragment_your_church__viewpager)!!.currentItem = 1
        AppRun.waitUntil { "Archidiócesis de Madrid" in FragmentViews.texts(FragmentViews.child<DiocesesFragment>(AppRun.top(main))) }

        FragmentViews.tap(FragmentViews.child<DiocesesFragment>(AppRun.top(main))!!, "Archidiócesis de Madrid")
        AppRun.waitUntil { AppRun.top(main) is DioceseDetailsFragment && "Calle Bailén 8, 28013" in FragmentViews.texts(AppRun.top(main)) }
        // The fragment_diocese_details__cad_info view must hold exactly the archbishop's name.
        assertEquals("Mons. Tomás Herrero Lara", AppRun.top(main)!!.requireView().findViewById<TextView>(R.id.fragment_diocese_details__cad_info)!!.text.toString())
    }

    /** Opens the dioceses tab and searches "Getafe" from it, returning the main screen with the results on top. */
    private fun searchGetafe(): MainActivity {
        val main = AppRun.mainShowing()
        AppRun.push(main, YourChurchFragment.newInstance(), "Tu Iglesia")
        AppRun.top(main)!!.requireView().findViewById<ViewPager>(R.id.fragment_your_church__viewpager)!!.currentItem = 1
        AppRun.waitUntil { "Diócesis de Getafe" in FragmentViews.texts(FragmentViews.child<DiocesesFragment>(AppRun.top(main))) }

        val dioceses = FragmentViews.child<DiocesesFragment>(AppRun.top(main))!!.requireView()
        // setQuery with false only fills the field; the separate search button then starts the
        // search.
        dioceses.findViewById<SearchView>(R.id.fragment_dioceses_input_search)!!.setQuery("Getafe", false)
        dioceses.findViewById<View>(R.id.fragment_dioceses_search_button)!!.performClick()
        // The search opens a SearchFragment on top, and its texts must include Getafe.
        AppRun.waitUntil { AppRun.top(main) is SearchFragment && "Diócesis de Getafe" in FragmentViews.texts(AppRun.top(main)) }
        return main
    }
}
