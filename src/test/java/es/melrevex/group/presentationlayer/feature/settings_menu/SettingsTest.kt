/*
 * The test pushes the settings fragment onto the main screen and flips its switches from code,
 * reading the saved values straight from AppRun.prefs after each change. Location permission is
 * granted through the shadow application before the geoposition click. The started activity is
 * then read from the main activity's shadow.
 */
package es.melrevex.group.presentationlayer.feature.settings_menu

import android.Manifest
import android.provider.Settings
import android.widget.Switch

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings: the notifications and autoplay switches save their answer; once location is allowed,
 * the geoposition switch sends the user to the app's permission settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SettingsTest {

    @Test
    fun theSwitchesSaveNotificationsAutoplayAndOpenGeoposition() {
        val main = AppRun.mainShowing()
        AppRun.push(main, SettingsFragment.newInstance(), "Ajustes")
        val view = AppRun.top(main)!!.requireView()

        view.findViewById<Switch>(R.id.fragment_settings__switch__notifications)!!.isChecked = true
        view.findViewById<Switch>(R.id.fragment_settings__switch__auto_play)!!.isChecked = true
        // Each getBoolean default is the opposite of the value expected, so the check fails if the
        // key was never written.
        assertTrue(AppRun.prefs.getBoolean("notification_preference", false))
        assertTrue(AppRun.prefs.getBoolean("autoplay_preference", false))
        // Turning autoplay back off shows that the preference follows the switch both ways, not
        // only when it is first set.
        view.findViewById<Switch>(R.id.fragment_settings__switch__auto_play)!!.isChecked = false
        assertFalse(AppRun.prefs.getBoolean("autoplay_preference", true))

        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        view.findViewById<Switch>(R.id.fragment_settings__switch__geoposition)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
