/*
 * Checks the home news screen and two of its row adapters under Robolectric on a tall 411 by 3000
 * dp screen. Two tests read the NewsFragment that AppRun.mainShowing() leaves on top: one with the
 * StandIn server's normal answers, and one with every request failing, so the error view's retry
 * button appears. Three tests build a RecyclerView by hand, add it over the main activity's
 * content and bind one hand-made item through ArtistAdapter or MultimediaAdapter. They then wait
 * on the bound views to check a picture dropped on rebind, an HTML result handed to a WebView, and
 * a goal shown under a match.
 */
package es.melrevex.group.presentationlayer.feature.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.HtmlCopeVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.ArtistAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.MultimediaAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType.BlockType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // The collected texts serve both as the set that is searched and as the message shown when
        // an assertion fails.
        val texts = AppRun.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Última hora", "La lluvia vuelve a la península esta semana", "El Real Madrid gana al Sevilla en el Bernabéu")))
        // The broadcasts label is read from resources, so the check follows the current locale's
        // text.
        assertFalse(texts.toString(), main.getString(R.string.label_broadcasts) in texts)
    }

    @Test
    fun homeShowsItsErrorViewWhenTheServerIsDown() {
        AppRun.laterRun()
        // Every request is answered 503 Service Unavailable while the stand-in is "down".
        StandIn.server.failRequests(503)
        try {
            // The activity is built only after failRequests, so its first load already meets the
            // 503 answers; mainShowing is not used here.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The retry button is looked up on the whole activity tree, so any error view on
            // screen satisfies the wait.
            AppRun.waitUntil { main.findViewById<android.view.View>(R.id.view_error__btn__retry) != null }
            assertTrue(AppRun.top(main) is NewsFragment)
        } finally {
            // failRequests(0) sits in finally, so it runs even when the wait or the assertion
            // throws.
            StandIn.server.failRequests(0)
        }
    }

    @Test
    fun anArtistRowReboundToAnArtistWithoutMediaDropsThePreviousPicture() {
        val main = AppRun.mainShowing()
        // The artist has one media entry whose image URL points at /img/artista.png on the StandIn
        // server; the copy below changes only media and name.
        val pictured = ArtistVo(null, null, null, 1, null, listOf(MediaXVo(media = listOf(MediaVo(image = StandIn.url("/img/artista.png"))))), "Con foto", null, null, null)
        val list = RecyclerView(main).apply {
            layoutManager = LinearLayoutManager(main)
            // Without an item animator, the change from updateData is bound into the same row view
            // instead of an animated second holder, which the assertSame below relies on.
            itemAnimator = null
            adapter = ArtistAdapter(mutableListOf<ItemNewsViewType>(pictured)) {}
        }
        // addContentView attaches the list to the activity's window at 400 by 300 pixels, so it is
        // measured and laid out as on screen.
        main.addContentView(list, ViewGroup.LayoutParams(400, 300))
        AppRun.waitUntil { list.childCount > 0 }
        val img = list.getChildAt(0).findViewById<ImageView>(R.id.item_artist__img__artist)!!
        // The first artist's picture loads over the placeholder; the row is then rebound to an artist without media.
        val placeholder = img.drawable
        // The loaded picture must be non-null and a different object from the placeholder before
        // the rebind starts.
        AppRun.waitUntil { img.drawable != null && img.drawable !== placeholder }
        val picture = img.drawable

        (list.adapter as ArtistAdapter).updateData(listOf(pictured.copy(media = null, name = "Sin foto")))
        // The new name showing among the list's text views shows that the rebind has happened.
        AppRun.waitUntil { "Sin foto" in AppRun.views(list).map { (it as? TextView)?.text.toString() } }
        // The same ImageView means the holder was rebound rather than replaced, so a leftover
        // picture would still be sitting in it.
        assertSame(img, list.getChildAt(0).findViewById<ImageView>(R.id.item_artist__img__artist))
        // This only requires a different drawable object; null or a placeholder also passes.
        assertNotSame(picture, img.drawable)
    }

    @Test
    fun aNewsRowShowsItsWholeResultWhenTheResultHasAColourCode() {
        val main = AppRun.mainShowing()
        // The HTML's style attribute contains a '#' before the score text.
        val result = HtmlCopeVo(1, null, null, "html", null, "<p style=\"color:#00923f\">Real Madrid 2 - 1 Sevilla</p>")
        val news = ItemVo(null, null, null, 3, null, null, null, null, null, null, null, null, null, null, null,
            "El Real Madrid gana al Sevilla en el Bernabéu", "detail", null, null, listOf(result), null, null, null, null)
        val list = RecyclerView(main).apply {
            layoutManager = LinearLayoutManager(main)
            // MODULE_6_6 picks the block type the adapter binds with; the empty lambda ignores
            // taps.
            adapter = MultimediaAdapter(mutableListOf<ItemNewsViewType>(news), BlockType.MODULE_6_6) {}
        }
        main.addContentView(list, ViewGroup.LayoutParams(400, 1200))
        // The row's WebView may be created only after binding, so the test waits for it among the
        // list's views.
        AppRun.waitUntil { AppRun.views(list).any { it is WebView } }
        val web = AppRun.views(list).filterIsInstance<WebView>().first()
        // A data URL ends at its first '#'; HTML given with a base URL is shown whole.
        val shown = shadowOf(web).lastLoadDataWithBaseURL?.data ?: shadowOf(web).lastLoadData?.data?.substringBefore('#')
        // With loadData, the part before '#' ends inside the style attribute, ahead of the score,
        // so only HTML loaded with a base URL can pass; the shown text doubles as the failure
        // message.
        assertTrue(shown, shown!!.contains("Real Madrid 2 - 1 Sevilla"))
    }

    @Test
    fun aMatchWithOnlyVisitorGoalsShowsThemUnderTheNews() {
        val main = AppRun.mainShowing()
        // The goal carries two texts; the short one, Ortega 23', is the one waited for below.
        val goal = GoalVo(1, null, null, null, "Gol de Ortega en el minuto 23", "Ortega 23'", null, null, null, null, null, null, null, null)
        // The match holds that single goal in its goal list and no other goals.
        val match = ItemVo(null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, "Sevilla 0 - 1 Real Madrid", null, null, null, null, listOf(goal), null, null, null)
        val list = RecyclerView(main).apply {
            layoutManager = LinearLayoutManager(main)
            itemAnimator = null
            adapter = MultimediaAdapter(mutableListOf<ItemNewsViewType>(match), BlockType.MODULE_6_6) {}
        }
        // A height of 1500 pixels leaves room for the whole row, including its goals view.
        main.addContentView(list, ViewGroup.LayoutParams(400, 1500))
        AppRun.waitUntil { list.childCount > 0 }
        // The visiting side scored and the home side did not: the goals view shows the visitor's goal.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.item_home__layout__goals).visibility)
        // The test waits for the goal's label among the list's text views rather than reading it
        // once.
        AppRun.waitUntil { "Ortega 23'" in AppRun.views(list).map { (it as? TextView)?.text.toString() } }
    }
}
