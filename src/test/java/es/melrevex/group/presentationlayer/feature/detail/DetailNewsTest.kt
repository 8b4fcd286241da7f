/*
 * Two paths show news detail content. The first opens the home screen through AppRun, follows a
 * tap to DetailNewsFragment, and waits for the article HTML and then for the related and most-read
 * titles. The second builds a DescriptionAdapter directly on a bare AppCompatActivity, binds a
 * header row with one goal, replaces the item and notifies the change, and waits for the new title
 * and goals. Every check is a poll through AppRun.waitUntil, because content arrives
 * asynchronously.
 */
package es.melrevex.group.presentationlayer.feature.detail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.NewsHeaderVo
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.DescriptionAdapter
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

import kotlinx.coroutines.MainScope

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // Waiting for the view as well as the fragment lets requireView below succeed.
        AppRun.waitUntil { AppRun.top(main) is DetailNewsFragment && AppRun.top(main)?.view != null }
        val detail = AppRun.top(main)!!.requireView()
        AppRun.waitUntil { html(detail).contains("Las solicitudes podrán presentarse") }
        // The related news, then the footer's most read news, on the detail screen itself.
        val expected = listOf("Marta Quintana anuncia gira por España", "El Real Madrid gana al Sevilla en el Bernabéu")
        // The top fragment is looked up again on every pass, so a fragment that replaces it is the
        // one that gets searched.
        AppRun.waitUntil { FragmentViews.texts(AppRun.top(main)).containsAll(expected) }
        assertTrue(AppRun.top(main) is DetailNewsFragment)
    }

    @Test
    fun aNewsHeaderReboundWithOtherGoalsShowsTheNewGoals() {
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the sixth GoalVo argument is set from name; all the others are null.
        val goal = { name: String -> GoalVo(null, null, null, null, null, name, null, null, null, null, null, null, null, null) }
        val header = NewsHeaderVo("Sevilla 0 - 1 Real Madrid", null, null, null, null, 0, null, null, null, null, null, listOf(goal("Ortega 23'")), null, null, null)
        val items = mutableListOf<ItemSearchViewType>(header)
        val list = RecyclerView(main).apply {
            layoutManager = LinearLayoutManager(main)
            // With no item animator, a changed row is rebound in place. The default animator would
            // animate the change with a second view holder, whose old texts would stay in the tree
            // meanwhile.
            itemAnimator = null
            adapter = DescriptionAdapter(items, main.supportFragmentManager, MainScope(), MutableLiveData(), "", {})
        }
        // A fixed 400 × 3000 px area leaves room to lay out every row.
        main.addContentView(list, ViewGroup.LayoutParams(400, 3000))
        AppRun.waitUntil { "Ortega 23'" in texts(list) }
        // The same header row is bound again, now to the match after a second goal.
        items[0] = header.copy(title = "Sevilla 0 - 2 Real Madrid", goals = listOf(goal("Ortega 23'"), goal("Luna 80'")))
        list.adapter!!.notifyItemChanged(0)
        AppRun.waitUntil { "Sevilla 0 - 2 Real Madrid" in texts(list) }
        AppRun.waitUntil { "Luna 80'" in texts(list) }
    }

    /**
     * A view that is not a TextView maps to the string "null", because toString is called on a
     * null text.
     */
    private fun texts(view: View) = AppRun.views(view).map { (it as? TextView)?.text.toString() }.toList()

    /** The article's paragraphs are rendered by web views. */
    private fun html(view: View) = AppRun.views(view).filterIsInstance<WebView>()
        .joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadData?.data ?: "" }
}
