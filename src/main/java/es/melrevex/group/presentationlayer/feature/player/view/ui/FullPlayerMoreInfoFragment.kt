/*
 * Shows a news item's program, title, date and body in a bottom sheet that fills the display
 * height. onViewCreated subscribes to the view model's detailState, and each onResume asks the
 * view model to load the detail named by the "url_detail" argument. A Loading state shows the
 * progress bar, while a Render state hides it and either fills the labels or logs the failure.
 * Creating the dialog gives the activity status bar a sheet colour, and onDismiss sets it back to
 * colorPrimary.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmBottomSheetDialogFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.DetailNewsVo
import es.melrevex.group.presentationlayer.feature.player.view.ui.state.FullPlayerMoreInfoState
import es.melrevex.group.presentationlayer.feature.player.view.ui.viewmodel.FullPlayerMoreInfoViewModel
import es.melrevex.group.presentationlayer.utils.dateFormat
import es.melrevex.group.presentationlayer.utils.getDisplayHeight

class FullPlayerMoreInfoFragment :
    BaseMvvmBottomSheetDialogFragment<FullPlayerMoreInfoViewModel, DetailNewsLayerBridge, FullPlayerMoreInfoState>() {

    override fun getViewModelClass() = FullPlayerMoreInfoViewModel::class.java

    override fun getViewInstance(): BottomSheetDialogFragment = this

    private val fullplayerMoreInfoVM by lazy { viewModelInstance }

    /**
     * These lookups run once, on first access, and are then cached for the fragment instance;
     * view!! throws if one is first read while the fragment has no view.
     */
    private val loadingPb by lazy { view!!.findViewById<ProgressBar>(R.id.fragment_extended_info_media__pb) }
    private val lessInfoContainer by lazy { view!!.findViewById<FrameLayout>(R.id.fragment_extended_info_media__container__less_info) }
    private val programLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_extended_info_media__label__program) }
    private val titleLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_extended_info_media__label__title) }
    private val dateLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_extended_info_media__label__date) }
    private val bodyLabel by lazy { view!!.findViewById<TextView>(R.id.fragment_extended_info_media__label__body) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_extended_info_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet requests the detail again.
        initView()

        // Tapping the less-info area closes the sheet; dismissAllowingStateLoss still dismisses
        // after the host has saved its state.
        lessInfoContainer.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only while the base class builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded at display height, without dimming and without drag behaviour
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Sizing the sheet container to the display height makes it cover the screen rather
            // than wrap its content.
            bottomSheet?.layoutParams?.height = getDisplayHeight()
            bottomSheet?.requestLayout()
            // bottomSheet!! throws if the dialog has no design_bottom_sheet view; giving the peek
            // height the display height makes the collapsed size the same as the expanded one.
            BottomSheetBehavior.from(bottomSheet!!).let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.setPeekHeight(getDisplayHeight())
            }

            bottomSheetDialog.window?.setDimAmount(0f)

            (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
        }

        // The status bar is recoloured when the dialog is built; with no context attached this
        // step is skipped.
        context?.let { context ->
            activity?.window?.setStatusBarColor(
                ContextCompat.getColor(context, R.color.bg_player_more_info_statusbar)
            )
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Puts back the colorPrimary status bar set aside in onCreateDialog, again only while a
        // context is attached.
        context?.let { context ->
            activity?.window?.setStatusBarColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
        }
    }


    private fun initModel(){
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        fullplayerMoreInfoVM.detailState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
            }
        })
    }

    private fun initView(){
        arguments?.let {
            // A missing or empty url makes no request, so no state is pushed and the labels keep
            // their layout text.
            if (!it.getString("url_detail").isNullOrEmpty()) {
                fullplayerMoreInfoVM.requestDetail(it.getString("url_detail")!!)
            }
        }
    }

    private fun processRenderState(state: FullPlayerMoreInfoState) {

        // The progress bar is hidden for both success and error renders.
        loadingPb?.visibility = View.GONE

        when (state) {
            is FullPlayerMoreInfoState.ShowDetails -> {
                // A null details value leaves every label as it was.
                if (state.details != null){
                    renderDetail(state.details)
                }
            }
            is FullPlayerMoreInfoState.ShowError -> renderError(state.failure)
        }
    }

    private fun loading() {
        loadingPb?.visibility = View.VISIBLE
    }


    private fun renderDetail(details: DetailNewsVo?){
        details?.let {
            // Each field is applied only when present and non-empty; otherwise its label keeps its
            // earlier text. Text is parsed as HTML in legacy mode, so markup becomes styled spans.
            if (!it.title.isNullOrEmpty()) {
                this.titleLabel.text =
                    HtmlCompat.fromHtml(it.title.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            if (!it.textField.isNullOrEmpty()) {
                this.bodyLabel.text =
                    HtmlCompat.fromHtml(
                        it.textField,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }

            if (it.theme?.name?.isNotEmpty() == true){
                this.programLabel.text =
                    HtmlCompat.fromHtml(
                        it.theme.name,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }

            // The date string is reformatted with the pattern held in the date_day_month_text_year
            // resource.
            if (!it.publicationDate.isNullOrEmpty()){
                this.dateLabel.text =
                    it.publicationDate.dateFormat(getString(R.string.date_day_month_text_year))

            }

        }
    }

    private fun renderError(failure: FailureVo) {
        // Failures are only written to the log; the sheet shows nothing for them.
        Log.w("DetailNewsFragment", "FAILURE: $failure")
    }

    companion object {
        const val TAG = "FullPlayerInfoFragment"
        /**
         * With no data bundle the fragment has no arguments, so initView never requests a detail.
         */
        fun newInstance(data: Bundle? = null): FullPlayerMoreInfoFragment {
            return FullPlayerMoreInfoFragment().apply {
                this.arguments = data
            }
        }
    }

}
