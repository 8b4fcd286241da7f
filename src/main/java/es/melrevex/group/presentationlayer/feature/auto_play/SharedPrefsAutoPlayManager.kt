/*
 * Stores and reads the user's autoplay choice as one boolean key in whatever SharedPreferences the
 * caller passes in.
 */
package es.melrevex.group.presentationlayer.feature.auto_play

import android.content.SharedPreferences

object SharedPrefsAutoPlayManager {

    private const val AUTOPLAY_PREFERENCE = "autoplay_preference"
    fun saveAutoPlayPreference(prefs: SharedPreferences, enableAutoPlay: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(AUTOPLAY_PREFERENCE, enableAutoPlay)
        editor.apply()
    }

    fun isAutoPlayEnabled(prefs: SharedPreferences): Boolean {
        // Reads false until a value has been saved.
        return prefs.getBoolean(AUTOPLAY_PREFERENCE, false)
    }
}
