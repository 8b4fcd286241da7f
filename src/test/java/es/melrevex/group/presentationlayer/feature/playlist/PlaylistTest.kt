/*
 * The audio is added and then removed by calling ShareMenuViewModel.insertOrDeleteMedia twice with
 * the same ShareMenuVo, and each call answers through its callback. The PlaylistFragment is opened
 * between the two calls, so the empty-list check depends on the fragment reloading when
 * onInsertOrDeleteMedia is called.
 */
package es.melrevex.group.presentationlayer.feature.playlist

import androidx.lifecycle.ViewModelProvider

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.playlist.view.ui.PlaylistFragment
import es.melrevex.group.presentationlayer.feature.share_menu.ShareMenuVo
import es.melrevex.group.presentationlayer.feature.share_menu.viewmodel.ShareMenuViewModel

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * An audio added through the share sheet's view model is listed in "Mi lista", and is gone once
 * removed the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class PlaylistTest {

    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun anAddedAudioIsListedThenRemoved() {
        val main = MainScreen.show()
        val share = ViewModelProvider(main).get(ShareMenuViewModel::class.java)
        val audio = ShareMenuVo(
            501, "Lo mejor de La Mañana", "Programas", "00:03", "audio", "/audios/lo-mejor-de-la-manana",
            StandIn.url("/app/a/501"), StandIn.url("/audio/destacado-manana.wav"), false
        )
        // The callback flag is the only sign that the insert finished, and the list is opened
        // after it, so the list's first load already holds the audio.
        var answered = false
        share.insertOrDeleteMedia(audio, Date()) { answered = true }
        AppRun.waitUntil { answered }

        val list = PlaylistFragment.newInstance {}
        main.addFragment(list, main.getString(R.string.player_playlist), true)
        AppRun.waitUntil { "Lo mejor de La Mañana" in FragmentViews.texts(list) }

        // The flag is reset so that the wait below sees the second call's answer and not the first
        // one.
        answered = false
        share.insertOrDeleteMedia(audio, Date()) { answered = true }
        AppRun.waitUntil { answered }
        // What the share sheet tells the list it was opened from.
        list.onInsertOrDeleteMedia()
        AppRun.waitUntil { main.getString(R.string.lbl_playlist_empty) in FragmentViews.texts(list) }
    }
}
