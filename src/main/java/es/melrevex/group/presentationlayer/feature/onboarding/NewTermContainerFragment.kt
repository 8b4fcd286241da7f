/*
 * Shows one child fragment, supplied through `content`, inside a bottom sheet dialog that fills
 * the whole display height. onViewCreated puts that child into the layout's container with the
 * child fragment manager. onCreateDialog adds a show listener that sizes and expands the sheet and
 * tints the activity status bar. The overridden setCancelable switches outside-tap cancelling and
 * swipe-to-hide on the sheet's Material views.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class NewTermContainerFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "NewTermContainerFragment"

        fun newInstance() = NewTermContainerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_term_container, container, false)
    }

    /**
     * The fragment hosted in the sheet. It is read only in onViewCreated, so it must be set before
     * the view is created. If it is null, no transaction is committed and the container stays
     * empty.
     */
    var content: Fragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            content?.let {
                // Using replace swaps out any fragment already in the container slot instead of
                // stacking a second one on top.
                replace(R.id.fragment_new_term_container__content, it).commit()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast to BottomSheetDialog is needed for the show listener's findViewById on the
        // Material sheet frame.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet is stretched to the full display height, expanded and made non-cancelable
        dialog.setOnShowListener { d: DialogInterface ->
            val bottomSheetDialog: BottomSheetDialog = d as BottomSheetDialog

            // design_bottom_sheet is the frame the Material library wraps the content in. Its
            // layout params control the sheet height.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.layoutParams?.height = getDisplayHeight()
            bottomSheet?.requestLayout()

            // The `!!` throws if the frame was not found, even though the lines above tolerate
            // null.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With the peek height equal to the display height, a collapsed sheet sits at the same
            // height as the expanded one.
            bottomSheetBehavior.peekHeight = getDisplayHeight()
            // When the fragment is detached from a context or activity, tinting is skipped.
            context?.let { c ->
                activity?.window?.apply {
                    statusBarColor = ContextCompat.getColor(c, R.color.colorPrimary)
                }
            }

            dialog.setCancelable(false)
        }
        return dialog
    }

    /**
     * Looks up the sheet's views on the dialog's decor view. If no dialog exists yet, both lookups
     * return null and the call changes nothing.
     */
    override fun setCancelable(cancelable: Boolean) {
        val dialog = getDialog()
        val touchOutside: View? = dialog?.window?.decorView?.findViewById(com.google.android.material.R.id.touch_outside)
        val designBottomSheet: View? = dialog?.window?.decorView?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

        if (cancelable) {
            touchOutside?.setOnClickListener {
                // The isShowing check keeps a tap from cancelling a dialog that is already
                // dismissed.
                if (dialog != null && dialog.isShowing) {
                    dialog.cancel()
                }
            }
            designBottomSheet?.let {
                val behavior = BottomSheetBehavior.from(designBottomSheet)
                behavior.isHideable = true
            }
        } else {
            // Clearing the listener means outside taps no longer cancel through this path. Setting
            // isHideable to false stops the sheet from being swiped away.
            touchOutside?.setOnClickListener(null)
            designBottomSheet?.let {
                val behavior = BottomSheetBehavior.from(designBottomSheet)
                behavior.isHideable = false
            }
        }
    }
}
