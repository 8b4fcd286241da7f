package es.melrevex.group.presentationlayer.feature.video

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.ui.PlayerView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A video opened with its media plays in VideoPlayActivity's player view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class VideoPlayTest {

    private val player get() = GlobalContext.get().koin.get<PlayerDomainBridge>(named("playerDomainBridge"))

    @After
    fun tearDown() {
        player.release()
        stopKoin()
    }

    @Test
    fun anOpenedVideoPlaysInTheVideoScreen() {
        AppRun.laterRun()
        val file = StandIn.url("/videos/resumen.wav")
        val video = MediaXVo(id = 502, title = "Resumen de la jornada en vídeo", type = "video", media = listOf(MediaVo(id = 5022, file = file)))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java).putExtras(bundleOf("media" to video))

        val states = mutableListOf<PlayerViewStateEnum?>()
        val record = Observer<PlayerViewStateEnum?> { states += it }
        PlayerPresentationManager.playerStateLiveData.observeForever(record)

        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        AppRun.waitUntil { PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING in states }
        PlayerPresentationManager.playerStateLiveData.removeObserver(record)
        assertEquals(file, player.currentUrl)
        assertEquals(AudioType.Video, player.audioRingingType)
        assertNotNull(screen.get().findViewById<PlayerView>(R.id.player_video_full__pv__view)!!.player)
        screen.pause().stop().destroy()
    }
}
