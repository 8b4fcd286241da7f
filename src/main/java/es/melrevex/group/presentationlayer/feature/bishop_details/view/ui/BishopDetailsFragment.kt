/*
 * Shows the detail screen for one bishop whose item arrives in the fragment arguments.
 * onViewCreated reads that item, subscribes to the view model's state and fires the detail
 * request, then fills the header from the item and sets up the collapsing toolbar. A Loading state
 * shows the progress bar. A Render state hides it and either shows the HTML bio or an error view
 * whose retry runs the same request again. The binding is cleared in onDestroyView, which is why
 * every view access uses safe calls.
 */
package es.melrevex.group.presentationlayer.feature.bishop_details.view.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.databinding.FragmentBishopDetailsBinding
import es.melrevex.group.presentationlayer.domain.BishopDetailVo
import es.melrevex.group.presentationlayer.domain.BishopItemVo
import es.melrevex.group.presentationlayer.feature.bishop_details.view.state.BishopDetailsState
import es.melrevex.group.presentationlayer.feature.bishop_details.viewmodel.BishopDetailsViewModel
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.fromHtml
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.showErrorView

class BishopDetailsFragment :
    BaseMvvmFragment<BishopDetailsViewModel, BishopDetailsDomainLayerBridge, BishopDetailsState>() {
    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    private var binding: FragmentBishopDetailsBinding? = null
    /**
     * Read from the arguments in onViewCreated; if the key is absent it stays null, and the name,
     * position and URL then fall back to null or an empty string.
     */
    private var bishopItem: BishopItemVo? = null
    /**
     * Lazy, so the base class's viewModelInstance is first read in initModel, once the view
     * exists.
     */
    private val bishopDetailsVM: BishopDetailsViewModel by lazy {
        viewModelInstance
    }
    override fun getViewModelClass(): Class<BishopDetailsViewModel> = BishopDetailsViewModel::class.java
    override fun getViewInstance(): Fragment = this

    companion object {
        const val TAG = "BishopDetailsFragment"

        fun newInstance(data: Bundle? = null): BishopDetailsFragment {
            val instance = BishopDetailsFragment()
            // let is called without a safe call, so its block runs even for null and simply
            // assigns null arguments.
            data.let { instance.arguments = data }
            return instance
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBishopDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the caller puts into the bundle given to newInstance.
        bishopItem = arguments?.getParcelable<BishopItemVo>("bishop_details")
        // The item must be read before this call, because both the request and initView depend on
        // it.
        initModel()
        initView()
        setToolbar()
        setMarginToolbar()
        setCollapsingToolbar()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner ends delivery at onDestroyView; a re-created view
        // subscribes again.
        bishopDetailsVM.bishopDetailState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ScreenState.Render -> processRenderState(state.renderState)
                is ScreenState.Loading -> showLoading(true)
            }
        })

        // Runs on every onViewCreated, so a view re-created from the back stack requests the bio
        // again.
        makeRequest()
    }

    private fun setToolbar() {
        val fragmentManager = activity?.supportFragmentManager
        // With no activity attached, the back arrow gets no click listener.
        fragmentManager?.let { manager ->
            binding?.fragmentBishopDetailsToolbarBack?.setOnClickListener { manager.popBackStack() }
        }
    }

    // Pushes the toolbar down by the top inset of the visible window frame
    private fun setMarginToolbar() {
        val rectangle = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rectangle)
        // The cast requires the toolbar's layout params to be CollapsingToolbarLayout params.
        val toolbarLayoutParams =
            binding?.fragmentBishopDetailsToolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Only the top margin changes; for example, a visible frame whose top is at 63 px gives a
        // 63 px top margin.
        toolbarLayoutParams.setMargins(
            toolbarLayoutParams.leftMargin,
            rectangle.top,
            toolbarLayoutParams.rightMargin,
            toolbarLayoutParams.bottomMargin
        )
        // Assigning the params back is what applies the new margin to the view.
        binding?.fragmentBishopDetailsToolbar?.layoutParams = toolbarLayoutParams
    }

    private fun setCollapsingToolbar() {
        binding?.fragmentBishopDetailsCollapsingToolbar?.title = bishopItem?.name

        // The expanded title is transparent because the header label already shows the name.
        binding?.fragmentBishopDetailsCollapsingToolbar?.setExpandedTitleColor(
            ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        )
        binding?.fragmentBishopDetailsCollapsingToolbar?.setCollapsedTitleTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.program_details_toolbar_text, null
            )
        )

        binding?.fragmentBishopDetailsAppbar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Set from the first callback and cached afterwards; -1 means not yet measured, and a
            // null layout caches 0.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout?.totalScrollRange ?: 0
                }
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range.
                // With a range of 600, an offset of -600 sums to 0 and takes the collapsed branch,
                // while -300 sums to 300 and stays expanded.
                if (scrollRange + verticalOffset <= 0) {
                    binding?.fragmentBishopDetailsToolbarTitle?.text = bishopItem?.name
                    binding?.fragmentBishopDetailsToolbarBack?.setBackgroundColor(
                        ResourcesCompat.getColor(resources, android.R.color.transparent, null)
                    )
                    binding?.fragmentBishopDetailsToolbarBack?.imageTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources, R.color.program_details_back_tint_collapsed, null
                        )
                    )
                } else {
                    // While expanded, the toolbar title is blanked and the back button gets a
                    // filled background with the expanded tint.
                    binding?.fragmentBishopDetailsToolbarTitle?.text = " "
                    binding?.fragmentBishopDetailsToolbarBack?.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.program_details_back_bg, null)
                    )
                    binding?.fragmentBishopDetailsToolbarBack?.imageTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources, R.color.program_details_back_tint_expanded, null
                        )
                    )
                }
            }
        })
    }

    private fun initView() {
        // Only the first media entry is considered; an empty or null list yields no media.
        val media = MediaUtils.Presset.getBestMedia(bishopItem?.media?.firstOrNull()?.media)
        binding?.fragmentBishopDetailsContainerResume?.fragmentBishopDetailsImgHeader?.loadWithGlide(
            media?.image,
            placeHolder = R.drawable.ic_logo
        )
        binding?.fragmentBishopDetailsContainerResume?.fragmentBishopDetailsLabelName?.text =
            bishopItem?.name

        binding?.fragmentBishopDetailsContainerResume?.fragmentBishopDetailsLabelPosition?.text =
            bishopItem?.position
    }

    private fun makeRequest() {
        // If the item or its URL is missing, an empty string is sent.
        bishopDetailsVM.requestBishopDetails(bishopItem?.contentApiUrl ?: "")
    }

    private fun showLoading(show: Boolean) {
        // Only a Loading state passes true; every render state hides the bar first through
        // processRenderState.
        if (show) {
            binding?.fragmentBishopDetailsPbLoading?.visibility = View.VISIBLE
        } else {
            binding?.fragmentBishopDetailsPbLoading?.visibility = View.GONE
        }
    }

    private fun processRenderState(renderState: BishopDetailsState) {
        showLoading(false)
        when (renderState) {
            is BishopDetailsState.ShowBishopDetails -> renderDetails(renderState.detail)
            is BishopDetailsState.ShowError -> renderError(renderState.failure)
        }
    }

    private fun renderDetails(detail: BishopDetailVo) {
        // The bio is converted from HTML into styled text.
        binding?.fragmentBishopDetailsLabelBio?.text = detail.bio.fromHtml()
    }

    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
        // The error view appears only while the fragment has a context; its retry calls
        // makeRequest again, which reuses the same URL.
        context?.let { context ->
            context.showErrorView(view, ::makeRequest)
        }
    }
}
