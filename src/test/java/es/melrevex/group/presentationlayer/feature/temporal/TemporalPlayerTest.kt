package es.melrevex.group.presentationlayer.feature.temporal

import android.view.View
import android.widget.ListView
import android.widget.TextView

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.subscription.view.SubscribeDialogFragment

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The temporal player, started with no extras: it plays the live stream and pauses it, asks for
 * notifications on a first run and keeps the answer, and its menu opens the alerts. The player is a
 * process-wide object that keeps the Koin of its first use, so only the listening test uses it (and
 * destroys its screen, which releases it).
 */
@RunWith(RobolectricTestRunner::class)
class TemporalPlayerTest {

    private fun start(): ActivityController<TemporalPlayerActivity> {
        // The stream's base address comes from this property, so it is set before every activity
        // is built.
        System.setProperty("stream.base.url", StandIn.server.baseUrl())
        return Robolectric.buildActivity(TemporalPlayerActivity::class.java).setup()
    }

    /**
     * This is null when nothing carries the tag or a fragment of another type does.
     */
    private fun dialog(screen: TemporalPlayerActivity) = screen.supportFragmentManager.findFragmentByTag("dialog") as? SubscribeDialogFragment

    @Test
    fun theTemporalPlayerStartsAndPlaysTheLiveAndPausesIt() {
        val controller = start()
        val screen = controller.get()
        val play = screen.findViewById<View>(R.id.player__container_play)!!

        // The first tap starts the live stream, and the button's label turns to pause.
        play.performClick()
        AppRun.waitUntil { screen.getString(R.string.pause) in AppRun.texts(screen) }
        // Paused, not started again: a new start goes through the stopped state back to playing.
        play.performClick()
        // The check is on the shared state as well as the label, which only says the stream is not
        // playing.
        AppRun.waitUntil { PlayerPresentationManager.playerStateLiveData.value == PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED }
        assertTrue(screen.getString(R.string.listen) in AppRun.texts(screen))
        // Ending the lifecycle releases the player, so no later test sees it playing.
        controller.pause().stop().destroy()
    }

    @Test
    fun aFirstRunAsksForNotificationsAndKeepsTheAnswer() {
        // Nothing is stored yet, so the first run asks.
        val screen = start().get()
        AppRun.waitUntil { dialog(screen)?.dialog?.isShowing == true }
        dialog(screen)!!.requireDialog().findViewById<View>(R.id.dialog_subscribe__btn__accept)!!.performClick()
        AppRun.waitUntil { dialog(screen) == null }
        assertTrue(AppRun.prefs.getBoolean("notification_preference", false))

        // This is checked right after setup with no wait: a stored answer must keep the dialog
        // from being added at all.
        assertNull(dialog(start().get()))
    }

    @Test
    fun theMenuOpensTheAlerts() {
        // The answer is stored beforehand so that start-up asks nothing. The dialog awaited at the
        // end can then only come from the menu. commit() writes it before the activity reads it.
        AppRun.prefs.edit().putBoolean("notification_preference", false).commit()
        val screen = start().get()
        val alerts = screen.getString(R.string.lbl_alerts)

        screen.findViewById<View>(R.id.activity_temp_full_player__img__menu_notifications)!!.performClick()
        // The menu is a popup window, which Robolectric records as the application's latest.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        AppRun.waitUntil { menu.isShowing && AppRun.views(menu.contentView).any { it is TextView && it.text.toString() == alerts } }
        val list = AppRun.views(menu.contentView).first { it is ListView } as ListView
        // The row is found by its text, not its position, so the order of the menu entries does
        // not matter.
        val row = (0 until list.childCount).first { i -> AppRun.views(list.getChildAt(i)).any { it is TextView && it.text.toString() == alerts } }
        // The row's view, position and id are passed as a real tap would hand them to the list's
        // listener.
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        AppRun.waitUntil { dialog(screen)?.dialog?.isShowing == true }
    }
}
