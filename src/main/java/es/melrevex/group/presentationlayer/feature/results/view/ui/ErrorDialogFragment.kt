/*
 * Shows an alert dialog with the given message and one positive button, and tapping that button
 * dismisses the dialog.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import es.melrevex.group.presentationlayer.R

class ErrorDialogFragment(val message: String) : DialogFragment() {

    companion object {
        const val TAG = "ErrorDialogFragment"
    }

    /**
     * Throws IllegalStateException if the fragment has no activity when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = activity?.let {
        val builder = AlertDialog.Builder(it)
        builder
            .setMessage(message)
            .setPositiveButton(R.string.accept_autoplay) { dialog, _ -> dialog.dismiss() }
        builder.create()
    } ?: throw IllegalStateException("Activity cannot be null")

}
