package es.melrevex.group.presentationlayer.feature.news

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home section of the main screen lists the news blocks of the home page, under a toolbar
 * without the local screen's "Emisoras" label; with the server down it shows its error view instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeNewsTest {

    @Test
    fun homeListsTheNewsBlocks() {
        val main = AppRun.mainShowing()
        assertTrue(AppRun.top(main) is NewsFragment)
        val texts = AppRun.texts(main)
        // texts.toString() as the message lists what was shown when an expected block is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Última hora", "La lluvia vuelve a la península esta semana", "El Real Madrid gana al Sevilla en el Bernabéu")))
        // label_broadcasts is the local screen's "Emisoras" label; its absence shows the home
        // toolbar.
        assertFalse(texts.toString(), main.getString(R.string.label_broadcasts) in texts)
    }

    @Test
    fun homeShowsItsErrorViewWhenTheServerIsDown() {
        AppRun.laterRun()
        // Every request is answered 503 Service Unavailable while the stand-in is "down".
        StandIn.server.failRequests(503)
        // The failing mode lives on the server object, which outlives this test; finally restores
        // it even when an assertion fails.
        try {
            // Built after failRequests, so the screen's first requests already fail.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            AppRun.waitUntil { main.findViewById<android.view.View>(R.id.view_error__btn__retry) != null }
            assertTrue(AppRun.top(main) is NewsFragment)
        } finally {
            // Set back so later tests in the process get normal answers.
            StandIn.server.failRequests(0)
        }
    }
}
