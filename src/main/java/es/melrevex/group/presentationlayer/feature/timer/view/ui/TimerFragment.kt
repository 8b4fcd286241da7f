/*
 * Shows a timer as a bottom sheet. Two wheel pickers choose minutes (0 to 119) and seconds (0 to
 * 59), and a button hands that choice to the view model. The view model's LiveData state switches
 * the screen between picking and a running countdown. The fragment is its own coroutine scope on
 * the main thread, and each countdown state starts a one-second loop that asks the view model for
 * the minutes and seconds left and writes them into labels. The close icon is shown only when the
 * fragment built its own dialog.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dev.carrion.wheelpicker.WheelPicker
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.timer.view.adapter.TimerAdapter
import es.melrevex.group.presentationlayer.feature.timer.view.state.TimerScreenState
import es.melrevex.group.presentationlayer.feature.timer.view.state.TimerState
import es.melrevex.group.presentationlayer.feature.timer.viewmodel.TimerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named

class TimerFragment : BottomSheetDialogFragment(), CoroutineScope {
    /**
     * Parent of every coroutine launched here. It is cancelled in onDetach, so countdown loops end
     * with the fragment.
     */
    private val job = Job()

    private val timerViewModel: TimerViewModel by lazy {
        getViewModel(named("timerViewModel"))
    }

    /**
     * The Main dispatcher lets the countdown loop write to views directly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Holds the current countdown loop. Every state change cancels it first, so a new loop never
     * runs beside an old one.
     */
    private var timerJob: Job? = null

    /**
     * These lookups run on each read and give null while there is no view (the countdown may
     * tick then). Nothing is cached, so a recreated view gives its own widgets.
     */
    private val minutesRv: WheelPicker?
        get() = view?.findViewById<WheelPicker>(R.id.fragment_timer__rv__minutes)

    private val secondsRv: WheelPicker?
        get() = view?.findViewById<WheelPicker>(R.id.fragment_timer__rv__seconds)

    private val rvContainer: ConstraintLayout?
        get() = view?.findViewById<ConstraintLayout>(R.id.fragment_timer__container__rv)

    private val minutesLabel: TextView?
        get() = view?.findViewById<TextView>(R.id.fragment_timer__label__minutes)

    private val secondsLabel: TextView?
        get() = view?.findViewById<TextView>(R.id.fragment_timer__label__seconds)

    private val countdownContainer: ConstraintLayout?
        get() = view?.findViewById<ConstraintLayout>(R.id.fragment_timer__container__time_left)

    private val timerBtn: Button?
        get() = view?.findViewById<Button>(R.id.fragment_timer__btn__start_timer)

    private val imgClose: ImageView?
        get() = view?.findViewById<ImageView>(R.id.fragment_timer__img__dialog_close)

    /**
     * Set only in onCreateDialog, which runs before onViewCreated when the fragment is shown as a
     * dialog. When the fragment is embedded it stays false and the close icon is not made visible
     * here.
     */
    private var isDialog: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Pin the sheet to the bottom and drop its drag behaviour
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                    ?: throw NullPointerException("null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")
            val bottomSheetLayoutParams: CoordinatorLayout.LayoutParams =
                bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // A null behavior removes swipe-to-dismiss and dragging. The gravity then keeps the
            // sheet at the bottom edge.
            bottomSheetLayoutParams.behavior = null
            bottomSheetLayoutParams.gravity = Gravity.BOTTOM
        }
        isDialog = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_timer,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wheels get their adapters before initModel, so a ShowTimer state can read their
        // selections once the button is pressed.
        minutesRv?.init(createAdapter(TimeUnits.MINUTES))
        secondsRv?.init(createAdapter(TimeUnits.SECONDS))
        if (isDialog) imgClose?.visibility = View.VISIBLE
        imgClose?.setOnClickListener { dismissAllowingStateLoss() }

        initModel()
    }

    /**
     * Ranges are inclusive: MINUTES gives "0".."119" (120 entries) and SECONDS gives "0".."59" (60
     * entries). The click callback does nothing.
     */
    private fun createAdapter(unit: TimeUnits) =
        TimerAdapter(
            when (unit) {
                TimeUnits.MINUTES -> (0..MINUTES_LIST_SIZE).map { it.toString() }
                TimeUnits.SECONDS -> (0..SECONDS_LIST_SIZE).map { it.toString() }
            },
            unit
        ) { _, _ -> }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers afresh.
        timerViewModel.timerState.observe(
            viewLifecycleOwner,
            Observer<TimerScreenState<TimerState>> { t ->
                when (t) {
                    is TimerScreenState.ShowTimer -> showTimer()
                    is TimerScreenState.ShowCountdown -> stateShowCountdown(t.screenState)
                }
            }
        )
    }

    private fun showTimer() {
        countdownContainer?.visibility = View.GONE
        rvContainer?.visibility = View.VISIBLE
        // Stops a countdown loop left over from an earlier state.
        timerJob?.cancel()

        timerBtn?.text = getString(R.string.fragment_timer__start_countdown__btn)
        timerBtn?.setOnClickListener {
            // If either wheel or its selection is missing, the value is null and the click does
            // nothing.
            val minutes = minutesRv?.selectedItem?.toLong()
            val seconds = secondsRv?.selectedItem?.toLong()

            if (minutes != null && seconds != null) timerViewModel.setTimer(minutes, seconds)
        }
    }

    private fun stateShowCountdown(timerState: TimerState) {
        // Any other TimerState is ignored.
        if (timerState is TimerState.ShowCountdownTimer) {
            showCountDownView(timerState.time)
        }
    }

    private fun showCountDownView(time: Long) {
        countdownContainer?.visibility = View.VISIBLE
        rvContainer?.visibility = View.GONE
        timerBtn?.text = getString(R.string.fragment_timer__stop_countdown_btn)
        timerBtn?.setOnClickListener {
            timerViewModel.cancelTimer()
        }
        timerJob?.cancel()
        // The time value stays fixed for the loop. The view model works out what is left from it
        // on each tick.
        timerJob = launch {
            while (isActive) {
                val countdownValues =
                    timerViewModel.showTimerMinutesSeconds(time)

                // The loop stops once seconds are negative or both parts reach zero. Cancelling
                // its own job only takes effect at the next delay, so this pass still writes the
                // labels: 0 and 0 show as "00" "00", and then the loop ends.
                if (
                    countdownValues.second < 0 || (
                            countdownValues.first == 0 &&
                                countdownValues.second == 0
                            )
                ) {
                    timerJob?.cancel()
                }

                // Minutes below 10 get a leading zero (5 shows as "05", 119 as "119"). Seconds are
                // always two digits.
                minutesLabel?.text = if (countdownValues.first < 10)
                    "%02d".format(countdownValues.first)
                else countdownValues.first.toString()
                secondsLabel?.text =
                    "%02d".format(countdownValues.second)
                delay(TimerViewModel.MILLIS_IN_SECOND)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the parent job, so this scope can run no more coroutines after detach.
        job.cancel()
    }

    enum class TimeUnits {
        MINUTES,
        SECONDS
    }

    companion object {
        const val TAG = "TimerFragment"
        const val MINUTES_LIST_SIZE = 119
        const val SECONDS_LIST_SIZE = 59

        /**
         * Passes data straight through as the arguments; it may be null.
         */
        fun newInstance(data: Bundle? = null) = TimerFragment().apply { arguments = data }
    }
}
