/*
 * Bottom sheet that lets the user pick a search order, popularity or most recent, and hands the
 * choice back through a callback. The host builds it with newInstance, which stores an optional
 * argument bundle and the callback. The dialog opens expanded to full display height with no dim.
 * When the view is created, the bundle's "order" string preselects a row. Row taps only move the
 * highlight and the pending searchOrder, and only Apply delivers that value to the callback.
 */
package es.melrevex.group.presentationlayer.feature.search.view.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class SearchOrderFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SearchOrderFragment"

        /**
         * The bundle is read only for its "order" key ("score" or "pubdate"), and the callback is
         * kept on this instance rather than in the arguments.
         */
        fun newInstance(
            data: Bundle? = null,
            callback: (SearchOrder) -> Unit
        ): SearchOrderFragment {
            val fragment = SearchOrderFragment()
            fragment.arguments = data
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Must be assigned before Apply is tapped, since reading an unset lateinit throws; newInstance
     * always sets it.
     */
    lateinit var callback: (SearchOrder) -> Unit

    /**
     * These lookups run on first access and dereference view with !!, so they throw if touched
     * before onCreateView has returned a view; here they are first used in onViewCreated.
     */
    private val popularityContainer by lazy {
        view!!.findViewById<LinearLayout>(R.id.fragment_search_order__container__popularity)
    }
    private val popularityLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_search_order__label__popularity)
    }
    private val popularityImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_search_order__img__popularity)
    }
    private val moreRecentContainer by lazy {
        view!!.findViewById<LinearLayout>(R.id.fragment_search_order__container__more_recent)
    }
    private val moreRecentLabel by lazy {
        view!!.findViewById<TextView>(R.id.fragment_search_order__label__more_recent)
    }
    private val moreRecentImg by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_search_order__img__more_recent)
    }
    private val closeContainer by lazy {
        view!!.findViewById<FrameLayout>(R.id.fragment_search_order__container__close)
    }
    private val applyBtn by lazy {
        view!!.findViewById<Button>(R.id.fragment_search_order__btn__apply)
    }
    /**
     * Pending choice, changed only when a row is set selected and reported only on Apply; with no
     * matching argument it stays SCORE.
     */
    private var searchOrder = SearchOrder.SCORE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_search_order,
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing runs on show, once the sheet's container view exists inside the dialog;
        // bottomSheet!! throws if the design_bottom_sheet view is not found.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // Open the sheet expanded to the full display height
            bottomSheet?.layoutParams?.height = getDisplayHeight()
            bottomSheet?.requestLayout()

            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Expanded state plus a peek height equal to the full display keep the sheet from
            // resting partly open.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = getDisplayHeight()
            // A dim of 0 leaves the screen behind the sheet undarkened.
            bottomSheetDialog.window?.setDimAmount(0F)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "order" key falls back to "score"; a null bundle or any other string matches
        // no branch, so neither row is highlighted and searchOrder stays SCORE.
        when (arguments?.getString("order", "score")) {
            "score" -> setSelectedView(SearchOrder.SCORE)
            "pubdate" -> setSelectedView(SearchOrder.PUB_DATE)
        }
        // Apply reports the current choice, then dismisses; the state-loss variant still dismisses
        // if the host has already saved its state.
        applyBtn.setOnClickListener {
            callback(searchOrder)
            dismissAllowingStateLoss()
        }
        // Closing dismisses without calling the callback, so the tapped choice is discarded.
        closeContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }
        popularityContainer.setOnClickListener {
            setSelectedView(SearchOrder.SCORE)
        }
        moreRecentContainer.setOnClickListener {
            setSelectedView(SearchOrder.PUB_DATE)
        }
    }

    /**
     * Styles one row as selected and the other as unselected, so only one row is highlighted at a
     * time; any other SearchOrder value changes nothing.
     */
    private fun setSelectedView(
        order: SearchOrder
    ) {
        when (order) {
            SearchOrder.SCORE -> {
                setPopularitySelected(true)
                setMoreRecentSelected(false)
            }
            SearchOrder.PUB_DATE -> {
                setMoreRecentSelected(true)
                setPopularitySelected(false)
            }
            else -> {}
        }
    }

    /**
     * Passing false restyles the row but leaves searchOrder alone, so the other setter's true call
     * decides the value whatever the call order.
     */
    private fun setPopularitySelected(isSelected: Boolean) {
        if (isSelected) searchOrder = SearchOrder.SCORE
        popularityContainer.setBackgroundColor(
            if (isSelected)
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_search, null
                )
            else
                ResourcesCompat.getColor(
                    resources,
                    android.R.color.transparent, null
                )
        )
        popularityImg.isVisible = isSelected
        // The text appearance is applied before setTextColor, so the explicit color set below is
        // the one that shows.
        TextViewCompat.setTextAppearance(
            popularityLabel,
            if (isSelected) R.style.SearchOrderTextSelected else R.style.SearchOrderTextUnSelected
        )
        popularityImg.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                if (isSelected) R.color.search_text_selected else R.color.search_text, null
            )
        )
        popularityLabel.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (isSelected) R.color.search_text_selected else R.color.search_text, null
            )
        )
    }

    /**
     * Mirrors setPopularitySelected for the most recent row, setting searchOrder to PUB_DATE when
     * selected.
     */
    private fun setMoreRecentSelected(isSelected: Boolean) {
        if (isSelected) searchOrder = SearchOrder.PUB_DATE
        moreRecentContainer.setBackgroundColor(
            if (isSelected)
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_search, null
                )
            else
                ResourcesCompat.getColor(
                    resources,
                    android.R.color.transparent, null
                )
        )
        moreRecentImg.isVisible = isSelected
        TextViewCompat.setTextAppearance(
            moreRecentLabel,
            if (isSelected) R.style.SearchOrderTextSelected else R.style.SearchOrderTextUnSelected
        )
        moreRecentImg.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                if (isSelected) R.color.search_text_selected else R.color.search_text, null
            )
        )
        moreRecentLabel.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (isSelected) R.color.search_text_selected else R.color.search_text, null
            )
        )
    }
}
