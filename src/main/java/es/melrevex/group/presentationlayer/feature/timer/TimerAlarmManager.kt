/*
 * Schedules and cancels a single wake-up alarm that broadcasts to TimerAlarmReceiver. The trigger
 * time is kept in memory and in shared preferences, and timerStatus publishes whether an alarm is
 * pending. newAlarm and cancelAlarm each update the stored time, act on the AlarmManager and then
 * refresh the status with checkAlarm. The status therefore follows the system's pending intent,
 * not the cached time.
 */
package es.melrevex.group.presentationlayer.feature.timer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.TIMER_REQUEST_CODE

class TimerAlarmManager(val context: Context?) {
    private val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val intent = Intent(context, TimerAlarmReceiver::class.java).also {
        it.action = TimerAlarmReceiver.ACTION_ALARM
    }

    private val prefs: SharedPreferences? =
        context?.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)

    private val status = MutableLiveData<Boolean>()
    val timerStatus: LiveData<Boolean>
        get() = status

    /**
     * Trigger time in wall-clock milliseconds, as RTC_WAKEUP expects; null until it is set or read
     * back from preferences.
     */
    private var time: Long? = null

    init {
        status.value = checkAlarm()
    }


    fun newAlarm(time: Long) {
        this.time = time

        with(prefs?.edit()) {
            this?.putLong("timerPrefs", time)
            this?.apply()
        }

        alarmManager.set(AlarmManager.RTC_WAKEUP, time, this.createPendingIntent())
        status.value = checkAlarm()
    }

    fun cancelAlarm() {
        time = null

        with(prefs?.edit()) {
            this?.remove("timerPrefs")
            this?.apply()
        }

        val pendingIntent = createPendingIntent()
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent itself makes checkAlarm's lookup return null, so the status
        // becomes false.
        pendingIntent.cancel()

        status.value = checkAlarm()
    }

    // FLAG_NO_CREATE yields null when no alarm intent is pending
    fun checkAlarm(): Boolean {
        val i = Intent(context, TimerAlarmReceiver::class.java)
        i.action = TimerAlarmReceiver.ACTION_ALARM

        // TIMER_REQUEST_CODE and the action must match createPendingIntent for this lookup to find
        // the alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, TIMER_REQUEST_CODE, i,
            PendingIntent.FLAG_NO_CREATE
        )
        return pendingIntent != null
    }

    /**
     * Returns the cached time first, else the stored value (caching it), else 0 when nothing is
     * saved.
     */
    fun getTimer(): Long {
        time?.let {
            return it
        }

        prefs?.let {
            if (it.contains("timerPrefs")) {
                time = it.getLong("timerPrefs", 0L)
                return it.getLong("timerPrefs", 0L)
            }
        }

        return 0L
    }

    /**
     * FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code before creating
     * a new one, so a second newAlarm call supersedes the first.
     */
    private fun createPendingIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            context, TIMER_REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
}
