package es.melrevex.group.presentationlayer.feature.notifications

import android.content.Context
import android.widget.Switch

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.settings_menu.view.ui.SettingsFragment

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The news topic follows the notifications switch of the settings: switched on, the app
 * subscribes to it; switched off, it unsubscribes. What Firebase Messaging is asked to do is
 * read from its queue of topic operations still to send, which stays queued with no server here.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTopicsTest {

    /** Firebase Messaging's pending topic operations, oldest first ("S!topic" / "U!topic"). */
    private val queued: List<String>
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .getString("topic_operation_queue", "")!!.split(",").filter { it.isNotEmpty() }

    @Test
    fun theNewsTopicFollowsTheNotificationsSwitch() {
        val main = AppRun.mainShowing()
        AppRun.push(main, SettingsFragment.newInstance(), "Ajustes")
        // isChecked fires the switch's checked-change listener as a tap would.
        val switch = AppRun.top(main)!!.requireView().findViewById<Switch>(R.id.fragment_settings__switch__notifications)!!

        switch.isChecked = true
        // Exactly one subscribe; a second "S!news" would mean the switch subscribed twice.
        AppRun.waitUntil { queued == listOf("S!news") }
        switch.isChecked = false
        // With nothing sent, the unsubscribe is queued after the subscribe instead of replacing
        // it.
        AppRun.waitUntil { queued == listOf("S!news", "U!news") }
    }
}
