/*
 * Opens the menu section of the bottom navigation and walks every listed option. Each label is
 * tapped, the top fragment must become the expected screen class, and the back stack is popped so
 * the menu is on top again before the next tap. The map pairs labels with screens, with the
 * about-us label read from resources. Several labels share one screen: both Actualidad and
 * Programas open `NewsFragment`. Finally a menu section is tapped and must list its own entries.
 */
package es.melrevex.group.presentationlayer.feature.menu

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.calendar.view.ui.CalendarFragment
import es.melrevex.group.presentationlayer.feature.chronicles.view.ui.ChroniclesFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.ui.GoalPLaylistFragment
import es.melrevex.group.presentationlayer.feature.menu.view.ui.MenuFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.playlist.view.ui.PlaylistFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment
import es.melrevex.group.presentationlayer.feature.quiniela.view.ui.QuinielaFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.MyTeamAlertsFragment
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment
import es.melrevex.group.presentationlayer.feature.stations.view.ui.StationsFragment
import es.melrevex.group.presentationlayer.feature.your_church.view.ui.YourChurchFragment

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The menu section lists the options of the menu page and the app's own (settings, about us, social
 * links); each option opens its screen over the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MenuTest {

    @Test
    fun theMenuListsItsEntriesAndEachOpensItsScreen() {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_menu)
        // Waiting on a label as well as on the fragment type makes sure the menu's options have
        // arrived, not only the fragment.
        AppRun.waitUntil { AppRun.top(main) is MenuFragment && "Actualidad" in AppRun.texts(main) }

        val entries = mapOf(
            "Actualidad" to NewsFragment::class.java,
            "Programas" to NewsFragment::class.java,
            "Programación" to ProgrammingFragment::class.java,
            "Emisoras" to StationsFragment::class.java,
            "Quiniela" to QuinielaFragment::class.java,
            "Playlist de goles" to GoalPLaylistFragment::class.java,
            "Crónicas" to ChroniclesFragment::class.java,
            "Calendario" to CalendarFragment::class.java,
            "Mis alertas" to MyTeamAlertsFragment::class.java,
            "Tu Iglesia" to YourChurchFragment::class.java,
            "Mi lista" to PlaylistFragment::class.java,
            "Ajustes" to SettingsFragment::class.java,
            main.getString(R.string.btn_about_us) to DetailNewsFragment::class.java
        )
        // `mapOf` keeps insertion order, so options are visited as written; a wait that never
        // succeeds stops the walk at that label.
        for ((entry, screen) in entries) {
            AppRun.tap(main, entry)
            AppRun.waitUntil { screen.isInstance(AppRun.top(main)) }
            // `popBackStackImmediate` pops synchronously, and the wait then confirms
            // `MenuFragment` is on top, so the next tap finds the menu's labels.
            main.supportFragmentManager.popBackStackImmediate()
            AppRun.waitUntil { AppRun.top(main) is MenuFragment }
        }
        // Checked after the loop, so these labels must still be listed after every pop.
        assertTrue(AppRun.texts(main).containsAll(listOf("Inicio", "Religión")))
        // A section of the menu lists its entries.
        AppRun.tap(main, "Religión")
        AppRun.waitUntil { FragmentViews.texts(AppRun.top(main)).containsAll(listOf("Obispos", "Diócesis")) }
    }
}
