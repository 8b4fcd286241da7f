package es.melrevex.group.presentationlayer.feature.alarm_clock

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.widget.Button

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.ui.AlarmClockFragment
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.ui.EditAlarmActivity
import es.melrevex.group.presentationlayer.feature.player.MainScreen
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager

import dev.carrion.wheelpicker.WheelPicker

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The alarm is set with the two wheel pickers of the edit screen; when Robolectric's alarm
 * manager delivers it, the live stream starts playing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class AlarmClockTest {


    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theAlarmSetWithTheWheelsStartsPlayback() {
        val main = MainScreen.show()
        val alarmScreen = AlarmClockFragment.newInstance()
        AppRun.push(main, alarmScreen, "Despertador")
        alarmScreen.requireView().findViewById<android.widget.Switch>(R.id.fragment_alarm__switch__status)!!.isChecked = true
        alarmScreen.requireView().findViewById<android.view.View>(R.id.fragment_alarm__label__edit)!!.performClick()

        // The edit screen the fragment started: the wheels pick 07:30.
        val started = shadowOf(main).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java, started.intent).setup().get()
        edit.findViewById<WheelPicker>(R.id.activity_edit_alarm__wheel_picker__hours)!!.snapToPosition(7)
        edit.findViewById<WheelPicker>(R.id.activity_edit_alarm__wheel_picker__minutes)!!.snapToPosition(30)
        edit.findViewById<Button>(R.id.activity_edit_alarm__button_accept)!!.performClick()
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)

        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.single {
            val time = Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }
            time.get(Calendar.HOUR_OF_DAY) == 7 && time.get(Calendar.MINUTE) == 30
        }

        alarms.fireAlarm(alarm)
        AppRun.waitUntil { PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING ||
            PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING }
        assertEquals("https://radio-stream.example/playlist.m3u8", MainScreen.player.currentUrl)
    }
}
