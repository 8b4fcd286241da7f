/*
 * Supplies the app's drawables, the channel id and name, the launcher activity resolved by name,
 * and the cancel receiver to the base notification builder. The player bridge is injected from
 * Koin under the qualifier "playerDomainBridge".
 */
package es.melrevex.group.presentationlayer.feature.player.notification

import android.content.Context

import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.player.service.CancelNotificationBroadcastReceiver

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class NotificationPlayer(
    context: Context
) : BaseNotificationPlayer(context), KoinComponent {

    /**
     * The bridge is resolved lazily, on the first read of playerManager, which happens during the
     * first notification build.
     */
    private val playerDomainBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))

    override val drawableIconNotification: Int
        get() = R.drawable.ic_logo_notification
    override val drawableIconPlay: Int
        get() = R.drawable.ic_play
    override val drawableIconPause: Int
        get() = R.drawable.ic_pause
    override val drawableIconRewind: Int
        get() = R.drawable.ic_player_rewind
    override val drawableIconForward: Int
        get() = R.drawable.ic_player_forward
    override val drawableIconTransparent: Int
        get() = R.drawable.ic_player_transparent
    /**
     * The id and name use the same string. A new id registers a separate channel, leaving the old
     * one on devices that already created it.
     */
    override val channelId: String
        get() = "RadioApp Reproductor"
    override val channelName: String
        get() = "RadioApp Reproductor"
    /**
     * The class is looked up by its string name on every access, so the string must match the
     * activity's fully qualified name or Class.forName throws ClassNotFoundException.
     */
    override val launcherClass: Class<*>
        get() = Class.forName("es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity")
    override val cancelReceiver: Class<*>
        get() = CancelNotificationBroadcastReceiver::class.java
    override val playerManager: PlayerDomainBridge
        get() = playerDomainBridge
}
