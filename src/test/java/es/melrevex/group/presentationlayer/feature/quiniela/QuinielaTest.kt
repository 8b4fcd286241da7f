/*
 * The test opens the quiniela fragment on the main screen and reads its rows back as strings
 * through two helpers. rows pairs each row's position with the sign whose label has a background.
 * lines joins every shown text of a row. Both helpers walk the whole view tree with AppRun.views
 * and keep the views with the item_quiniela id in tree order. Koin is stopped after the test.
 */
package es.melrevex.group.presentationlayer.feature.quiniela

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.quiniela.view.ui.QuinielaFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The quiniela opens on the current round of the football API, with its matches in order and
 * their signs, jackpot and winners; the arrow shows the round before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class QuinielaTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theQuinielaOfTheCurrentRoundAndTheRoundBefore() {
        val main = AppRun.mainShowing()
        main.addFragment(QuinielaFragment.newInstance(), "Quiniela", true)
        AppRun.waitUntil { "Jornada 2" in FragmentViews.texts(AppRun.top(main)) }
        val quiniela = AppRun.top(main)!!
        assertTrue(FragmentViews.texts(quiniela).containsAll(listOf("Barcelona", "Sevilla", "1.600.000,00 €")))
        assertEquals(listOf("1 1", "2 X"), rows(quiniela))
        assertEquals(listOf("1 Barcelona 1 X 2 Sevilla", "2 Atlético 1 X 2 Real Madrid"), lines(quiniela))
        assertFalse(main.getString(R.string.lbl_no_win) in FragmentViews.texts(quiniela))
        // The current round has no round after it, so the next arrow is expected to be hidden or
        // gone, which is checked as anything but VISIBLE.
        assertTrue(quiniela.requireView().findViewById<View>(R.id.view_header_navigator__img__next_round)!!.visibility != View.VISIBLE)

        quiniela.requireView().findViewById<View>(R.id.view_header_navigator__img__previous_round)!!.performClick()
        // The previous-round arrow reloads the same fragment, so quiniela is still the fragment
        // read here.
        AppRun.waitUntil { "Jornada 1" in FragmentViews.texts(quiniela) }
        assertTrue(FragmentViews.texts(quiniela).containsAll(listOf("Real Madrid", "1.250.000,00 €")))
    }

    /** Each row of the quiniela as its place and the text of the sign marked on it. */
    private fun rows(quiniela: Fragment): List<String> =
        AppRun.views(quiniela.requireView()).filter { it.id == R.id.item_quiniela }.map { row ->
            val signs = listOf(R.id.item_quiniela__label__team1_win, R.id.item_quiniela__label__no_win, R.id.item_quiniela__label__team2_win)
            // The marked sign is the label that has a background, so a row at place 2 with only X
            // marked gives "2 X"; if several were marked, joinToString would join them with ", ".
            row.findViewById<TextView>(R.id.item_quiniela__label__position)!!.text.toString() + " " +
                signs.map { row.findViewById<TextView>(it)!! }.filter { it.background != null }.joinToString { it.text }
        }.toList()

    /** Each row of the quiniela as the texts it shows, in order. */
    private fun lines(quiniela: Fragment): List<String> =
        AppRun.views(quiniela.requireView()).filter { it.id == R.id.item_quiniela }.map { row ->
            AppRun.views(row).filter { it is TextView && it.isShown }.joinToString(" ") { (it as TextView).text }
        }.toList()
}
