/*
 * Runs the first-run splash flow step by step: it accepts the terms, enables notifications,
 * switches on autoplay and declines geoposition. It then checks that `MainActivity` was started
 * and that each answer was written to the shared preferences. A second `SplashActivity` must skip
 * the privacy step and start `MainActivity` again. `StandIn.pointApisHere` is called before the
 * first splash is built.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.splash.view.ui.SplashActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * First run: the splash shows terms, notifications, autoplay and geoposition, saves the answers
 * and goes on to the main screen; a later run asks nothing and goes straight on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class OnBoardingTest {

    @Test
    fun choicesAreSavedAndNotAskedAgain() {
        StandIn.pointApisHere()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Each step's button exists only once its screen is shown, so every click first waits for
        // its view.
        AppRun.waitUntil { splash.findViewById<android.view.View>(R.id.activity_splash_privacy__btn__accept) != null }
        splash.findViewById<android.view.View>(R.id.activity_splash_privacy__btn__accept)!!.performClick()
        AppRun.waitUntil { splash.findViewById<android.view.View>(R.id.omb_alert__btn__active) != null }
        splash.findViewById<android.view.View>(R.id.omb_alert__btn__active)!!.performClick()
        AppRun.waitUntil { splash.findViewById<android.view.View>(R.id.fragment_autoplay__btn__active) != null }
        // The switch is set before Active is clicked, so the saved autoplay flag is true.
        splash.findViewById<android.widget.Switch>(R.id.fragment_autoplay__switch__enable_autoplay)!!.isChecked = true
        splash.findViewById<android.view.View>(R.id.fragment_autoplay__btn__active)!!.performClick()
        AppRun.waitUntil { splash.findViewById<android.view.View>(R.id.fragment_geoposition__label__cancel) != null }
        splash.findViewById<android.view.View>(R.id.fragment_geoposition__label__cancel)!!.performClick()
        // `peek` leaves the intent in place, while `nextStartedActivity` below consumes it, so the
        // second run's wait sees only its own start.
        AppRun.waitUntil { app.peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        with(AppRun.prefs) {
            assertTrue(getBoolean("on_boarding_prefs", false))
            assertTrue(getBoolean("notification_preference", false))
            assertTrue(getBoolean("autoplay_preference", false))
            // The decline still writes the geoposition key, so only the key's presence is checked,
            // not its value.
            assertTrue(contains("geoposition_preference"))
        }

        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.waitUntil { app.peekNextStartedActivity() != null }
        // `findViewById` gives null for a view that is not in the layout, so a null accept button
        // shows that the privacy step never appeared.
        assertNull(later.findViewById(R.id.activity_splash_privacy__btn__accept))
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
