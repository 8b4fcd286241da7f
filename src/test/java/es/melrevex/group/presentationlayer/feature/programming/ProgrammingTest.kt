package es.melrevex.group.presentationlayer.feature.programming

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.FragmentViews
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.TypeDay
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingDayFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The programming section shows the programmes of each day of the week (weekdays and weekends
 * differ); on a coming day the bell of a programme sets its reminder with the alarm manager, the
 * reminder posts a notification with the programme's title, and a second tap cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ProgrammingTest {

    @Test
    fun eachDayListsItsProgrammesAndABellSetsAReminder() {
        val main = AppRun.mainShowing()
        AppRun.section(main, R.id.option_programming)
        val shown = { FragmentViews.texts(AppRun.top(main)) }
        AppRun.waitUntil { AppRun.top(main) is ProgrammingFragment && "Tiempo de Juego" in shown() }
        val pager = main.findViewById<ViewPager>(R.id.fragment_programming__viewpager)!!
        // One page per day of the week.
        assertEquals(7, pager.adapter?.count)
        // The pager opens on today's page, so its index is today.
        val today = pager.currentItem

        // Pages are turned without the scroll animation, which only runs when the view is drawn.
        pager.setCurrentItem(0, false)
        // Page 0 and page 6 have different schedules. Each is told apart by a programme or time
        // slot only it shows.
        AppRun.waitUntil { "La Mañana" in shown() }
        pager.setCurrentItem(6, false)
        AppRun.waitUntil { "La Mañana" !in shown() && "00:00 - 13:00" in shown() }

        // The day after today (on a Sunday, the days of the week before it count as coming).
        pager.setCurrentItem((today + 1) % 7, false)
        // ViewPager keeps neighbouring pages' fragments alive. The coming day is picked among them
        // by its "today" argument and by being on screen.
        val coming = {
            AppRun.top(main)!!.childFragmentManager.fragments.filterIsInstance<ProgrammingDayFragment>()
                .firstOrNull { it.arguments?.getInt("today") == TypeDay.FUTURE.value && it.view?.isShown == true }
        }
        AppRun.waitUntil { coming()?.view?.findViewById<View>(R.id.item_programming__container__play)?.isShown == true }
        // The first visible play container of the coming day is the bell tapped here and again
        // below.
        val bell = AppRun.views(coming()!!.requireView()).first { it.id == R.id.item_programming__container__play && it.isShown }
        bell.performClick()

        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // One tap schedules exactly one alarm, in the future.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
        // Fires the alarm now instead of waiting for its trigger time.
        alarms.fireAlarm(alarm)
        AppRun.waitUntil { shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isNotEmpty() }
        val notification = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // Which programme's reminder is set depends on today, so the title is checked against the
        // known programmes.
        assertTrue(shadowOf(notification).contentTitle in listOf("La Noche", "La Mañana", "La Tarde", "Tiempo de Juego"))

        // Checked without a wait, so cancelling must happen within the click.
        bell.performClick()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
