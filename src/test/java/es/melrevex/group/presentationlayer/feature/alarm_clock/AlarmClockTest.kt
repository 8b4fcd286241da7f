/*
 * Sets an alarm through the app's screens, fires it with Robolectric's ShadowAlarmManager and
 * checks that the live stream starts. The alarm fragment is pushed over MainScreen, switched on,
 * and its edit label starts EditAlarmActivity for a result. That activity is built from the
 * started intent, its wheels are snapped to 07:30 and Accept is pressed; the result is then handed
 * back to the main activity by hand. The test finds the single alarm scheduled at 07:30, fires it,
 * and waits on PlayerPresentationManager for loading or playing.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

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
import org.junit.Assert.assertTrue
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


    /**
     * MainScreen.close runs after every test, including one that fails.
     */
    @After
    fun tearDown() = MainScreen.close()

    @Test
    fun theAlarmSetWithTheWheelsStartsPlayback() {
        val main = MainScreen.show()
        val alarmScreen = AlarmClockFragment.newInstance()
        AppRun.push(main, alarmScreen, "Despertador")
        // The switch is turned on before the edit label is clicked; the click is what starts the
        // activity caught below.
        alarmScreen.requireView().findViewById<android.widget.Switch>(R.id.fragment_alarm__switch__status)!!.isChecked = true
        alarmScreen.requireView().findViewById<android.view.View>(R.id.fragment_alarm__label__edit)!!.performClick()

        // The edit screen the fragment started: the wheels pick 07:30.
        val started = shadowOf(main).nextStartedActivityForResult
        // Built from the started intent so that the edit screen gets whatever extras the fragment
        // sent.
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java, started.intent).setup().get()
        val wheels = listOf(R.id.activity_edit_alarm__wheel_picker__hours, R.id.activity_edit_alarm__wheel_picker__minutes).map { edit.findViewById<WheelPicker>(it)!! }
        // The centred row is checked before and after the snap, so both the first layout and the
        // new one must mark it.
        wheels.forEach(::assertCentredRowMarked)
        // Positions 7 and 30 must give hour 7 and minute 30, because the alarm search below
        // matches only 07:30.
        wheels[0].snapToPosition(7)
        wheels[1].snapToPosition(30)
        // Idling the looper lets the snap finish laying out the rows before they are checked
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        wheels.forEach(::assertCentredRowMarked)
        edit.findViewById<Button>(R.id.activity_edit_alarm__button_accept)!!.performClick()
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric does not carry a result between activities built separately, so the test
        // passes it to main itself.
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)

        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single with a predicate allows other alarms, but requires exactly one at 07:30 local
        // time.
        val alarm = alarms.scheduledAlarms.single {
            val time = Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }
            time.get(Calendar.HOUR_OF_DAY) == 7 && time.get(Calendar.MINUTE) == 30
        }

        alarms.fireAlarm(alarm)
        // Either state counts, since the player may still be loading the stream when the wait
        // checks.
        AppRun.waitUntil { PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING ||
            PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING }
        // The player must have opened the live stream's own URL, not some other media.
        assertEquals("https://radio-stream.example/playlist.m3u8", MainScreen.player.currentUrl)
    }

    /** The centred row of [wheel] holds the value Aceptar returns and is drawn darker (more contrast to the white) than the other rows. */
    private fun assertCentredRowMarked(wheel: WheelPicker) {
        // Only the rows the wheel has laid out at the moment are compared.
        val rows = (0 until wheel.childCount).map { wheel.getChildAt(it) }
        // The centred row is the one whose vertical midpoint lies closest to the middle of the
        // wheel.
        val centred = rows.minByOrNull { Math.abs((it.top + it.bottom) / 2 - wheel.height / 2) }!!
        fun label(row: View) = row.findViewById<TextView>(R.id.item_timer__label__time)!!
        // Each channel runs from 0 to 255, so white scores 0 and black 765; for example, grey
        // (128, 128, 128) scores 765 - 384 = 381.
        fun darkness(row: View) = label(row).currentTextColor.let { 765 - Color.red(it) - Color.green(it) - Color.blue(it) }
        assertEquals(wheel.selectedItem, label(centred).text.toString())
        // Every other row must be strictly lighter; a tie fails the check.
        rows.filter { it !== centred }.forEach { assertTrue("${label(centred).text} not darker than ${label(it).text}", darkness(centred) > darkness(it)) }
    }
}
