package es.melrevex.group.presentationlayer.feature.calendar

import android.webkit.WebView

import es.melrevex.group.CopeGroupApplication
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.calendar.view.ui.CalendarFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity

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
        AppRun.waitUntil { page(main).contains("Calendario de la semana") }
    }

    @Test
    fun aColourCodeInTheCalendarDoesNotCutThePageShort() {
        val main = AppRun.mainShowing()
        main.addFragment(CalendarFragment.newInstance(), "Calendario", true)
        // The calendar's last line is styled with a colour code; the text after its '#' is shown too.
        AppRun.waitUntil { page(main).contains("Horario sujeto a cambios.") }
    }

    /** What the web view shows: HTML given with a base URL whole, a data URL only up to its first '#'. */
    private fun page(main: MainActivity): String {
        val web = AppRun.top(main)?.view?.findViewById<WebView>(R.id.fragment_calendar__wb_content) ?: return ""
        return shadowOf(web).lastLoadDataWithBaseURL?.data ?: shadowOf(web).lastLoadData?.data?.substringBefore('#') ?: ""
    }
}
