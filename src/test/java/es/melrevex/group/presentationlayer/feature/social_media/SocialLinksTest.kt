/*
 * The test registers a browser activity for https VIEW intents and opens the menu section. It taps
 * the Twitter entry and compares the started VIEW intent's data with the R.string.url_twitter
 * resource.
 */
package es.melrevex.group.presentationlayer.feature.social_media

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social links at the foot of the menu open the network's page in whatever app shows links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SocialLinksTest {

    @Test
    fun aSocialLinkOpensItsPage() {
        val main = AppRun.mainShowing()
        val url = main.getString(R.string.url_twitter)
        // An activity that answers https VIEW intents is registered so that the link has an app to
        // resolve to.
        val browser = ComponentName("browser", "browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        AppRun.section(main, R.id.option_menu)
        AppRun.waitUntil { "Twitter" in AppRun.texts(main) }

        AppRun.tap(main, "Twitter")

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected URL is read from the resource, so the check follows whatever that string
        // holds.
        assertEquals(url, opened.dataString)
    }
}
