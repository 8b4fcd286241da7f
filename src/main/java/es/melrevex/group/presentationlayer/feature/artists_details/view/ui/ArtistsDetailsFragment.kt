/*
 * Shows one artist's details: it inflates a layout, observes the view model's screen state and
 * asks for the details using the "url_detail" argument. A Loading state shows a progress overlay.
 * A Render state hides that overlay, then either fills the header, image and tabbed pager, or logs
 * the failure and shows an error view whose retry sends the request again. Views are looked up
 * lazily through view!!, so the first access to each must happen while the fragment's view exists.
 * An app bar offset listener switches the toolbar title and back button look between the collapsed
 * and expanded header.
 */
package es.melrevex.group.presentationlayer.feature.artists_details.view.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ArtistDetailsVo
import es.melrevex.group.presentationlayer.domain.MediaVo
import es.melrevex.group.presentationlayer.feature.artists_details.view.adapter.ArtistDetailsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.artists_details.view.state.ArtistDetailsState
import es.melrevex.group.presentationlayer.feature.artists_details.viewmodel.ArtistDetailsViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.showErrorView
import es.melrevex.group.presentationlayer.utils.MediaUtils

class ArtistsDetailsFragment : BaseMvvmFragment<ArtistDetailsViewModel, ArtistDetailsDomainLayerBridge, ArtistDetailsState>() {

    companion object {
        /**
         * Used as the log tag; the back handler looks up the same string literally as a fragment
         * tag.
         */
        const val TAG = "ArtistDetailsFragment"

        /**
         * The bundle is stored as given; makeRequest reads "url_detail" from it, and a null bundle
         * means no request is made.
         */
        fun newInstance(data: Bundle? = null): ArtistsDetailsFragment {
            val fragment = ArtistsDetailsFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Resolved from the base class on first use, which is initModel.
     */
    private val artistDetailsViewModel: ArtistDetailsViewModel by lazy {
        viewModelInstance
    }

    override fun getViewModelClass(): Class<ArtistDetailsViewModel> = ArtistDetailsViewModel::class.java

    override fun getViewInstance(): Fragment = this

    /**
     * Each lookup below uses view!!, so touching it before onCreateView returns, or after the view
     * is gone, throws NullPointerException.
     */
    private val pbLoading: FrameLayout by lazy {
        view!!.findViewById<FrameLayout>(R.id.fragment_artists_details__pb__loading)
    }

    private val artistImg: ImageView by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artists_details__img__artist)
    }

    private val artistTitleName: TextView by lazy {
        view!!.findViewById<TextView>(R.id.fragment_artists_details__label__title)
    }

    private val collapsingToolbar: CollapsingToolbarLayout by lazy {
        view!!.findViewById<CollapsingToolbarLayout>(R.id.fragment_artists_details__collapsing_toolbar)
    }

    private val appBar: AppBarLayout by lazy {
        view!!.findViewById<AppBarLayout>(R.id.fragment_artists_details__appbar)
    }

