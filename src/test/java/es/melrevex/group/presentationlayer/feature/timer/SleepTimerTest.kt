/*
 * Starts a stream on the main screen, sets the timer with its minutes wheel, and starts it. It
 * then reads the alarm the timer scheduled through Robolectric's shadow alarm manager, checks when
 * it is due, and fires it.
 */
package es.melrevex.group.presentationlayer.feature.timer

import android.app.AlarmManager
import android.content.Context
import android.widget.Button

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment

import dev.carrion.wheelpicker.WheelPicker

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sleep timer set with its wheels schedules an alarm; when Robolectric's alarm manager
 * delivers it, the playing stream stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class SleepTimerTest {


    /**
     * The screen is closed after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun whenTheSleepTimerEndsPlaybackStops() {
        val main = MainScreen.show()
        MainScreen.player.playAudio(true, StandIn.url("/directo/radio.m3u"), AudioType.Streaming, 0L, main)
        // The timer is set only after the player reports playing, so the state after the alarm
        // can't come from a stream that never started.
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) }

        val timer = TimerFragment.newInstance()
        AppRun.push(main, timer, "Temporizador")
        // Position 1 on the minutes wheel; the check below expects the alarm to be about a minute
        // away.
        timer.requireView().findViewById<WheelPicker>(R.id.fragment_timer__rv__minutes)!!.snapToPosition(1)
        timer.requireView().findViewById<Button>(R.id.fragment_timer__btn__start_timer)!!.performClick()

        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // peekNextScheduledAlarm returns the earliest alarm without removing it, and !! fails the
        // test if the timer scheduled none.
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The range allows for time spent since the click. For example, an alarm due 60 000 ms
        // after the click and checked 2 s later gives 58 000, which is inside 50 000..61 000.
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 50_000L..61_000L)

        // Firing sends the alarm's pending intent, as the system does when the alarm goes off.
        alarms.fireAlarm(alarm)
        AppRun.waitUntil { MainScreen.reached(PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING, PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED) }
    }
}
