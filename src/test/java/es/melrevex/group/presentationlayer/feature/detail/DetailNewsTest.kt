package es.melrevex.group.presentationlayer.feature.detail

import android.view.View
import android.webkit.WebView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Tapping a news item of the home list opens its detail: the article, its related news and the
 * footer of the latest and most read news.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class DetailNewsTest {

    @Test
    fun openingANewsItemShowsItsArticleAndFooter() {
        val main = AppRun.mainShowing()
        AppRun.tap(main, AppRun.HOME)
        // Also waits for the view, because requireView throws until it exists.
        AppRun.waitUntil { AppRun.top(main) is DetailNewsFragment && AppRun.top(main)?.view != null }
        val detail = AppRun.top(main)!!.requireView()
        AppRun.waitUntil { html(detail).contains("Las solicitudes podrán presentarse") }
        // The related news, then the footer's most read news, on the detail screen itself.
        val expected = listOf("Marta Quintana anuncia gira por España", "El Real Madrid gana al Sevilla en el Bernabéu")
        AppRun.waitUntil { FragmentViews.texts(AppRun.top(main)).containsAll(expected) }
        // Still on the detail, so the texts above did not come from another screen.
        assertTrue(AppRun.top(main) is DetailNewsFragment)
    }

    /** The article's paragraphs are rendered by web views. */
    private fun html(view: View) = AppRun.views(view).filterIsInstance<WebView>()
        .joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadData?.data ?: "" }
}