    private val toolbar: Toolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.fragment_artists_details__toolbar)
    }

    private val toolbarTitle: AppCompatTextView by lazy {
        view!!.findViewById<AppCompatTextView>(R.id.fragment_artists_details__toolbar__title)
    }

    private val toolbarBackNav: ImageView by lazy {
        view!!.findViewById<ImageView>(R.id.fragment_artists_details__toolbar__back)
    }

    private val tabsSections: TabLayout by lazy {
        view!!.findViewById<TabLayout>(R.id.fragment_artists_details__tabs__sections)
    }

    private val artistViewPager: ViewPager by lazy {
        view!!.findViewById<ViewPager>(R.id.fragment_artists_details__vp__sections)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_artists_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBackNav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // After popping, the main activity's toolbar is shown again only if no fragment
                // carries the tag; when the host is not MainActivity, the as? cast gives null and
                // nothing is shown.
                fragmentManager?.popBackStack()
                if (fragmentManager?.findFragmentByTag("ArtistDetailsFragment") == null) {
                    (activity as? MainActivity)?.showToolbar()
                }
            }
        })
        // Observation is registered and the request is sent before the toolbar margin is adjusted.
        initModel()
        setMarginToolbar()
    }

    // Push the toolbar below the status bar area
    private fun setMarginToolbar() {
        // If the context is not MainActivity, window is null, r keeps its zero top and the top
        // margin becomes 0; if the visible frame starts at 63 px, the toolbar gets a 63 px top
        // margin.
        val window: Window? = (context as? MainActivity)?.window
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        // This cast holds only while the toolbar's parent is the CollapsingToolbarLayout; any
        // other parent throws ClassCastException.
        val lp = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        lp.setMargins(lp.leftMargin, r.top, lp.rightMargin, lp.bottomMargin)
        toolbar.layoutParams = lp
    }

    override fun onResume() {
        super.onResume()
        // Tab colours and the tab listener are applied on every resume, not once per view.
        initView()
    }

    private fun initModel() {

        // Tied to viewLifecycleOwner, so callbacks stop once the fragment's view is destroyed;
        // ScreenState kinds other than Render and Loading are ignored.
        artistDetailsViewModel.getArtistDetailsState().observe(viewLifecycleOwner,
                object : Observer<ScreenState<out ArtistDetailsState>> {
                    override fun onChanged(state: ScreenState<out ArtistDetailsState>) {
                        when (state) {
                            is ScreenState.Render<out ArtistDetailsState> -> processRenderState(
                                    state.renderState
                            )
                            ScreenState.Loading -> loading()
                        }
                    }
                })
        // Sent after observe so that the Loading and Render states from this request reach the
        // observer.
        makeRequest()
    }

    private fun initView() {
        // The colour resources are resolved to colour values here.
        tabsSections.setTabTextColors(
                ResourcesCompat.getColor(resources, R.color.default_tab_color, null),
                ResourcesCompat.getColor(resources, R.color.selected_tab_color, null)
        )
        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // text1 comes from the custom tab layout set in renderArtistDetails; tabs without
                // it, or a detached fragment with no context, are skipped. Unselected tabs get the
                // medium font and selected tabs the semibold one.
                val text1 = tab?.customView?.findViewById<AppCompatTextView>(android.R.id.text1)
                context?.let {
                    if (text1 != null) {
                        text1.typeface = ResourcesCompat.getFont(it, R.font.worksans_medium)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text1 = tab?.customView?.findViewById<AppCompatTextView>(android.R.id.text1)
                context?.let {
                    if (text1 != null) {
                        text1.typeface = ResourcesCompat.getFont(it, R.font.worksans_semibold)
                    }
                }
            }

        })
    }
    private fun makeRequest() {
        // Nothing is requested when arguments are null or lack the key.
        arguments?.getString("url_detail")?.let { artistDetailsViewModel.requestArtistDetails(it) }
    }

    private fun processRenderState(renderState: ArtistDetailsState) {
        // The overlay is hidden for both the success and the error outcome.
        pbLoading.visibility = View.GONE
        when (renderState) {
            is ArtistDetailsState.ShowArtistDetails -> {
                renderArtistDetails(renderState.artistDetails)
            }
            is ArtistDetailsState.ShowError -> {
                renderError(renderState.failure)
            }
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun renderArtistDetails(artistDetails: ArtistDetailsVo) {
        artistTitleName.text = artistDetails.name
        // The expanded title is transparent, so the name shows in artistTitleName while expanded
        // and in the toolbar title once collapsed.
        collapsingToolbar.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        collapsingToolbar.setCollapsedTitleTextColor(resources.getColor(R.color.design_default_color_on_primary))
        // A new listener is added on each render; isShow and scrollRange are per-listener state.
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = true
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The range is cached from the first callback; a null layout leaves it at 0.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout?.totalScrollRange ?: 0
                }
                // verticalOffset is 0 when fully expanded and minus the scroll range when fully
                // collapsed. With a range of 400 and an offset of -400 the sum is 0, so the
                // collapsed look applies; at -100 the sum is 300.
                if (scrollRange + verticalOffset == 0) {
                    toolbarTitle.text = artistDetails.name
                    toolbarBackNav.setBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.transparent, null))
                    toolbarBackNav.imageTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources,
                            R.color.program_details_back_tint_collapsed, null
                        )
                    )
                    // Set so that the expanded branch runs once on leaving collapse, not on every
                    // offset change.
                    isShow = true
                } else if (isShow) {
                    toolbarTitle.text = " "
                    toolbarBackNav.setBackgroundColor(
                            ResourcesCompat.getColor(resources, R.color.program_details_back_bg, null)
                    )
                    toolbarBackNav.imageTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources,
                            R.color.program_details_back_tint_expanded, null
                        )
                    )
                    // Later non-collapsed offsets skip the work until the bar collapses fully
                    // again.
                    isShow = false
                }
            }
        })

        // Takes the media of the first photo only; a null or empty photo list, or no best media,
        // leaves the image untouched.
        MediaUtils.Presset.getBestMedia(artistDetails.foto?.getOrNull(0)?.media)?.let { mediaVo: MediaVo ->
            artistImg.loadWithGlide(mediaVo.image, R.drawable.artist_details_placeholder)
        }

        // childFragmentManager is used because the pager's pages are nested inside this fragment.
        artistViewPager.adapter = ArtistDetailsViewPagerAdapter(context, childFragmentManager, artistDetails)
        tabsSections.setupWithViewPager(artistViewPager)
        // The range includes tabCount; getTabAt returns null for that last index, so with 3 tabs
        // indices 0–2 get the custom label and index 3 is skipped.
        for (i in 0..tabsSections.tabCount) {
            tabsSections.getTabAt(i)?.setCustomView(R.layout.view_tab_label_default)
        }

    }

    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
        // makeRequest is passed as the retry action; nothing is shown when the fragment has no
        // context.
        context?.let { it.showErrorView(view, this::makeRequest) }
    }

}
