/*
 * Drives the opt-in dialog twice on one main screen, first accepting and then declining. After
 * each answer it waits for the fragment tagged "dialog" to leave the fragment manager, and only
 * then reads the saved flag.
 */
package es.melrevex.group.presentationlayer.feature.subscription

import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager
import es.melrevex.group.presentationlayer.feature.subscription.view.SubscribeDialogFragment

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notification opt-in dialog over the main screen: accepting turns notifications on, declining
 * turns them off, and either answer closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SubscribeDialogTest {

    @Test
    fun theOptInDialogSavesTheAnswer() {
        val main = AppRun.mainShowing()
        SharedPrefsNotificationManager.showNotificationsDialog(main, main.supportFragmentManager)
        // The fragment may not be attached right after the call, so the test polls for it by its
        // tag before casting it.
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") is SubscribeDialogFragment }
        val dialog = (main.supportFragmentManager.findFragmentByTag("dialog") as SubscribeDialogFragment).requireDialog()
        dialog.findViewById<android.view.View>(R.id.dialog_subscribe__btn__accept)!!.performClick()
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") == null }
        // The default of false means this passes only if accepting wrote true.
        assertTrue(AppRun.prefs.getBoolean("notification_preference", false))

        // The preference is true at this point, so the second half checks that declining
        // overwrites an earlier answer.
        SharedPrefsNotificationManager.showNotificationsDialog(main, main.supportFragmentManager)
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") is SubscribeDialogFragment }
        (main.supportFragmentManager.findFragmentByTag("dialog") as SubscribeDialogFragment).requireDialog()
            .findViewById<android.view.View>(R.id.dialog_subscribe__label__cancel)!!.performClick()
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("dialog") == null }
        // With a default of true, passing shows that declining wrote false and did not just leave
        // the key unset.
        assertFalse(AppRun.prefs.getBoolean("notification_preference", true))
    }
}
