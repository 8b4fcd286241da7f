/*
 * Schedules and cancels a per-match broadcast alarm to ProgrammingAlarmReceiver and confirms each
 * action with a snackbar. Both paths build the PendingIntent through createPendingIntent, which
 * uses the match id as request code. They share one Intent whose bundle extra newAlarm overwrites.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingAlarmReceiver
import es.melrevex.group.presentationlayer.utils.formatMMSS

class MatchAlarmManager(val context: Context) {
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val intent =  Intent(context, ProgrammingAlarmReceiver::class.java).apply { action = "action_alarm" }

    fun newAlarm(matchVo: MatchVo, view: View) {
        intent.putExtra("bundle", bundleOf("title" to view.context?.getString(R.string.results_match__alarm_title, matchVo.local, matchVo.visitor)))
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                matchVo.schedule?.formatMMSS("yyyy-MM-dd HH:mm:ss") ?: 0L,
                createPendingIntent(matchVo, intent)
        )
        // Empty text skips the snackbar.
        context.getString(R.string.snackbar_alarm_match_on).takeIf { it.isNotEmpty() }?.also {
            Snackbar.make(view, it, Snackbar.LENGTH_LONG).show()
        }
    }

    fun cancelAlarm(matchVo: MatchVo, view: View) {
        val pendingIntent = createPendingIntent(matchVo, intent)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
        context.getString(R.string.snackbar_alarm_off).takeIf { it.isNotEmpty() }?.also {
            Snackbar.make(view, it, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Extras are ignored when PendingIntents are matched, so matches are told apart only by
     * request code. A null id maps to 0, which every such match shares.
     */
    private fun createPendingIntent(matchVo: MatchVo, intent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
                context,
                matchVo.id?.toInt() ?: 0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
