package es.melrevex.group.presentationlayer.feature.menu

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.menu.view.ui.MenuFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment
import es.melrevex.group.presentationlayer.feature.stations.view.ui.StationsFragment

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
        val main = AppRun.mainShowing("El Gobierno aprueba el plan de vivienda joven")
        main.findViewById<BottomNavigationView>(R.id.activity_main__bnv__navigation)!!.selectedItemId = R.id.option_menu
        AppRun.waitUntil { AppRun.top(main) is MenuFragment && "Actualidad" in AppRun.texts(main) }

        val entries = mapOf(
            "Actualidad" to NewsFragment::class.java,
            "Programas" to NewsFragment::class.java,
            "Programación" to ProgrammingFragment::class.java,
            "Emisoras" to StationsFragment::class.java,
            "Ajustes" to SettingsFragment::class.java,
            main.getString(R.string.btn_about_us) to DetailNewsFragment::class.java
        )
        println("MENU TEXTS " + AppRun.texts(main))
        for ((entry, screen) in entries) {
            AppRun.tap(main, entry)
            AppRun.waitUntil { screen.isInstance(AppRun.top(main)) }
            main.supportFragmentManager.popBackStackImmediate()
            AppRun.waitUntil { AppRun.top(main) is MenuFragment }
        }
        assertTrue(AppRun.texts(main).containsAll(listOf("Inicio", "Religión")))
    }
}
