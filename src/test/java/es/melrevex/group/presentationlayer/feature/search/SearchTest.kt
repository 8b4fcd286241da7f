/*
 * The test reaches the search screen by typing a term into the menu's box, then drives the same
 * SearchFragment through paging, reordering, a term with no results and a term with artists. The
 * titles helper reads only the result titles shown inside the results RecyclerView, so header
 * texts such as the result count are checked through FragmentViews.texts instead. Each step waits
 * on shown text before it asserts.
 */
package es.melrevex.group.presentationlayer.feature.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.menu.view.ui.MenuFragment
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search of the menu: a term gives its first page of results and the next page loads on
 * demand; the order can be changed to the most recent; a term with no results leaves the list
 * empty; a term with artists shows them under their label, and a news result opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class SearchTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTermGivesItsResultsTheNextPageTheOrderAnEmptySearchAndANewsThatOpens() {
        val main = search("la")
        val search = AppRun.top(main)!!
        // The search reports six results but shows only four titles, which is the first page; the
        // show-more button loads the other two.
        AppRun.waitUntil { "6 resultados" in FragmentViews.texts(search) && titles(search).size == 4 }
        assertEquals("El Gobierno aprueba el plan de vivienda joven", titles(search).first())

        val more = search.requireView().findViewById<View>(R.id.fragment_search__btn__show_more)!!
        more.performClick()
        AppRun.waitUntil { titles(search).size == 6 }
        // With all six titles shown, the show-more button is expected to be hidden or gone.
        assertTrue(more.visibility != View.VISIBLE)

        FragmentViews.tap(search, main.getString(R.string.lbl_order_by))
        // The order picker is a DialogFragment child of the search fragment, so it is found by its
        // type and not by a tag.
        AppRun.waitUntil { FragmentViews.child<DialogFragment>(search) != null }
        val order = FragmentViews.child<DialogFragment>(search)!!
        order.requireView().findViewById<View>(R.id.fragment_search_order__container__more_recent)!!.performClick()
        order.requireView().findViewById<View>(R.id.fragment_search_order__btn__apply)!!.performClick()
        // The first title changing to a different news item is the sign that the most-recent order
        // was applied.
        AppRun.waitUntil { titles(search).firstOrNull() == "La lluvia vuelve a la península esta semana" }

        val input = search.requireView().findViewById<TextView>(R.id.fragment_search__input__query)!!
        input.text = "zzzz"
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // runs a new query on the same screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil { "0 resultados" in FragmentViews.texts(search) }
        assertTrue(titles(search).isEmpty())

        input.text = "marta"
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both the news title and the artists label must show before the tap, so the artists block
        // is checked along with the results.
        AppRun.waitUntil { "Marta Quintana anuncia gira por España" in titles(search) && main.getString(R.string.lbl_artists) in FragmentViews.texts(search) }
        FragmentViews.tap(search, "Marta Quintana anuncia gira por España")
        AppRun.waitUntil { AppRun.top(main) is DetailNewsFragment && "La gira comenzará en Valencia en mayo." in FragmentViews.texts(AppRun.top(main)) }
    }

    /** The search typed in the menu's search box. */
    private fun search(term: String): MainActivity {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_menu)
        AppRun.waitUntil { AppRun.top(main) is MenuFragment }
        val input = AppRun.top(main)!!.requireView().findViewById<TextView>(R.id.fragment_menu__input__search)!!
        input.text = term
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Pressing search in the menu puts the SearchFragment on top, and the test reads it from
        // there as the top fragment.
        AppRun.waitUntil { AppRun.top(main) is SearchFragment }
        return main
    }

    private fun titles(search: androidx.fragment.app.Fragment): List<String> {
        val list = search.requireView().findViewById<RecyclerView>(R.id.fragment_search__rv__results)!!
        return AppRun.views(list).filter { it.id == R.id.item_home__label__title && it.isShown }.map { (it as TextView).text.toString() }.toList()
    }
}
