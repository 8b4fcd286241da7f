/*
 * Builds the media-style playback notification. buildNotification registers the channel on API
 * 26+, then createNotification picks a builder for the OS version, resolves the title, subtitle
 * and image through updateMediaSession, and branches on playerManager.audioRingingType. Streaming
 * audio gets one play/pause action; any other type gets rewind, play/pause and forward. Subclasses
 * supply the icons, channel identity, launcher and cancel classes, and the player bridge. Every
 * action fires a media-button pending intent built by MediaButtonReceiver, and the caller must
 * call build() on the returned builder.
 */
package es.melrevex.group.presentationlayer.feature.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.session.MediaButtonReceiver

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.NotificationMediaVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.utils.MediaUtils

/**
 * Base class for creating and managing the playback notification.
 *
 */
abstract class BaseNotificationPlayer(protected val context: Context) {

    // region - Abstract methods
    abstract val drawableIconNotification: Int
    abstract val drawableIconPlay: Int
    abstract val drawableIconPause: Int
    abstract val drawableIconRewind: Int
    abstract val drawableIconForward: Int
    abstract val drawableIconTransparent: Int
    abstract val channelId: String
    abstract val channelName: String
    /**
     * Activity class launched when the notification body is tapped.
     */
    abstract val launcherClass: Class<*>
    /**
     * Broadcast target of the delete intent, which fires when the user dismisses the notification.
     */
    abstract val cancelReceiver:Class<*>

    /**
     * Read on every build to choose between the live and on-demand layouts, and to decide whether
     * media info may override program data.
     */
    abstract val playerManager: PlayerDomainBridge

