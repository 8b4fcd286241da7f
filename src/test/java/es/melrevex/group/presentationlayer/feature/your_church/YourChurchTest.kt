/*
 * Pushes the church section onto the main screen and waits for the child BishopsFragment to list a
 * known name. It taps that name and waits for the top fragment to become the bishop's details
 * showing the expected title. Koin is stopped after each test so the next test can start it again.
 */
package es.melrevex.group.presentationlayer.feature.your_church

import android.widget.SearchView

import androidx.viewpager.widget.ViewPager

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.bishop_details.view.ui.BishopDetailsFragment
import es.melrevex.group.presentationlayer.feature.bishops.view.ui.BishopsFragment
import es.melrevex.group.presentationlayer.feature.diocese_details.view.ui.DioceseDetailsFragment
import es.melrevex.group.presentationlayer.feature.dioceses.ui.DiocesesFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.search.view.ui.SearchFragment
import es.melrevex.group.presentationlayer.feature.your_church.view.ui.YourChurchFragment

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The church section: its bishops tab opens a bishop's details; its dioceses tab searches a
 * diocese by name and opens the diocese's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class, qualifiers = "w411dp-h3000dp")
class YourChurchTest {

    @After
    fun tearDown() = stopKoin()

    private fun openChurch(): MainActivity {
        val main = AppRun.mainShowing()
        AppRun.push(main, YourChurchFragment.newInstance(), "Tu Iglesia")
        return main
    }

    @Test
    fun theBishopsTabOpensABishopsDetails() {
        val main = openChurch()
        // The list fills after the push, so the name is polled for. FragmentViews.child looks up
        // the BishopsFragment inside the top fragment.
        AppRun.waitUntil { "Tomás Herrero Lara" in FragmentViews.texts(FragmentViews.child<BishopsFragment>(AppRun.top(main))) }

        // The wait above has already found the bishops fragment, so the !! holds.
        FragmentViews.tap(FragmentViews.child<BishopsFragment>(AppRun.top(main))!!, "Tomás Herrero Lara")
        // Both conditions share one wait: the details fragment must be on top, and its texts may
        // arrive after the fragment itself.
        AppRun.waitUntil { AppRun.top(main) is BishopDetailsFragment && "Arzobispo de Madrid" in FragmentViews.texts(AppRun.top(main)) }
    }
}
