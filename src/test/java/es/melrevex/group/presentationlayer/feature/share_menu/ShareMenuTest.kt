/*
 * The test pushes a PodcastFragment whose url_detail argument points at the programme's podcasts.
 * It taps the first shown share icon, then the share entry of the menu that opens, and inspects
 * the next started activity.
 */
package es.melrevex.group.presentationlayer.feature.share_menu

import android.content.Intent

import androidx.core.os.bundleOf

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.PodcastFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share icon of a podcast opens the share menu, whose "share" entry sends the item's title and
 * link to the apps that share text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ShareMenuTest {

    @Test
    fun sharingAnItemSendsTheShareIntent() {
        val main = AppRun.mainShowing()
        main.addFragment(PodcastFragment.newInstance(bundleOf("url_detail" to StandIn.url("/app/programas/morning-show/podcasts"))), "Podcasts", true)
        AppRun.waitUntil { "La Mañana del 10 de marzo" in AppRun.texts(main) }
        // The first share icon that is shown is taken, and views with the same id that are not
        // shown are skipped.
        AppRun.views(AppRun.top(main)!!.requireView()).first { it.id == R.id.item_home__img__share && it.isShown }.performClick()
        AppRun.waitUntil { main.getString(R.string.btn_share) in AppRun.texts(main) }

        AppRun.tap(main, main.getString(R.string.btn_share))

        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // Only the title is checked inside the shared text, so the link part may take any form.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("La Mañana del 10 de marzo"))
    }
}
