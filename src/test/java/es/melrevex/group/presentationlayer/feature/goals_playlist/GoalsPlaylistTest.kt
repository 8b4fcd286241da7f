/*
 * Drives GoalPLaylistFragment on the main activity. The first test picks a competition and then a
 * round through bottom-sheet dialogs, waits for the round's goals and taps one to see the player
 * bridge take its audio URL. The second puts a video goal straight into the adapter and checks the
 * VideoPlayActivity intent and its media. The screen state is read from GoalPLaylistViewModel in
 * the activity's ViewModel store, so a new Render can be told apart from the previous one.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AssetMediaVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.GoalPlaylistAdapter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.ui.GoalPLaylistFragment
import es.melrevex.group.presentationlayer.feature.goals_playlist.viewmodel.GoalPLaylistViewModel
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The goals: a competition is chosen, then a round; the round's goals are listed, and a tap plays
 * the goal's audio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class GoalsPlaylistTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCompetitionAndARoundListTheirGoalsAndOnePlays() {
        val main = AppRun.mainShowing()
        val goals = AppRun.push(main, GoalPLaylistFragment.newInstance(), "Goles")
        // The LiveData is read from the activity's ViewModel store, and its value is polled
        // instead of observed.
        val state = ViewModelProviders.of(main).get(GoalPLaylistViewModel::class.java).goalPlaylistState
        AppRun.waitUntil { "Copa del Rey" in FragmentViews.texts(goals) && state.value is ScreenState.Render }

        // The round is picked once the competition's own goals have come, as a user sees them come.
        val copaGoals = state.value
        choose(goals, R.id.fragment_goal__container__competition, "LaLiga")
        // The !== check waits for a Render object other than the one shown for Copa del Rey, so
        // the round is not picked from stale goals.
        AppRun.waitUntil { "LaLiga" in FragmentViews.texts(goals) && "Jornada 3" in FragmentViews.texts(goals) && state.value.let { it is ScreenState.Render && it !== copaGoals } }
        choose(goals, R.id.fragment_goal_playlist__label__current_round, "Jornada 1")
        AppRun.waitUntil { "Gol de Bellingham (2-1)" in FragmentViews.texts(goals) }
        assertTrue(FragmentViews.texts(goals).containsAll(listOf("Gol de Vinícius (1-0)", "Gol de En-Nesyri (1-1)")))

        FragmentViews.tap(goals, "Gol de Vinícius (1-0)")
        // The bridge comes from the global Koin that the application started, and its currentUrl
        // must end with the tapped goal's audio file.
        val player = GlobalContext.get().koin.get<PlayerDomainBridge>()
        AppRun.waitUntil { player.currentUrl.endsWith("/audio/gol-vinicius.wav") }
    }

    @Test
    fun aVideoGoalOpensTheVideoScreenWithItsMedia() {
        val main = AppRun.mainShowing()
        val goals = AppRun.push(main, GoalPLaylistFragment.newInstance(), "Goles")
        AppRun.waitUntil { ViewModelProviders.of(main).get(GoalPLaylistViewModel::class.java).goalPlaylistState.value is ScreenState.Render }
        val file = StandIn.url("/videos/resumen/playlist.m3u8")
        val video = GoalVo(2299, null, null, "video", "Gol en vídeo", null, null, null, null, listOf(AssetMediaVo(22991, null, file, null, null)), null, null, null, null)
        (goals.requireView().findViewById<RecyclerView>(R.id.fragment_goal_playlist__rv__goals)!!.adapter as GoalPlaylistAdapter).updateData(listOf(video))
        AppRun.waitUntil { "Gol en vídeo" in FragmentViews.texts(goals) }

        FragmentViews.tap(goals, "Gol en vídeo")
        // nextStartedActivity returns the intent the tap started on this activity, or null if none
        // was started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        // The media's list must hold exactly one entry, and its file must be the URL given to the
        // asset.
        assertEquals(file, intent.getParcelableExtra<MediaXVo>("media")?.media?.single()?.file)
    }

    /** Opens the filter sheet with the view [opener], picks [option] and applies it. */
    private fun choose(goals: androidx.fragment.app.Fragment, opener: Int, option: String) {
        goals.requireView().findViewById<View>(opener)!!.performClick()
        // The sheet is looked for among the fragment's child fragments, and the wait ends once the
        // option's text is shown.
        AppRun.waitUntil { FragmentViews.child<DialogFragment>(goals)?.let { option in FragmentViews.texts(it) } == true }
        val sheet = FragmentViews.child<DialogFragment>(goals)!!
        FragmentViews.tap(sheet, option)
        // Nothing is applied until the apply button is clicked.
        sheet.dialog!!.findViewById<View>(R.id.fragment_select_round__btn__apply)!!.performClick()
        // Waiting until no dialog remains added means the next choose finds its own sheet, not
        // this one.
        AppRun.waitUntil { goals.childFragmentManager.fragments.none { it is DialogFragment && it.isAdded } }
    }
}
