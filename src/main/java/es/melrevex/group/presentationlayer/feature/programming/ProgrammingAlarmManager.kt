/*
 * Schedules and cancels per-program reminder broadcasts to ProgrammingAlarmReceiver through the
 * system AlarmManager, then shows a confirmation snackbar when a view is given. Both newAlarm and
 * cancelAlarm get their PendingIntent from createPendingIntent, which uses the program id as the
 * request code, so a cancel targets the alarm set for the same id. One Intent instance is shared
 * by both calls, and newAlarm writes the title extra into it before each use.
 */
package es.melrevex.group.presentationlayer.feature.programming

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProgramVo

class ProgrammingAlarmManager(val context: Context?) {

    private val alarmManager =
        context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val intent =
        Intent(context, ProgrammingAlarmReceiver::class.java)
            .apply {
                action = ProgrammingAlarmReceiver.ACTION_ALARM
            }

    fun newAlarm(program: ProgramVo?, view: View?) {
        intent.apply { putExtra("bundle", bundleOf("title" to program?.title)) }
        // A null program or start time gives 0, a moment long past, and an RTC_WAKEUP alarm set in
        // the past is delivered at once.
        val time = program?.startTime ?: 0L
        val pendingIntent = createPendingIntent(program, intent)
        // From Android 12 exact alarms need the exact-alarm permission, so without it the alarm
        // falls back to the inexact set, which the system may defer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
        view?.let {
            val text = context?.getString(R.string.snackbar_alarm_on)
            if (!text.isNullOrEmpty()) {
                Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun cancelAlarm(program: ProgramVo?, view: View?) {
        val programPendingIntent = createPendingIntent(program, intent)
        alarmManager.cancel(programPendingIntent)
        // Cancelling the PendingIntent itself, as well as removing it from AlarmManager, leaves
        // nothing registered for this program id.
        programPendingIntent.cancel()
        view?.let {
            val text = context?.getString(R.string.snackbar_alarm_off)
            if (!text.isNullOrEmpty()) {
                Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The request code is the program id, or 0 when null, so each program has its own slot;
     * FLAG_CANCEL_CURRENT drops any earlier PendingIntent for that id, so the newest title extra
     * is the one delivered.
     */
    private fun createPendingIntent(program: ProgramVo?, intent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            program?.id ?: 0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
}
