/*
 * Status callback contract whose default methods start or stop CopeMusicService idempotently.
 * Before acting they check whether a service of that class from this package is already running.
 * Implementers call startService when playback begins.
 */
package es.melrevex.group.presentationlayer.feature.player

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.service.CopeMusicService

interface ViewPlayerStatusListener: PlayerControllerViewListener {
    fun setPlayerStatusView(status: PlayerViewStateEnum)
    fun startService(context: Context){
        if (!isMyServiceRunning(context)) {
            val serviceIntent = Intent(context, CopeMusicService::class.java)

            // From Android O, a background start must go through startForegroundService, and the
            // service then has to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    /**
     * Stops the service only if the scan finds it running.
     */
    fun stopService(context: Context){
        if (isMyServiceRunning(context)) {
            val serviceIntent = Intent(context, CopeMusicService::class.java)
            context.stopService(serviceIntent)
        }
    }

    /**
     * Scans the running services and matches both package name and class name. It logs every entry
     * it inspects. On Android O and later getRunningServices lists only the caller's own services,
     * which is enough for this check.
     */
    private fun isMyServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            val info: ActivityManager.RunningServiceInfo = service
            val serviceThis: ComponentName = info.service
            Log.d(
                "ViewPlayerListener",
                "Service:" + info.service.className + ", Class: " + CopeMusicService::class.java.name
            )
            if (context.packageName == serviceThis.packageName) {
                if (serviceThis.className == CopeMusicService::class.java.name) {
                    return true
                }
            }
        }
        return false
    }
}
