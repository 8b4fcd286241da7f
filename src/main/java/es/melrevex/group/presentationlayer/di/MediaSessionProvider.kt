/*
 * Creates a MediaSessionCompat and points its media button handling at MediaButtonReceiver through
 * a broadcast PendingIntent, all using the Context that Koin holds.
 */
package es.melrevex.group.presentationlayer.di

import android.app.PendingIntent
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.session.MediaButtonReceiver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MediaSessionProvider : (Scope, DefinitionParameters) -> MediaSessionCompat {
    override fun invoke(scope: Scope, parameter: DefinitionParameters): MediaSessionCompat {
        // The second argument is the tag of the session.
        val mediaSession = MediaSessionCompat(scope.androidContext(), "cadena100Google")
        val pendingIntent = Intent(scope.androidContext(), MediaButtonReceiver::class.java)
        // MediaButtonReceiver is a BroadcastReceiver, so the intent must be delivered as a broadcast
        mediaSession.setMediaButtonReceiver(PendingIntent.getBroadcast(scope.androidContext(), 3, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        return mediaSession
    }
}
