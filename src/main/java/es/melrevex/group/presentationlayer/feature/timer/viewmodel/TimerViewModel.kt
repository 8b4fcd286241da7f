/*
 * Holds the timer screen's state and drives the alarm manager. At creation it shows either a
 * countdown for an alarm that already exists or the plain timer. Every set or cancel call first
 * cancels the current alarm, then publishes the new state through timerState. Remaining time is
 * worked out from an end timestamp in epoch milliseconds.
 */
package es.melrevex.group.presentationlayer.feature.timer.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.melrevex.group.presentationlayer.feature.timer.TimerAlarmManager
import es.melrevex.group.presentationlayer.feature.timer.view.state.TimerScreenState
import es.melrevex.group.presentationlayer.feature.timer.view.state.TimerState
import java.text.SimpleDateFormat

class TimerViewModel(
        private val timerManager: TimerAlarmManager
) : ViewModel() {

    /**
     * Only this view model writes the state; observers get it through the read-only timerState.
     */
    private val state = MutableLiveData<TimerScreenState<TimerState>>()

    val timerState: LiveData<TimerScreenState<TimerState>> get() = state

    companion object {
        const val SECONDS_IN_MINUTE = 60L
        const val MILLIS_IN_SECOND = 1000L
        const val TAG = "TimerViewModel"
    }

    init {
        // An existing alarm is shown as a countdown built from the manager's stored timer, not as
        // an empty timer.
        if (timerManager.checkAlarm()) {
            state.value = TimerScreenState.ShowCountdown(TimerState.ShowCountdownTimer(timerManager.getTimer()))
        } else {
            state.value = TimerScreenState.ShowTimer
        }
    }

    fun setTimer(minutes: Long, seconds: Long) {
        // Any current alarm is cancelled before the new one is scheduled.
        timerManager.cancelAlarm()
        val timerStart = System.currentTimeMillis()
        // Holds milliseconds: 2 min 30 s gives 120000 + 30000 = 150000.
        val totalSeconds = (minutes * SECONDS_IN_MINUTE * MILLIS_IN_SECOND) + (seconds * MILLIS_IN_SECOND)
        val timerEnd = timerStart + totalSeconds
        Log.d(TAG, "Alarm Date: ${SimpleDateFormat("HH:mm:ss").format(java.sql.Date(timerEnd))}")
        timerManager.newAlarm(timerEnd)
        state.value = TimerScreenState.ShowCountdown(TimerState.ShowCountdownTimer(timerManager.getTimer()))
    }

    fun cancelTimer() {
        timerManager.cancelAlarm()
        state.value = TimerScreenState.ShowTimer
    }

    fun showTimerMinutesSeconds(time: Long): Pair<Int, Int> {
        val currentTime = System.currentTimeMillis()
        val diff = time - currentTime
        // With 150000 ms left this gives 30 s and 2 minutes. Once the end time has passed, diff is
        // negative, so both parts come out zero or negative.
        val remainingSeconds = ((diff / MILLIS_IN_SECOND) % SECONDS_IN_MINUTE).toInt()
        val remainingMinutes = (diff / (MILLIS_IN_SECOND * SECONDS_IN_MINUTE)).toInt()
        return Pair(remainingMinutes, remainingSeconds)
    }
}