    /**
     * Returns the configured builder rather than a Notification, so the caller decides when to
     * build and post it.
     */
    fun buildNotification(
        programVo: ProgramVo?,
        mediaVo: MediaInfoVo?,
        currentState: PlayerViewStateEnum,
        mMediaSession: MediaSessionCompat,
        imageNotification: Bitmap?
    ): NotificationCompat.Builder {
        // On API 26+ a notification posted to an unregistered channel is not shown. Registering an
        // existing id again does not create a duplicate channel, so calling this on every build is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel() // Since API 26.
        }
        return createNotification(programVo, mediaVo, currentState, mMediaSession, imageNotification)
    }

    protected fun createChannel() {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = channelName

        // IMPORTANCE_LOW shows the notification without a sound.
        val mChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)

        val description = context.getString(R.string.notification_description)
        mChannel.description = description
        // A one-element pattern whose only entry is zero.
        mChannel.vibrationPattern = longArrayOf(0)
        // Public lock-screen visibility shows the full title and controls on the lock screen.
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // Register Channel:
        mNotificationManager.createNotificationChannel(mChannel)
    }

    // NotificationCompat.Builder métodos

    /**
     * Notification color for the Notification.
     */
    private fun getNotificationColor(): Int {
        return ContextCompat.getColor(context, R.color.control_center_bg)
    }

    /**
     * Creates the "Now Playing" {@link NotificationCompat}.
     */
    private fun createNotification(
        programVo: ProgramVo?,
        mediaInfoVo: MediaInfoVo?,
        currentState: PlayerViewStateEnum,
        mMediaSession: MediaSessionCompat,
        imageNotification: Bitmap?
    ): NotificationCompat.Builder {
        // Before API 26 channels do not exist, so the builder is created without a channel id.
        val notificationBuilder: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context, channelId)
            } else {
                NotificationCompat.Builder(context)
            }

        // The data is resolved once, before branching, so both layouts apply the same source
        // precedence.
        val notificationData = updateMediaSession(programVo, mediaInfoVo, imageNotification)

        // Only AudioType.Streaming takes the live layout; every other type gets the seek buttons.
        return if (playerManager.audioRingingType == AudioType.Streaming) {
            createBuilderForLive(
                notificationBuilder,
                notificationData,
                currentState,
                mMediaSession,
                imageNotification
            )
        } else {
            createBuilderForOnDemand(
                notificationBuilder,
                notificationData,
                currentState,
                mMediaSession,
                imageNotification
            )
        }
    }

    /**
     * Builds the live layout: play/pause is the only action, so it sits at index 0.
     */
    private fun createBuilderForLive(
        builder: NotificationCompat.Builder,
        notificationData: NotificationMediaVo,
        currentState: PlayerViewStateEnum,
        mMediaSession: MediaSessionCompat,
        imageNotification: Bitmap?
    ): NotificationCompat.Builder {

        builder.apply {
            // The channel names "Directo 1" and "Directo 2" are replaced by a localized label. For
            // example, the title "Directo 2" becomes the player_live_label_replace string, while
            // "Directo 3" is shown unchanged.
            setContentTitle(
                if (notificationData.title == "Directo 1" ||
                    notificationData.title == "Directo 2"
                ) {
                    context.getString(R.string.player_live_label_replace)
                } else {
                    notificationData.title

                }
            )
            // Subtitle is the Presenter
            setContentText(
                if (notificationData.subtitle == "Directo 1" ||
                    notificationData.subtitle == "Directo 2"
                ) {
                    context.getString(R.string.player_live_label_replace)
                } else {
                    notificationData.subtitle
                }
            )
            setLargeIcon(imageNotification)
            setContentIntent(createPendingIntent())
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(drawableIconNotification)
            setColor(getNotificationColor())
            setShowWhen(false)
            // The notification is removed when the user taps it.
            setAutoCancel(true)
            this.setDeleteIntent(createDeletePendingIntent())
            // The single action added here is what compact-view index 0 refers to.
            addAction(addActionForState(currentState))

        }
        // Up to API 29 (Q) the style is linked to the session token; from API 30 it is set without
        // one.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            builder.setStyle(
                androidx.media.app.NotificationCompat
                    .MediaStyle().setShowActionsInCompactView(
                        0
                    ).setMediaSession(mMediaSession.sessionToken)
            )

        } else {
            builder.setStyle(
                androidx.media.app.NotificationCompat
                    .MediaStyle().setShowActionsInCompactView(
                        0
                    )
            )
        }
        return builder
    }

    /**
     * Builds the on-demand layout, with seek buttons on both sides of play/pause.
     */
    private fun createBuilderForOnDemand(
        builder: NotificationCompat.Builder,
        notificationData: NotificationMediaVo,
        currentState: PlayerViewStateEnum,
        mMediaSession: MediaSessionCompat,
        imageNotification: Bitmap?
    ): NotificationCompat.Builder {

        builder.apply {
            setContentTitle(notificationData.title)
            // Subtitle is the Presenter
            setContentText(notificationData.subtitle)
            setLargeIcon(imageNotification)
            setContentIntent(createPendingIntent())
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(drawableIconNotification)
            setColor(getNotificationColor())
            setShowWhen(false)
            setAutoCancel(true)
            this.setDeleteIntent(createDeletePendingIntent())
            // The order in which actions are added fixes their indices: rewind 0, play/pause 1,
            // forward 2. The compact-view indices below depend on this order.
            addAction(addActionForRewind())
            addAction(addActionForState(currentState))
            addAction(addActionForForward())
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            builder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(
                        0,
                        1,
                        2
                    )
                    .setMediaSession(mMediaSession.sessionToken)
            )
        } else {
            builder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(
                        0,
                        1,
                        2
                    )
            )
        }
        return builder
    }

    // region - Build Notification Data

    private fun updateMediaSession(
        programVo: ProgramVo?,
        mediaInfoVo: MediaInfoVo?,
        imageNotification: Bitmap?
    ): NotificationMediaVo {
        // Precedence: media info is used only when the audio is not streaming, then program data,
        // then the default strings. A streaming session given both a mediaInfoVo and a programVo
        // therefore shows the program's title and host.
        return when {
            mediaInfoVo != null && playerManager.audioRingingType != AudioType.Streaming ->
                NotificationMediaVo(imageNotification,
                    mediaInfoVo.title,
                    getPresenter(mediaInfoVo),
                    MediaUtils.Presset.getBestMedia(mediaInfoVo.media?.firstOrNull()?.media)?.image)
            programVo != null ->
                NotificationMediaVo(imageNotification,
                    programVo.title,
                    programVo.host,
                    programVo.image)
            else -> NotificationMediaVo(imageNotification,
                context.resources.getString(R.string.player_default_title),
                context.resources.getString(R.string.player_default_subtitle),
                "")
        }
    }

    /**
     * Returns the author, or null when the media info is null.
     */
    private fun getPresenter(parsedPlaylist: MediaInfoVo?) = parsedPlaylist?.author

    // endregion

    // region - CreatePendingIntent
    /**
     * Creates a pending intent
     */
    private fun createDeletePendingIntent(): PendingIntent {

        val intent = Intent(context, cancelReceiver)
        // The request code is 0 and the flags are 0. Because the intent is identical each time,
        // the system returns the existing matching PendingIntent instead of creating a new one.
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }
    /**
     * Creates a pending intent
     */
    private fun createPendingIntent(): PendingIntent {
        // Add a launch Intent for our App:
        val intent = Intent(context, launcherClass)
        // A launcher category plus ACTION_MAIN mirrors the intent a home-screen launcher sends for
        // the activity.
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.action = Intent.ACTION_MAIN

        return PendingIntent.getActivity(context,
            /* requestCode */ 0,
            intent,
            /* flags */ 0)
    }
    // endregion

    // region - Actions

    /**
     * Notification Action to toggle between "play" and "pause", depending on the
     * [PlayerViewStateEnum]
     */
    private fun addActionForState(currentState: PlayerViewStateEnum): NotificationCompat.Action {
        // Maps the state to one toggle action. PLAYING and LOADING both produce a pause button
        // that sends ACTION_PAUSE; every other state produces a play button that sends
        // ACTION_PLAY.
        var myPendingIntent: PendingIntent? = null
        var iconAction: Int = 0
        var playActionText: String? = null
        when(currentState) {
            PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                myPendingIntent= MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_PAUSE
                )
                iconAction = drawableIconPause
                playActionText = context.getString(R.string.mr_controller_pause)
            }
            PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> {
                myPendingIntent= MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_PAUSE
                )
                iconAction = drawableIconPause
                playActionText = context.getString(R.string.mr_controller_pause)
            }
            else -> {
                myPendingIntent= MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_PLAY
                )
                iconAction = drawableIconPlay
                playActionText = context.getString(R.string.mr_controller_play)
            }
        }

        // Both branches create an action with the same icon, text and intent; only PLAYING goes
        // through the Builder.
        return if(currentState == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) {
            NotificationCompat.Action.Builder(
                iconAction,
                playActionText,
                myPendingIntent
            ).build()
        } else {
            NotificationCompat.Action(
                iconAction,
                playActionText,
                myPendingIntent
            )
        }
    }

    /**
     * Notification Action to fast-forward
     */
    private fun addActionForForward(): NotificationCompat.Action {
        // Sends the ACTION_FAST_FORWARD media-button event. The seek distance is decided by
        // whoever handles that event.
        val myPendingIntent: PendingIntent =
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                context,
                PlaybackStateCompat.ACTION_FAST_FORWARD
            )

        return NotificationCompat.Action(
            drawableIconForward,
            context.getString(R.string.mr_controller_forward),
            myPendingIntent
        )
    }

    /**
     * Notification Action to rewind
     *
     */
    private fun addActionForRewind(): NotificationCompat.Action {
        // Sends the ACTION_REWIND media-button event.
        val myPendingIntent: PendingIntent =
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                context,
                PlaybackStateCompat.ACTION_REWIND
            )

        return NotificationCompat.Action.Builder(
            drawableIconRewind,
            context.getString(R.string.mr_controller_rewind),
            myPendingIntent
        ).build()
    }

    /**
     * Builds a framework Notification.Action, not the compat type, with the transparent icon and
     * an ACTION_PLAY media-button intent.
     */
    private fun addActionForIconTransparent(): Notification.Action {
        val myPendingIntent: PendingIntent =
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                context,
                PlaybackStateCompat.ACTION_PLAY
            )

        return Notification.Action(
            drawableIconTransparent,
            context.getString(R.string.mr_controller_forward),
            myPendingIntent
        )
    }
    // endregion
}
