/*
 * Runs the app from its main screen through the menu search to an artist's details, against the
 * StandIn server that AppRun points the APIs at. The test types a name in the menu's search field,
 * sends the search editor action and clicks the artist's row in the results. It then waits for the
 * details screen's news child, selects the second tab and waits for the bio text. Each step waits
 * on the fragment at the top of the main container, because screens load asynchronously.
 */
package es.melrevex.group.presentationlayer.feature.artists_details

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistBioFragment
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistsDetailsFragment
import es.melrevex.group.presentationlayer.feature.menu.view.ui.MenuFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An artist found by the search opens its details with its news and bio tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class ArtistDetailsTest {

    /**
     * CopeGroupApplication starts Koin for each test, so it is stopped here to let the next test's
     * application start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anArtistsDetailsShowItsNewsAndBioTabs() {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_menu)
        AppRun.waitUntil { AppRun.top(main) is MenuFragment }
        val input = AppRun.top(main)!!.requireView().findViewById<TextView>(R.id.fragment_menu__input__search)!!
        input.text = "Marta Quintana"
        // Setting the text alone does not search; the IME search action is what opens the search
        // screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait needs both the search screen on top and its artists list shown, since the list
        // may appear after the screen does.
        AppRun.waitUntil { AppRun.top(main) is SearchFragment && AppRun.top(main)!!.requireView().findViewById<View>(R.id.fragment_search__rv__artists)!!.isShown }
        val artists = AppRun.top(main)!!.requireView().findViewById<View>(R.id.fragment_search__rv__artists)!!
        AppRun.waitUntil { AppRun.views(artists).any { it is TextView && it.text.toString() == "Marta Quintana" } }
        var artist: View? = AppRun.views(artists).first { it is TextView && it.text.toString() == "Marta Quintana" }
        // The matched TextView is inside the row, so the loop climbs to the nearest clickable
        // parent and clicks that.
        while (artist != null && !artist.isClickable) artist = artist.parent as? View
        artist!!.performClick()

        AppRun.waitUntil { AppRun.top(main) is ArtistsDetailsFragment }
        val details = AppRun.top(main)!!
        // The first tab's NewsFragment child must show the artist's news before the tabs are
        // touched.
        AppRun.waitUntil { "Marta Quintana anuncia gira por España" in FragmentViews.texts(FragmentViews.child<NewsFragment>(details)) }
        val tabs = details.requireView().findViewById<TabLayout>(R.id.fragment_artists_details__tabs__sections)!!
        // Exactly two tabs: index 1 is the bio tab, which is selected next.
        assertEquals(2, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        AppRun.waitUntil { FragmentViews.texts(FragmentViews.child<ArtistBioFragment>(details)).any { it.contains("Publicó su primer disco en 2015") } }
    }

}
