package es.melrevex.group.presentationlayer.feature.calendar

import android.webkit.WebView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.calendar.view.ui.CalendarFragment

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calendar shows the calendar page of the content API in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CopeGroupApplication::class)
class CalendarTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCalendarShowsTheWeeksCalendar() {
        val main = AppRun.mainShowing()
        main.addFragment(CalendarFragment.newInstance(), "Calendario", true)
        // The web view is looked up inside the wait, since the top screen or its view may not
        // exist yet.
        AppRun.waitUntil {
            val web = AppRun.top(main)?.view?.findViewById<WebView>(R.id.fragment_calendar__wb_content)
            // Checks data passed to loadData, not a URL; `== true` treats no load yet as not
            // ready.
            web != null && shadowOf(web).lastLoadData?.data?.contains("Calendario de la semana") == true
        }
    }
}
