/*
 * Pushes the chronicles screen onto a Robolectric main screen and follows one competition through
 * it. The current round shows its empty view, and the previous-round arrow loads the round before.
 * Tapping that round's headline must put a news detail with the same headline on top. Each step
 * waits on views rather than on the requests behind them, and `tearDown` stops Koin so the next
 * test starts with a fresh graph.
 */
package es.melrevex.group.presentationlayer.feature.chronicles

import android.view.View

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.chronicles.view.ui.ChroniclesFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chronicles of a competition: its current round has none yet, the round before lists its
 * chronicle, which opens as a news detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class ChroniclesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChroniclesOfACompetitionRoundOpenTheirNews() {
        val main = AppRun.mainShowing()
        val chronicles = AppRun.push(main, ChroniclesFragment.newInstance(), "Crónicas")
        // The spinner is looked up once; when it is no longer shown, the first round has finished
        // loading and the empty view can be checked.
        val loading = chronicles.requireView().findViewById<View>(R.id.fragment_chronicles__pb__loading)!!
        AppRun.waitUntil { !loading.isShown }
        assertTrue(chronicles.requireView().findViewById<View>(R.id.fragment_chronicles__view__no_info)!!.isShown)
        assertTrue(FragmentViews.texts(chronicles).containsAll(listOf("Copa del Rey", "Cuartos de final")))

        // The previous-round arrow lives inside the round header container, so it is found through
        // that container.
        chronicles.requireView().findViewById<View>(R.id.fragment_chronicles__container__round)!!
            .findViewById<View>(R.id.view_header_navigator__img__previous_round)!!.performClick()
        AppRun.waitUntil { "El Atlético, a cuartos de la Copa" in FragmentViews.texts(chronicles) }

        FragmentViews.tap(chronicles, "El Atlético, a cuartos de la Copa")
        AppRun.waitUntil { AppRun.top(main) is DetailNewsFragment && "El Atlético, a cuartos de la Copa" in FragmentViews.texts(AppRun.top(main)) }
    }
}
