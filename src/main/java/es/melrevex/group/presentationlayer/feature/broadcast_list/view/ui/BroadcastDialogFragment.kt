/*
 * Shows a bottom sheet that fills the display height and hosts a BroadcastListFragment, then
 * passes the station picked there on to the caller. The caller sets broadcastType, selected and
 * callback before showing the sheet. onViewCreated hands them to the list, and the list's picks go
 * through setBroadcast, which calls callback and then dismisses the sheet. While the sheet is
 * shown the activity status bar is colorPrimary, and onDismiss sets it to transparent.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui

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
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class BroadcastDialogFragment : BottomSheetDialogFragment() {

    /**
     * When this is null, onViewCreated adds no list, so the sheet stays empty.
     */
    var broadcastType: BroadcastListFragment.BroadcastType? = null

    var selected: StationItemVo? = null

    /**
     * This uses requireView, so it can only be read after onCreateView has returned a view; lazy
     * keeps that first container for the fragment's lifetime.
     */
    private val listFragmentContainer by lazy {
        requireView().findViewById<FrameLayout>(R.id.fragment_dialog_broadcasts__container__list_broadcast)
    }

    /**
     * The default does nothing, so a pick made when no caller has set a callback only dismisses
     * the sheet.
     */
    var callback: (StationItemVo) -> Unit = {}

    companion object{

        const val TAG = "BroadcastDialogFragment"

        fun newInstance() : BroadcastDialogFragment =
            BroadcastDialogFragment()


    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {

            // This runs each time the dialog is shown, once the design_bottom_sheet frame exists.
            // The frame height and peekHeight are both set to the display height, so the sheet
            // opens at full height and not at a partial peek.
            setOnShowListener {

                (it as BottomSheetDialog).findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.layoutParams?.height = getDisplayHeight()

                // Without this call the new height set on layoutParams does not take effect.
                it.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.requestLayout()

                val layout = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

                val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout?>(layout!!).apply {

                    state = BottomSheetBehavior.STATE_EXPANDED

                    peekHeight = getDisplayHeight()

                }

                window?.apply {

                    // A dim of zero leaves the content behind the sheet undimmed.
                    setDimAmount(0.0f)

                }

                this@BroadcastDialogFragment.context?.let { context ->
                    activity?.window?.apply {
                        statusBarColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    }
                }
            }
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)

        context?.let { context ->

            activity?.window?.apply {

                statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)

            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =

        inflater.inflate(R.layout.fragment_dialog_broadcasts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // selected is read here, so it must be set before the view is created for the list to
        // receive it.
        broadcastType?.let { type ->

            setBroadcastListFragment(BroadcastListFragment.newInstance(type).apply {

                callback = this@BroadcastDialogFragment::setBroadcast

                selected = this@BroadcastDialogFragment.selected

            })

        }
    }

    private fun setBroadcast(station: StationItemVo) {

        // The callback runs before dismissal, so the receiver handles the station while this sheet
        // is still attached.
        callback.invoke(station)

        dismissAllowingStateLoss()

    }

    private fun setBroadcastListFragment(fragment: Fragment) {

        childFragmentManager
            .beginTransaction()
            .apply {
                // replace removes any list already in the container, so the sheet only ever holds
                // one.
                replace(listFragmentContainer.id, fragment)
            }
            .commitAllowingStateLoss()
    }

}
