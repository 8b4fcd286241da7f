/*
 * Handles an alarm broadcast by starting the music service and then asking the player bridge to
 * play a stream. The receiver is also its own coroutine scope, running on the main dispatcher
 * under a private job. It passes itself to the bridge as the last argument of the play call, and
 * the bridge itself is fetched from Koin on first use.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.feature.player.service.CopeMusicService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.qualifier.named

class AlarmClockReceiver : BroadcastReceiver(), CoroutineScope, KoinComponent {

    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Resolved lazily by its Koin qualifier name, so the lookup happens when the first broadcast
     * arrives rather than when the receiver is constructed.
     */
    private val playerBridge: PlayerDomainBridge by lazy { get<PlayerDomainBridge>(named("playerDomainBridge")) }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("", "")
        // Start the player service before the alarm stream begins playing
        val serviceIntent = Intent(context, CopeMusicService::class.java)
        // From Android O, a service started from the background must go through
        // startForegroundService, which expects the service to promote itself to the foreground
        // shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.startForegroundService(serviceIntent)
        } else {
            context?.startService(serviceIntent)
        }
        playerBridge.playAudio(
            true,
            "https://radio-stream.example/playlist.m3u8",
            AudioType.Streaming,
            0,
            this
        )
    }
}
