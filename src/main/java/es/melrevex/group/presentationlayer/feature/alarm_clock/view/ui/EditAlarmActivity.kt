/*
 * Lets the user pick an hour from 0 to 23 and a minute from 0 to 59 on two wheel pickers, and
 * hands the choice back to the caller. `onCreate` sets the layout and fills each wheel from
 * `createAdapter`. It then snaps the wheels to the `bundleHour` and `bundleMinutes` extras when
 * they are present and wires the buttons. Accept reads the selected strings back as ints and
 * returns them under the same extra keys with `RESULT_OK`. Cancel only finishes. The activity is
 * also a main-dispatcher coroutine scope whose job is cancelled in `onDestroy`.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import dev.carrion.wheelpicker.WheelPicker
import es.melrevex.group.domainlayer.feature.alarm_clock.AlarmLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmActivity
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.adapter.WheelAdapter
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.state.AlarmState
import es.melrevex.group.presentationlayer.feature.alarm_clock.viewmodel.AlarmClockViewModel
import es.melrevex.group.presentationlayer.utils.toStringWithZero
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class EditAlarmActivity : BaseMvvmActivity<AlarmClockViewModel, AlarmLayerBridge, AlarmState>(),
    CoroutineScope {
    /**
     * This is the parent job for every coroutine launched in this scope. Cancelling it in
     * `onDestroy` stops them all.
     */
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val hoursWp by lazy { findViewById<WheelPicker>(R.id.activity_edit_alarm__wheel_picker__hours) }
    private val minutesWp by lazy { findViewById<WheelPicker>(R.id.activity_edit_alarm__wheel_picker__minutes) }
    private val cancelBtn by lazy { findViewById<Button>(R.id.activity_edit_alarm__button_cancel) }
    private val acceptBtn by lazy { findViewById<Button>(R.id.activity_edit_alarm__button_accept) }

    companion object {
        private val TAG = EditAlarmActivity::class.java.simpleName
        /**
         * Entry n holds the value n, so a wheel position equals the hour or minute it shows, and
         * `snapToPosition` can take the extra directly.
         */
        const val HOURS_LIST_SIZE = 24
        const val MINUTES_LIST_SIZE = 60
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_alarm)
        initView()
        initListeners()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun getViewInstance(): FragmentActivity {
        return this
    }

    override fun getViewModelClass(): Class<AlarmClockViewModel> {
        return AlarmClockViewModel::class.java
    }

    private fun initView() {
        hoursWp?.init(createAdapter(HOURS_LIST_SIZE))
        minutesWp?.init(createAdapter(MINUTES_LIST_SIZE))
        val intentHours = intent.getIntExtra("bundleHour", -1)
        val intentMinutes = intent.getIntExtra("bundleMinutes", -1)
        if (intentHours != -1) {
            // The snap is queued on the wheel with `post` instead of running directly inside
            // `onCreate`.
            hoursWp?.post {
                hoursWp?.snapToPosition(intentHours)
            }
        }
        if (intentMinutes != -1) {
            minutesWp?.post {
                minutesWp?.snapToPosition(intentMinutes)
            }
        }
    }

    private fun initListeners() {
        acceptBtn?.setOnClickListener {
            val result = Intent()
            // A null or non-numeric selection becomes -1, which the fragment treats as no result.
            result.putExtra("bundleHour", hoursWp?.selectedItem?.toIntOrNull() ?: -1)
            result.putExtra("bundleMinutes", minutesWp?.selectedItem?.toIntOrNull() ?: -1)
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        cancelBtn?.setOnClickListener {
            // No `setResult` is called, so the caller gets Android's default `RESULT_CANCELED` and
            // changes nothing.
            finish()
        }
    }

    /**
     * Builds one label per value from 0 up to `size - 1`. Each label is formatted by
     * `toStringWithZero`, and the item listener does nothing.
     */
    private fun createAdapter(size: Int): WheelAdapter {
        val list = mutableListOf<String>()
        repeat(size) { n ->
            list.add(n.toStringWithZero())
        }
        return WheelAdapter(list, "") { _, _ -> }
    }
}
