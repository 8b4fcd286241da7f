/*
 * Checks the two paths by which the app hands location work to the GeoQ SDK. Toggling the settings
 * switch without a location grant must start GeoQ's `PermissionsUtils` activity. Building the main
 * screen with fine location granted must register that very activity with `GeoQSDK`. The second
 * test first points GeoQ at a local licence server on a free port and sets an Android ID, all
 * before the activity is built; `tearDown` stops Koin.
 */
package es.melrevex.group.presentationlayer.feature.geoposition

import android.Manifest
import android.provider.Settings
import android.widget.Switch

import com.pelmerex.GeoQSDK
import com.pelmerex.PermissionsUtils

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import standin.server.GeoQLicenceServer

/**
 * The app reaches GeoQ through GeoPositionManagerImpl: the settings switch without location has
 * GeoQ ask for it, and the main screen, once the geoposition step was answered and location
 * granted, registers the device with GeoQ (whose licence stand-in refuses it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class GeoPositionTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsSwitchWithoutLocationHasGeoQAskForIt() {
        val main = AppRun.mainShowing()
        AppRun.push(main, SettingsFragment.newInstance(), "Ajustes")

        AppRun.top(main)!!.requireView().findViewById<Switch>(R.id.fragment_settings__switch__geoposition)!!.performClick()

        // Robolectric records started intents instead of launching them, so the next started
        // activity's class name shows which screen was asked for.
        assertEquals(PermissionsUtils::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun mainScreenWithLocationRegistersTheDeviceWithGeoQ() {
        // Port 0 lets the system pick a free port, and the real port is read back into the
        // `geoq.server.url` property.
        val licence = GeoQLicenceServer.start(0)
        System.setProperty("geoq.server.url", "http://127.0.0.1:${licence.address.port}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f2a9c81d0b7e654")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppRun.laterRun()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // `assertSame` demands the exact `MainActivity` instance that was just built, not merely
        // an equal one.
        assertSame(main, GeoQSDK.getInstance().mainActivity)
        licence.stop(0)
    }
}
