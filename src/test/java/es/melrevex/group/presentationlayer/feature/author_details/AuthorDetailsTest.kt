/*
 * Follows a news item's author into her details screen, then checks the tab list that the pager
 * adapter builds. The first test runs the whole app: it taps the first home news, waits for the
 * detail screen to show the author's name and taps it. It then waits for the news tab's content,
 * checks the tab titles and switches to the podcasts tab. The second test builds
 * AuthorDetailsViewPagerAdapter by itself on a plain FragmentActivity, with empty lists, to show
 * that only the news tab remains.
 */
package es.melrevex.group.presentationlayer.feature.author_details

import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.domain.AnalyticsVarsVo
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.author_details.view.adapter.AuthorDetailsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.author_details.view.ui.AuthorDetailsFragment
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.PodcastFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The author of a news item opens her details with her news and podcasts tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class AuthorDetailsTest {

    /**
     * Koin, started by CopeGroupApplication, is stopped after each test so that the next one can
     * start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anAuthorsDetailsShowHerNewsAndPodcastsTabs() {
        val main = AppRun.mainShowing()
        // Tapping the home page's first news opens its detail screen on top of the main screen.
        AppRun.tap(main, AppRun.HOME)
        // The wait needs both the detail screen on top and the author's name shown in it before
        // that name can be tapped.
        AppRun.waitUntil { AppRun.top(main) is DetailNewsFragment && "Ana Beltrán" in FragmentViews.texts(AppRun.top(main)) }
        FragmentViews.tap(AppRun.top(main)!!, "Ana Beltrán")

        AppRun.waitUntil { AppRun.top(main) is AuthorDetailsFragment }
        val author = AppRun.top(main)!!
        AppRun.waitUntil { "La lluvia vuelve a la península esta semana" in FragmentViews.texts(FragmentViews.child<NewsFragment>(author)) }
        // The first TabLayout in the view tree is taken, with no view id needed.
        val tabs = AppRun.views(author.requireView()).filterIsInstance<TabLayout>().first()
        // The titles must come in this order, with the podcasts tab second, since index 1 is
        // selected next.
        assertEquals(listOf("Noticias", "Podcasts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        AppRun.waitUntil { "Ana Beltrán analiza la semana" in FragmentViews.texts(FragmentViews.child<PodcastFragment>(author)) }
    }

    @Test
    fun anAuthorWithAnEmptyAssetListHasOnlyHerNewsTab() {
        // No server or navigation is needed: the adapter only reads the Vo it is given.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val none: String? = null
        // All 19 analytics fields are null.
        val analytics = AnalyticsVarsVo(none, none, none, none, none, none, none, none, none, none,
            none, none, none, none, none, none, none, none, none)
        // Both list arguments are empty, and that alone has to remove the podcasts tab.
        val author = AuthorDetailsVo(12, null, null, null, null, null, analytics, "/autor/ana-beltran/12",
            null, "author", "Ana Beltrán", null, null, emptyList(), null, emptyList(), null)

        // count and getPageTitle come from the adapter itself, so the check does not depend on any
        // view.
        val tabs = AuthorDetailsViewPagerAdapter(activity, activity.supportFragmentManager, author)
        assertEquals(listOf("Noticias"), (0 until tabs.count).map { tabs.getPageTitle(it) })
    }

}
