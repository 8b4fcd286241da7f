/*
 * Shows live information in a bottom sheet dialog that opens expanded and grows to a fixed share
 * of the screen height. On view creation it observes the shared view model's container state,
 * gives the view model a dismiss hook, then asks it for live info. Each rendered state swaps one
 * child fragment into a single container: a simple info view, a detailed view that receives the
 * live data, or an error view whose retry sends the request again.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.ui

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.feature.info_live.view.state.LiveContainerState
import es.melrevex.group.presentationlayer.feature.info_live.viewmodel.LiveContainerViewModel
import es.melrevex.group.presentationlayer.utils.showErrorView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.named

class LiveContainerFragment : BottomSheetDialogFragment() {

  /**
   * Resolved lazily through Koin with the "liveViewModel" qualifier, so the fragment uses a shared
   * instance rather than one of its own.
   */
  private val liveViewModel: LiveContainerViewModel by
      lazy { getSharedViewModel(named("liveViewModel")) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before the dialog is built, for the custom sheet theme to apply.
    setStyle(
        STYLE_NORMAL,
        es.melrevex.group.presentationlayer.R.style.CustomBottomSheetDialogTheme
    )
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet view exists only once the dialog is shown, so sizing is done in the show listener;
    // if the cast or lookup yields null, the sheet keeps its default size.
    dialog.setOnShowListener { di ->
      val dialog = di as? BottomSheetDialog
      val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      if (bottomSheet != null) {
        // Uses the whole screen's height, not the window's; for example, 2000 px × 0.7 gives 1400
        // px.
        val height = (Resources.getSystem().displayMetrics.heightPixels * MAX_HEIGHT).toInt()
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onSlide(bottomSheet: View, slideOffset: Float) {
          }

          override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
              BottomSheetBehavior.STATE_EXPANDED -> {
                // The new height is applied only when the sheet reaches the expanded state.
                behavior.peekHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.layoutParams.height = height
                bottomSheet.invalidate()
              }
            }
          }
        })
        // Forcing the expanded state here fires the callback above, so the sheet opens at the
        // capped height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(
      es.melrevex.group.presentationlayer.R.layout.fragment_live_container,
      container,
      false
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initModel()
  }

  private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))

  private fun initModel() {
    // Tied to the view lifecycle, so updates stop when the view is destroyed; only Render states
    // draw anything.
    liveViewModel.liveContainerState.observe(viewLifecycleOwner) { screenState ->
      when (screenState) {
        is ScreenState.Render -> {
          processRenderState(screenState.renderState)
        }
        else -> {}
      }
    }
    liveViewModel.dismissCallback = {
      dismissCallback()
    }
    // Runs after the observer and dismiss hook are set, so the response is rendered and the view
    // model can close the sheet.
    makeRequest()
  }

  /**
   * Process what the user is going to see in the current screen
   */
  private fun processRenderState(renderState: LiveContainerState) {
    if (renderState is LiveContainerState.ShowLive) {
      renderLiveInfo(renderState.live)
    } else if (renderState is LiveContainerState.ShowError) {
      renderError(renderState.failure)
    }
  }

  /**
   * Render current live information
   */
  private fun renderLiveInfo(liveInfo: LiveVo) {
    // The simple view is used only when there is no on-air stream list (null or empty) and no
    // station is selected; otherwise the detailed view gets the live data.
    if (liveInfo.metadata?.streams?.onTheAir.isNullOrEmpty() && currentLiveManager.selectedStation == null) {
      Log.d(TAG, "Streams: ${liveInfo.metadata?.title}")
      renderOneLive()
    } else {
      renderMoreLive(liveInfo)
    }
  }

  /**
   * Render an error view that lets the user retry the request
   */
  private fun renderError(failure: FailureVo) {
    Log.w(TAG, "FAILURE: $failure")
    // Skipped once the fragment is detached from its context; the retry sends the same request
    // again.
    context?.let { context -> context.showErrorView(view) { makeRequest() } }
  }

  /**
   * Method to make a live request
   */
  private fun makeRequest() = liveViewModel.requestLiveInfo()

  private fun renderOneLive() {
    childFragmentManager.beginTransaction().apply {
      // Replacing into the same container removes whichever child fragment an earlier render
      // added.
      replace(
          es.melrevex.group.presentationlayer.R.id.fragment_live__container__info,
          LiveInfoFragment.newInstance(),
          "LiveInfoFragment"
      )
      commit()
    }
  }

  private fun renderMoreLive(liveInfo: LiveVo) {
    // The live data is passed under the "live_audio" key.
    childFragmentManager
        .beginTransaction()
        .replace(
            es.melrevex.group.presentationlayer.R.id.fragment_live__container__info,
            LiveMoreFragment.newInstance(
                bundleOf(
                    "live_audio" to liveInfo
                )
            ),
            "LiveMoreFragment"
        )
        .commit()
  }


  /**
   * Close current BottomSheet
   */
  private fun dismissCallback() = dismissAllowingStateLoss()

  companion object {
    const val TAG = "LiveContainerFragment"

    // Works out to 0.7, so the expanded sheet takes 70% of the screen height.
    private const val MAX_HEIGHT = ((70.0 * 1.0) / 100.0)

    // A null bundle leaves the fragment without arguments.
    fun newInstance(data: Bundle? = null) = LiveContainerFragment().apply {
      arguments = data
    }
  }
}
