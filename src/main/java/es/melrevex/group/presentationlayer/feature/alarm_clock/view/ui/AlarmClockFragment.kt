/*
 * Shows the stored alarm's time and on/off state, and sends any change back to the view model. The
 * fragment observes `alarmState` when its view is created, then asks for the alarm. Loading shows
 * the progress bar. A render hides it and fills the hour and minute labels, the switch and the
 * edit label, then wires the switch listener. Toggling the switch, or getting an `OK` result from
 * `EditAlarmActivity`, builds an `AlarmVo` for the next time that hour and minute comes round and
 * posts it. The label texts act as shared state: the switch listener and the edit click both read
 * the time back from them.
 */
package es.melrevex.group.presentationlayer.feature.alarm_clock.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import es.melrevex.group.domainlayer.base.EDIT_TIME_CODE
import es.melrevex.group.domainlayer.feature.alarm_clock.AlarmLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AlarmVo
import es.melrevex.group.presentationlayer.feature.alarm_clock.view.state.AlarmState
import es.melrevex.group.presentationlayer.feature.alarm_clock.viewmodel.AlarmClockViewModel
import es.melrevex.group.presentationlayer.utils.setTimeWithZeros
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AlarmClockFragment : BaseMvvmFragment<AlarmClockViewModel, AlarmLayerBridge, AlarmState>() {
    private val alarmClockVM: AlarmClockViewModel by lazy { viewModelInstance }
    /**
     * Each lookup runs `requireView` on first access, so these views can be touched only once
     * `onViewCreated` has begun.
     */
    private val pbLoading by lazy { requireView().findViewById<ProgressBar>(R.id.fragment_alarm__pb__loading) }
    private val switchStatus by lazy { requireView().findViewById<Switch>(R.id.fragment_alarm__switch__status) }
    private val labelHours by lazy { requireView().findViewById<AppCompatTextView>(R.id.fragment_alarm__label__hour) }
    private val labelMinutes by lazy { requireView().findViewById<AppCompatTextView>(R.id.fragment_alarm__label__minutes) }
    private val labelEdit by lazy { requireView().findViewById<AppCompatTextView>(R.id.fragment_alarm__label__edit) }

    companion object {
        private val TAG = AlarmClockFragment::class.java.simpleName
        /**
         * The optional bundle becomes the fragment's arguments as it stands.
         */
        fun newInstance(data: Bundle? = null) = AlarmClockFragment().apply { arguments = data }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_alarm_clock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EDIT_TIME_CODE is the request code passed to startActivityForResult when opening
        // EditAlarmActivity, so only that activity's result is handled here.
        if (requestCode == EDIT_TIME_CODE && resultCode == Activity.RESULT_OK) {
            // -1 marks a missing extra. The editor also sends -1 when its wheel selection cannot
            // be read as a number, and either case skips the post.
            val hour = data?.getIntExtra("bundleHour", -1) ?: -1
            val minutes = data?.getIntExtra("bundleMinutes", -1) ?: -1
            if (hour != -1 && minutes != -1) {
                // A time picked in the editor always posts the alarm as activated, whatever the
                // switch shows.
                postAlarm(
                    AlarmVo(
                    activated = true,
                    dateTime = getCorrectDate(
                        hour = hour,
                        minutes = minutes
                    )
                ))
            }
        }
    }

    override fun getViewModelClass(): Class<AlarmClockViewModel> {
        return AlarmClockViewModel::class.java
    }

    override fun getViewInstance(): Fragment {
        return this
    }

    private fun initModel() {
        // The observer is tied to `viewLifecycleOwner`, so updates stop when the view is
        // destroyed. States other than `Render` and `Loading` are ignored.
        alarmClockVM.alarmState.observe(
            viewLifecycleOwner,
            Observer<ScreenState<AlarmState>> { viewState ->
                when(viewState) {
                    is ScreenState.Render -> processRenderState(viewState.renderState)
                    ScreenState.Loading -> loading()
                    else -> {}
                }
            }
        )
        makeRequest()
    }

    private fun initListeners() {
        // This is only called at the end of `renderAlarm`, so on the first render, setting
        // `isChecked` there fires no post. Each later render replaces the listener with a new one.
        switchStatus?.setOnCheckedChangeListener { _, isChecked ->
            updateEditLabelStatus(isChecked)
            // Unparseable label text gives null, which `getCorrectDate` turns into 0.
            val hours = labelHours.text.toString().toIntOrNull()
            val minutes = labelMinutes.text.toString().toIntOrNull()
            postAlarm(
                AlarmVo(
                activated = isChecked,
                dateTime = getCorrectDate(
                    hour = hours,
                    minutes = minutes
                )
            ))
        }
    }

    private fun processRenderState(renderState: AlarmState) {
        // Any render result hides the progress bar, whichever state it carries.
        pbLoading?.visibility = View.GONE
        when(renderState) {
            is AlarmState.ShowAlarm -> renderAlarm(renderState.alarm)
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun makeRequest() {
        alarmClockVM.requestAlarm()
    }

    private fun postAlarm(alarm: AlarmVo) {
        context?.let { alarmClockVM.postAlarm(alarm, it) }
    }

    /**
     * Fills the labels from the alarm's time, or from a suggested time when none is stored. For
     * example, with no stored alarm at 23:59, the next minute rolls over to 00:00.
     */
    private fun renderAlarm(alarm: AlarmVo) {
        val currentDate = Date(System.currentTimeMillis())
        var hour = 0
        var minutes = 0

        switchStatus.isChecked = alarm.activated
        val calendar = GregorianCalendar.getInstance()
        // A `dateTime` at or before the epoch counts as "not set".
        if (alarm.dateTime.time > 0) {
            calendar.time = alarm.dateTime
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minutes = calendar.get(Calendar.MINUTE)
        } else {
            // No alarm stored yet: suggest the next minute
            calendar.time = currentDate
            calendar.add(Calendar.MINUTE, 1)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minutes = calendar.get(Calendar.MINUTE)
        }
        labelHours.setTimeWithZeros(hour)
        labelMinutes.setTimeWithZeros(minutes)
        // The edit label works only while the switch is on. This runs after the labels are filled
        // because the click handler reads them.
        updateEditLabelStatus(switchStatus.isChecked)
        initListeners()
    }

    private fun updateEditLabelStatus(isAvailable: Boolean) {
        if (isAvailable) {
            // Sends the current label values as extras so the editor opens at the time shown.
            labelEdit?.setOnClickListener {
                val intent =  Intent(context, EditAlarmActivity::class.java)
                // `toInt` throws if a label holds no plain number.
                intent.putExtra("bundleHour", labelHours.text.toString().toInt())
                intent.putExtra("bundleMinutes", labelMinutes.text.toString().toInt())
                startActivityForResult(intent, EDIT_TIME_CODE)
            }
            labelEdit.setTextColor(resources.getColor(R.color.btn_alarm_clock_text))
        } else {
            labelEdit?.setOnClickListener(null)
            labelEdit.setTextColor(resources.getColor(R.color.grey_disabled))
        }
    }

    /**
     * Builds the next moment at this hour and minute, with seconds and milliseconds taken from the
     * current time. For example, at 14:30, hour 9 and minute 15 give today's 09:15. That is
     * earlier than now, so the result moves to tomorrow at 09:15.
     */
    private fun getCorrectDate(hour: Int?, minutes: Int?): Date {
        val calendarNow = Calendar.getInstance()
        val calendarAlarm = Calendar.getInstance()
        calendarNow.time = Date(System.currentTimeMillis())
        calendarAlarm.time = Date(System.currentTimeMillis())
        calendarAlarm.set(Calendar.HOUR_OF_DAY, hour ?: 0)
        calendarAlarm.set(Calendar.MINUTE, minutes ?: 0)
        // A time already passed today means tomorrow
        if (calendarAlarm.timeInMillis < calendarNow.timeInMillis) {
            calendarAlarm.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendarAlarm.time
    }
}
