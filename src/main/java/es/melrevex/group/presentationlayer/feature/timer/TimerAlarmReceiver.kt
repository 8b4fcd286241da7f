/*
 * When the scheduled timer alarm fires, pauses playback through the Koin-provided player bridge.
 * It then calls cancelAlarm, which clears the stored time and sets the timer status to false.
 */
package es.melrevex.group.presentationlayer.feature.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.qualifier.named

class TimerAlarmReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        const val TAG = "TimerAlarmReceiver"
        const val ACTION_ALARM = "action_alarm"
    }

    /**
     * Both dependencies are fetched from Koin only on first use inside onReceive.
     */
    private val playerBridge by lazy { get<PlayerDomainBridge>(qualifier = named("playerDomainBridge")) }
    private val alarmManager by lazy { get<TimerAlarmManager>() }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive")
        playerBridge.pause()
        alarmManager.cancelAlarm()
    }
}
