/*
 * Shows a modal subscribe dialog that reports accept or cancel to a listener and then dismisses
 * itself. newInstance sets the listener. After the system recreates the fragment, onCreateView
 * looks for one in the host instead. Both click handlers check that a listener is set, so the
 * dialog still closes when there is none. Back presses and outside touches are disabled, so only
 * the two controls can close it.
 */
package es.melrevex.group.presentationlayer.feature.subscription.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import es.melrevex.group.presentationlayer.R

class SubscribeDialogFragment : DialogFragment() {

    interface SubscribeDialogClickEvent {
        fun onAccept()
        fun onCancel()
    }

    /**
     * Set through newInstance; a fragment recreated by the system after a configuration
     * change takes it from a host that implements the interface, if there is one.
     */
    lateinit var eventListener: SubscribeDialogClickEvent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = inflater.inflate(R.layout.dialog_subscribe, container, false)
        // Checks the parent fragment before the activity. If neither implements the interface, the
        // listener stays unset.
        if (!::eventListener.isInitialized) {
            (parentFragment as? SubscribeDialogClickEvent ?: activity as? SubscribeDialogClickEvent)?.let { eventListener = it }
        }


        dialog.findViewById<Button>(R.id.dialog_subscribe__btn__accept).setOnClickListener {
            // The guard avoids reading an unset lateinit listener, which would throw.
            if (::eventListener.isInitialized) eventListener.onAccept()
            dismiss()
        }

        dialog.findViewById<TextView>(R.id.dialog_subscribe__label__cancel).setOnClickListener {
            if (::eventListener.isInitialized) eventListener.onCancel()
            dismiss()
        }
        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Together with setCancelable, this leaves accept and cancel as the only ways out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Sets the window to full width with wrap-content height. It is done in onStart because
        // the dialog's window only exists once the dialog is created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        const val TAG = "SubscribeDialogFragment"

        fun newInstance(eventListener: SubscribeDialogClickEvent): SubscribeDialogFragment {
            val dialogFragment = SubscribeDialogFragment()
            dialogFragment.eventListener = eventListener
            return dialogFragment
        }
    }

}
