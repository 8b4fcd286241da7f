/*
 * Shows the settings screen, which loads stored notification and auto-play flags from the
 * "cope_prefs" preferences into switches and writes each later toggle back with a confirming
 * snackbar. The location switch mirrors the permission state reported by a Koin-provided
 * GeoPositionManager and is refreshed on resume and after a permission result. The labels open the
 * timer, alarm clock or broadcast list screens through MainActivity.addFragment, or the Didomi
 * consent preferences. Every view field is looked up lazily through view!!, so it must first be
 * read after onCreateView has returned a view.
 */
package es.melrevex.group.presentationlayer.feature.settings_menu.view.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.ui.AlarmClockFragment
import es.melrevex.group.presentationlayer.feature.auto_play.SharedPrefsAutoPlayManager
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui.BroadcastListFragment
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManager
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManagerImpl
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager
import es.melrevex.group.presentationlayer.feature.timer.view.ui.TimerFragment
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.setVisibility

import io.didomi.sdk.Didomi

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class SettingsFragment : Fragment() {

    /**
     * Null until onViewCreated assigns it, and stays null if the fragment has no context then;
     * both save methods do nothing while it is null.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Resolved on first access and then cached, so later reads return that first lookup without
     * searching the view again.
     */
    private val autoPlaySwitch: Switch? by lazy {
        view!!.findViewById(R.id.fragment_settings__switch__auto_play)
    }
    private val notificationsSwitch: Switch? by lazy {
        view!!.findViewById(R.id.fragment_settings__switch__notifications)
    }
    private val notificationDivider: View by lazy {
        view!!.findViewById(R.id.fragment_settings__divider__notifications)
    }
    private val geoPositionSwitch: Switch by lazy {
        view!!.findViewById(R.id.fragment_settings__switch__geoposition)
    }
    private val mobileDataLabel: TextView? by lazy {
        view!!.findViewById(R.id.fragment_settings__label__mobile_data)
    }
    private val alarmClockLabel: TextView? by lazy {
        view!!.findViewById(R.id.fragment_settings__label__alarm_clock)
    }
    private val privacyLabel: TextView? by lazy {
        view!!.findViewById(R.id.fragment_settings__label__privacy)
    }
    private val timerLabel: TextView? by lazy {
        view!!.findViewById(R.id.fragment_settings__label__timer)
    }
    private val timerDivider: View by lazy {
        view!!.findViewById(R.id.fragment_settings__divider__timer)
    }
    private val broadcastLabel: TextView by lazy {
        view!!.findViewById(R.id.fragment_settings__label__broadcasts)
    }
    /**
     * Fetched from the Koin root scope under the "geopositionManager" qualifier, and created only
     * when first used in onViewCreated.
     */
    private val geoPositionManager: GeoPositionManager by lazy {
        val qualifier = named("geopositionManager")
        getKoin().rootScope.get(GeoPositionManager::class, qualifier, null)
    }

    companion object {
        private const val COPE_FLAVOR = "copeGoogle"
        private const val TDJ_FLAVOR = "tiempojuegoGoogle"
        private const val COPE_HUAWEI_FLAVOR = "copeHuawei"
        private const val TDJ_HUAWEI_FLAVOR = "tiempojuegoHuawei"

        /**
         * The bundle is stored as the fragment arguments unchanged; the default null leaves the
         * fragment without arguments.
         */
        fun newInstance(data: Bundle? = null): SettingsFragment =
            SettingsFragment().apply {
                arguments = data
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefs = context?.getSharedPreferences(
            "cope_prefs",
            Context.MODE_PRIVATE
        )
        // Stored values are applied before the change listeners are attached further down, so
        // restoring them neither saves again nor shows a snackbar.
        prefs?.run {
            notificationsSwitch?.isChecked = SharedPrefsNotificationManager
                .isNotificationsEnabled(this)
            autoPlaySwitch?.isChecked =
                SharedPrefsAutoPlayManager.isAutoPlayEnabled(this)
        }

        mobileDataLabel?.setOnClickListener {
            // Click is consumed without any action
        }

        // The switch shows whether permission is granted, not a stored preference; a click hands
        // control to the manager instead of changing any saved state.
        geoPositionSwitch.isChecked = geoPositionManager.checkPermissions()
        geoPositionSwitch.setOnClickListener {
            // The cast throws ClassCastException if the host context is not a MainActivity.
            geoPositionManager.changePermissionSettings(context as MainActivity)
        }

        alarmClockLabel?.setOnClickListener {
            showAlarmFragment()
        }
        timerLabel?.setOnClickListener {
            showTimerFragment()
        }

        notificationsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            saveNotificationPref(isChecked)
        }

        autoPlaySwitch?.setOnCheckedChangeListener { _, isChecked ->
            saveAutoPlayPref(isChecked)
        }

        broadcastLabel.setOnClickListener {
            showBroadcastFragment()
        }

        privacyLabel?.setOnClickListener {
            showPrivacy()
        }

        // The timer divider and broadcast label become visible only for these four flavors; any
        // other flavor keeps the visibility set in the layout.
        if (arrayOf(COPE_FLAVOR, TDJ_FLAVOR, COPE_HUAWEI_FLAVOR, TDJ_HUAWEI_FLAVOR)
                .contains(BuildConfig.FLAVOR)) {
            timerDivider.setVisibility(true)
            broadcastLabel.setVisibility(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission can change outside the app, for example in system settings, so the switch is
        // read again each time the screen returns.
        geoPositionSwitch.isChecked = geoPositionManager.checkPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results that carry the geoposition manager's request code are handled, and only the
        // first grant result counts; with an empty array firstOrNull gives null, which leaves the
        // switch off.
        if (requestCode == GeoPositionManagerImpl.REQUEST_CODE) {
            // An interrupted request delivers no results
            geoPositionSwitch.isChecked = grantResults.firstOrNull() ==
                PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The flag is persisted first and the snackbar follows; if prefs is null neither happens.
     */
    private fun saveNotificationPref(isPermitted: Boolean) {
        prefs?.let { prefs ->
            SharedPrefsNotificationManager.saveNotificationPermission(
                isPermitted,
                prefs
            )
            val message = if (isPermitted) {
                getString(R.string.label_notifications_on)
            } else {
                getString(R.string.label_notifications_off)
            }
            showSnackbar(view, message)
        }
    }

    private fun saveAutoPlayPref(isEnabled: Boolean) {
        prefs?.let { prefs ->
            SharedPrefsAutoPlayManager.saveAutoPlayPreference(
                prefs,
                isEnabled
            )
            val message = if (isEnabled) {
                getString(R.string.label_autoplay_on)
            } else {
                getString(R.string.label_autoplay_off)
            }
            showSnackbar(view, message)
        }
    }

    /**
     * When the fragment has no view, for example after it is destroyed, the message is dropped
     * silently.
     */
    private fun showSnackbar(view: View?, text: String) {
        view?.let {
            val snack = Snackbar.make(it, text, Snackbar.LENGTH_LONG)
            snack.show()
        }
    }

    private fun showTimerFragment() {
        // Falls back to an empty title when detached; the screen opens only when the host is a
        // MainActivity, otherwise the click does nothing.
        val title = context?.resources?.getString(R.string.label_timer) ?: ""
        (context as? MainActivity)?.addFragment(
            TimerFragment.newInstance(),
            title,
            true
        )
    }

    private fun showAlarmFragment() {
        val title = context?.resources?.getString(R.string.label_alarm_clock) ?: ""
        (context as? MainActivity)?.addFragment(
            AlarmClockFragment.newInstance(),
            title,
            true
        )
    }

    private fun showBroadcastFragment() {
        val title = getString(R.string.label_broadcasts)
        // Null when the fragment has no context, in which case the list opens with no selected
        // station.
        val selectedStation = context?.getBroadcastItem()
        val fragment = BroadcastListFragment.newInstance(
            BroadcastListFragment.BroadcastType.SELECTED_STATION
        )
        // The selection is set on the new instance before addFragment is called, so it is present
        // before the fragment is attached.
        fragment.selected = selectedStation
        (context as? MainActivity)?.addFragment(fragment, title, true)
    }

    private fun showPrivacy() {
        // Opens the consent preferences of the Didomi SDK singleton, passing the host activity, or
        // null when the host is not a MainActivity.
        Didomi.getInstance().showPreferences(context as? MainActivity)
    }
}
