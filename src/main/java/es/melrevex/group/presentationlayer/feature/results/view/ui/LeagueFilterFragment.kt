/*
 * A bottom sheet for picking one league from a list and handing it back through a callback.
 * newInstance stores the optional bundle as arguments and sets the callback. onViewCreated fills
 * the list from that bundle's "filter_leagues" and "league" entries. Row taps reach selectedLeague
 * through the adapter's action lambda, and the apply button passes that league to the callback
 * only if a row was tapped, then closes the sheet. The sheet opens expanded to the display height,
 * with no dim behind it.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.LeagueFilterAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.LeagueFilterActionView
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class LeagueFilterFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "LeagueFilterFragment"

        fun newInstance(data: Bundle? = null, callback: (LeagueItemVo) -> Unit) =
            LeagueFilterFragment().apply {
                arguments = data
                this.callback = callback
            }
    }

    /**
     * This must be set before apply is pressed after a row tap, or reading it throws; newInstance
     * sets it.
     */
    lateinit var callback: (LeagueItemVo) -> Unit

    /**
     * These lazy lookups read view!!, so they must be touched only after onCreateView has returned
     * a view, and they keep the first result.
     */
    private val contentRv by lazy { view!!.findViewById<RecyclerView>(R.id.fragment_filter_leagues__rv__content) }
    private val closeBtn by lazy { view!!.findViewById<FrameLayout>(R.id.fragment_filter_leagues__container__close) }
    private val applyBtn by lazy { view!!.findViewById<Button>(R.id.fragment_filter_leagues__btn__apply) }
    /**
     * Only the adapter's ItemClickAction assigns this in this class, and the apply button checks
     * isInitialized before it is used.
     */
    lateinit var selectedLeague: LeagueItemVo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_leagues, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val dialog = it as BottomSheetDialog
                // Finds the Material bottom sheet container so its height and peek height can be
                // forced to the display height, and the window dim is then set to zero.
                val view = dialog
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                view?.apply {
                    layoutParams?.height = getDisplayHeight()
                    requestLayout()
                }
                // Open the sheet fully expanded at screen height
                BottomSheetBehavior.from(view!!).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = getDisplayHeight()
                }
                dialog.window?.setDimAmount(0.0f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the list gets no layout manager, adapter or divider, and only the two
        // buttons are wired.
        arguments?.let {
            contentRv.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                if (rv.adapter == null) {
                    rv.adapter = createAdapter()
                }
                val itemDecorator = CustomItemDecoration(
                    ContextCompat.getDrawable(
                        rv.context,
                        R.drawable.divider_menu
                    )
                )
                rv.addItemDecoration(itemDecorator)
            }

            // A missing or empty league list leaves the adapter with the empty list it was created
            // with.
            if (it.containsKey("filter_leagues")) {
                it.getParcelableArrayList<LeagueItemVo>("filter_leagues")
                    ?.let { list ->
                        if (list.isNotEmpty()) {
                            (contentRv.adapter as? LeagueFilterAdapter)?.updateData(list)
                        }
                    }
            }

            // A saved league is marked as selected in the adapter, and nothing is selected if the
            // key is absent or its value is null.
            if (it.containsKey("league")) {
                val selected = it.getParcelable<LeagueItemVo>("league")
                selected?.let { league ->
                    (contentRv.adapter as? LeagueFilterAdapter)?.setSelected(league)
                }
            }
        }

        applyBtn.setOnClickListener {
            // If no row was tapped, the callback is skipped and the sheet just closes.
            if (::selectedLeague.isInitialized) {
                callback(selectedLeague)
            }
            // Dismissing with state loss allowed avoids an exception if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }

        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    /**
     * The adapter starts with an empty list; only ItemClickAction changes selectedLeague, and
     * every other action is ignored.
     */
    private fun createAdapter() = LeagueFilterAdapter(arrayListOf()) {
        when (it) {
            is LeagueFilterActionView.ItemClickAction -> selectedLeague = it.itemVo
            else -> {}
        }
    }

}
