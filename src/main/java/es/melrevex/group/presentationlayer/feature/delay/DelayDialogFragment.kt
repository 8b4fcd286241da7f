/*
 * Shows a dialog for picking a delay in half-second steps and, while a delay runs, a countdown of
 * the seconds left. The view model's delay state decides which layout is visible. The list state
 * shows the picker with save and cancel, the timer state shows the remaining time and a close
 * button, and the end state dismisses the dialog and resets that state. The chosen value lives in
 * delayMillis: it is set from the arguments or from adapter clicks, and save passes it to the
 * listener and to the view model. newInstance sets the listener and arguments before onCreateView
 * reads them.
 */
package es.melrevex.group.presentationlayer.feature.delay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.setVisibility

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class DelayDialogFragment: DialogFragment(), DelayAdapter.DelayAdapterClickEvent {

    /**
     * The named qualifier picks which Koin definition of DelayViewModel is injected.
     */
    private val delayViewModel: DelayViewModel by viewModel(named("delayViewModel"))
    lateinit var listener: DelayDialogClickEvent
    /**
     * Milliseconds of the current selection: zero until set from the arguments or by an item
     * click, and read only by save.
     */
    var delayMillis: Long = 0L
    lateinit var contentRv: RecyclerView
    lateinit var titleLabel: TextView
    lateinit var saveLabel: TextView
    lateinit var cancelLabel: TextView
    lateinit var closeImg: ImageView
    lateinit var delayDescriptionLabel: TextView
    lateinit var timeUnitLabel: TextView
    lateinit var timeRemainLabel: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_delay, container, false).apply {
        titleLabel = findViewById(R.id.dialog_delay__label__title)
        delayDescriptionLabel = findViewById(R.id.dialog_delay__label__delay_description)
        timeUnitLabel = findViewById(R.id.dialog_delay__label__time_unit)
        timeRemainLabel = findViewById(R.id.dialog_delay__label__remain)
        contentRv = findViewById(R.id.dialog_delay__rv)
        saveLabel = findViewById(R.id.dialog_delay__label__save)
        cancelLabel = findViewById(R.id.dialog_delay__label__cancel)
        closeImg = findViewById(R.id.dialog_delay__img__close)

        // Preparamos el adapter y la lista
        val delays = arrayListOf<Double>()
        // The range 0..120 is inclusive, so the list holds 242 entries, 0.0 through 120.5, and a
        // value of s seconds sits at index s × 2.
        for (i in 0..MAX_DELAY_TIME) {
            delays.add(i.toDouble())
            delays.add(i.toDouble() + HALF_SECOND)
        }

        val bundle = arguments
        val layoutManager = LinearLayoutManager(this@DelayDialogFragment.context, RecyclerView.VERTICAL, false)

        val itemClickPosition = if (bundle != null && bundle.containsKey(KEY_BUNDLE_DELAY)) {
            val delay = bundle.getLong(KEY_BUNDLE_DELAY)
            // Example: 2500 ms gives 2.5 s × 2 = index 5, which matches the order of the list
            // built above.
            val itemClickPosition = (delay.toDouble()/ MILLIS_IN_SECOND * POSITION_MULTIPLIER).toInt()
            delayMillis = delay

            // When the caller marks the delay as active, the stored delay is passed to the view
            // model again as the dialog opens. The cast requires the host to be MainActivity.
            if (bundle.getBoolean(KEY_BUNDLE_DELAY_ACTIVE, false)) {
                delayViewModel.changeDelay(delay, this@DelayDialogFragment.context as MainActivity)
            }

            itemClickPosition
        } else 0

        val adapter = DelayAdapter(delays, itemClickPosition, this@DelayDialogFragment)

        contentRv.adapter = adapter
        contentRv.layoutManager = layoutManager

        // Scroll to the preselected delay
        contentRv.smoothScrollToPosition(itemClickPosition)

        saveLabel.setOnClickListener {
            // The listener is not kept in the arguments, so it is unset unless newInstance
            // assigned it. This check skips the callback in that case instead of throwing.
            if (::listener.isInitialized) listener.onDelayClick(delayMillis)
            delayViewModel.changeDelay(delayMillis, this@DelayDialogFragment.context as MainActivity)
        }
        cancelLabel.setOnClickListener {
            dismiss()
        }
        closeImg.setOnClickListener {
            dismiss()
        }

        // Using viewLifecycleOwner removes the observer when this view is destroyed, so state
        // changes never reach views from a previous layout.
        delayViewModel.getDelayState().observe(viewLifecycleOwner, Observer {
            when(it) {
                is DelayState.ShowDelayList -> {
                    setTimerListView()
                }
                is DelayState.ShowDelayTimer -> {
                    setRemainTimerView(it.delayTime)
                }
                is DelayState.ShowEndDelay -> {
                     timerEnded()
                }
            }
        })
    }

    private fun setRemainTimerView(delayTime: Int) {
        timeUnitLabel.setVisibility(true)
        timeRemainLabel.setVisibility(true)
        contentRv.setVisibility(false)
        saveLabel.setVisibility(false)
        cancelLabel.setVisibility(false)
        delayDescriptionLabel.setVisibility(true)
        closeImg.setVisibility(true)
        titleLabel.text = getString(R.string.label_delay_title)
        timeRemainLabel.setText(delayTime.toString())
    }

    private fun setTimerListView() {
        timeUnitLabel.setVisibility(false)
        timeRemainLabel.setVisibility(false)
        contentRv.setVisibility(true)
        saveLabel.setVisibility(true)
        cancelLabel.setVisibility(true)
        delayDescriptionLabel.setVisibility(false)
        closeImg.setVisibility(false)
        titleLabel.text = getString(R.string.label_choose_delay)
    }

    private fun timerEnded() {
        this.dismiss()
        delayViewModel.resetDelayState()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the size is set here: full
        // width, with height wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onItemClick(delay: Double) {
        // Example: a click on 1.5 stores 1500 ms. Nothing is sent until save is pressed.
        delayMillis = (delay * MILLIS_IN_SECOND).toLong()
    }

    interface DelayDialogClickEvent {
        fun onDelayClick(delay: Long)
    }

    companion object {
        fun newInstance(listener: DelayDialogClickEvent, delay: Long?, isDelayActive: Boolean) : DelayDialogFragment {
            return DelayDialogFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    // A null delay becomes 0, so the key is always present and the list opens at
                    // the 0-second item.
                    putLong(KEY_BUNDLE_DELAY, delay?: 0)
                    putBoolean(KEY_BUNDLE_DELAY_ACTIVE, isDelayActive)
                }
            }
        }

        const val TAG = "DelayDialogFragment"
        const val MILLIS_IN_SECOND = 1000.0
        const val MAX_DELAY_TIME = 120
        const val KEY_BUNDLE_DELAY = "delay"
        const val KEY_BUNDLE_DELAY_ACTIVE = "delayActive"
        const val HALF_SECOND = 0.5
        const val POSITION_MULTIPLIER = 2
    }
}
