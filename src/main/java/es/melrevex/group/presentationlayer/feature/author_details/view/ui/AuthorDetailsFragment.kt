/*
 * Shows an author's details screen by observing a screen state from the view model: Loading shows
 * an overlay, and Render either fills the header, social icons and tabbed pager from the author
 * data or shows an error view whose retry sends the request again. onViewCreated wires the back
 * button, starts observing, sends the request built from the "url_detail" argument, then moves the
 * toolbar below the status bar. onResume sets the tab colors and attaches the tab selection
 * listener. Views are looked up from the root view on every access, so these helpers may only run
 * while the view exists.
 */
package es.melrevex.group.presentationlayer.feature.author_details.view.ui

import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import es.melrevex.group.domainlayer.feature.author_details.AuthorDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.feature.author_details.view.adapter.AuthorDetailsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.author_details.view.state.AuthorDetailsState
import es.melrevex.group.presentationlayer.feature.author_details.viewmodel.AuthorDetailsViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView

class AuthorDetailsFragment :
    BaseMvvmFragment<AuthorDetailsViewModel, AuthorDetailsDomainLayerBridge, AuthorDetailsState>() {

    /**
     * All view lookups below dereference view!! on each access, so they may only be touched after
     * onCreateView has returned a view.
     */
    private val pbLoading
        get() = view!!.findViewById<FrameLayout>(R.id.fragment_author_details__pb__loading)

    /**
     * Resolved once, on first use, from the base class's viewModelInstance, so observing and
     * requesting both go to the same view model.
     */
    private val authorDetailsViewModel by lazy { viewModelInstance }
    private val authorImg get() = view!!.findViewById<ImageView>(R.id.fragment_detail_author__img__header)
    private val authorTitleName get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_detail_author__label__title)
    private val authorRed get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_detail_author__label__host)
    private val toolbar get() = view!!.findViewById<Toolbar>(R.id.fragment_author_details__toolbar)
    private val toolbarTitle get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_author_details__toolbar__title)
    private val collapsingToolbar get() = view!!.findViewById<CollapsingToolbarLayout>(R.id.fragment_detail_author__collapsing_toolbar)
    private val appBar get() = view!!.findViewById<AppBarLayout>(R.id.fragment_details_author__appbar)
    private val toolbarBackNav get() = view!!.findViewById<ImageView>(R.id.fragment_author_details__toolbar__back)
    private val layoutIcons get() = view!!.findViewById<ConstraintLayout>(R.id.fragment_detail_author__layout__icons)
    private val img1 get() = view!!.findViewById<ImageView>(R.id.fragment_detail_author__img__1)
    private val img2 get() = view!!.findViewById<ImageView>(R.id.fragment_detail_author__img__3)
    private val img3 get() = view!!.findViewById<ImageView>(R.id.fragment_detail_author__img__2)
    private val tabsSections get() = view!!.findViewById<TabLayout>(R.id.fragment_details_author__tabs__sections)
    private val authorViewPager get() = view!!.findViewById<ViewPager>(R.id.fragment_details_author__vp__sections)


    companion object {
        const val TAG = "AuthorDetailsFragment"

        // The bundle becomes the fragment arguments, and makeRequest reads its "url_detail"
        // string. With a null bundle or a missing or empty key, no request is sent and the screen
        // never leaves its initial layout state.
        fun newInstance(data: Bundle? = null): AuthorDetailsFragment {
            return AuthorDetailsFragment().apply {
                arguments = data
            }
        }
    }

    override fun getViewModelClass(): Class<AuthorDetailsViewModel> = AuthorDetailsViewModel::class.java

    override fun getViewInstance(): Fragment = this


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_author_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back stack is popped immediately so that the lookup below sees the result. If no
        // fragment tagged "AuthorDetailsFragment" remains, the host MainActivity shows its own
        // toolbar again.
        toolbarBackNav.setOnClickListener {
            fragmentManager?.popBackStackImmediate()
            if (fragmentManager?.findFragmentByTag("AuthorDetailsFragment") == null) {
                (activity as? MainActivity)?.showToolbar()
            }
        }

        // Observing starts before makeRequest is called so the states emitted for that request
        // reach the observer. Delivery is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        initModel()

        setMarginToolbar()
    }

    private fun initModel() {
        authorDetailsViewModel.getAuthorDetailState().observe(viewLifecycleOwner, Observer {
            // Only the two ScreenState cases used by this screen are handled: Render goes to
            // processRenderState and Loading shows the overlay.
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                ScreenState.Loading -> loading()
            }
        })
        makeRequest()
    }

    override fun onResume() {
        super.onResume()
        // Tab colors and the selection listener are applied here rather than in onViewCreated, so
        // they are applied again on every resume.
        initView()
    }

    private fun initView() {
        tabsSections.setTabTextColors(
            ResourcesCompat.getColor(resources, R.color.default_tab_color, null),
            ResourcesCompat.getColor(resources, R.color.selected_tab_color, null)
        )
        // A selection change swaps the text appearance of the tab's custom view. Tabs without a
        // custom view are left unchanged.
        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setUnselectedTabStyle(it) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setSelectedTabStyle(it) }
            }
        })
    }

    private fun setMarginToolbar() {
        // The top of the visible display frame is used as the status bar height. For example, a
        // frame top of 63 px gives the toolbar a 63 px top margin. If the context is not a
        // MainActivity, the Rect stays at zero and the margin becomes 0.
        val window = (context as? MainActivity)?.window
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top

        // This cast holds only while the toolbar's parent is the CollapsingToolbarLayout. The
        // other margins are kept and only the top margin is replaced.
        val toolbarLayoutParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams

        toolbarLayoutParams.setMargins(
            toolbarLayoutParams.leftMargin,
            statusBarHeight,
            toolbarLayoutParams.rightMargin,
            toolbarLayoutParams.bottomMargin
        )

        toolbar.layoutParams = toolbarLayoutParams
    }

    private fun processRenderState(renderState: AuthorDetailsState) {
        // Every render state, whether success or error, hides the loading overlay first.
        pbLoading?.setVisibility(false)
        when (renderState) {
            is AuthorDetailsState.showAuthorDetails -> renderAuthorDetails(renderState.authorDetailsVo)
            is AuthorDetailsState.showError -> renderError(renderState.failureVo)
        }
    }

    private fun renderAuthorDetails(authorDetailVo: AuthorDetailsVo) {

        // The toolbar title starts hidden, and the offset listener below shows it only once the
        // app bar is fully collapsed.
        toolbarTitle.setVisibility(false)
        if (!authorDetailVo.name.isNullOrEmpty()) {
            authorTitleName.text = authorDetailVo.name
            collapsingToolbar.title = authorDetailVo.name
            // The expanded title is made transparent so that, while expanded, the name appears
            // only in the header label.
            collapsingToolbar.setExpandedTitleColor(ResourcesCompat.getColor(resources, android.R.color.transparent, null))
            collapsingToolbar.setCollapsedTitleTextColor(ResourcesCompat.getColor(resources, R.color.program_details_toolbar_text, null))

            appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                var isShow = true
                var scrollRange = -1

                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // totalScrollRange is read on the first callback and cached. verticalOffset
                    // runs from 0 when expanded down to minus the range when collapsed. With a
                    // range of 300, an offset of -300 sums to 0 and counts as collapsed, while an
                    // offset of -200 sums to 100 and restores the expanded style.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout?.totalScrollRange ?: 0
                    }
                    if (scrollRange + verticalOffset <= 0) {
                        toolbarTitle.visibility = View.VISIBLE
                        toolbarTitle.text = authorDetailVo.name
                        toolbarBackNav.setBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.transparent, null))
                        toolbarBackNav.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.program_details_back_tint_collapsed, null))
                        isShow = true
                    } else if (isShow) {
                        toolbarTitle.visibility = View.GONE
                        toolbarBackNav.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.program_details_back_bg, null))
                        toolbarBackNav.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.program_details_back_tint_expanded, null))
                        isShow = false
                    }
                }
            })
        }

        if (!authorDetailVo.lead.isNullOrEmpty()) {
            // lead holds HTML. fromHtml parses it, and toString drops the spans, leaving plain
            // text.
            authorRed.text = Html.fromHtml(authorDetailVo.lead).toString()
        } else {
            authorRed.setVisibility(false)
        }

        // A non-empty metaImage is loaded as the full header image. Otherwise icon is loaded
        // cropped to a circle. Both requests show ic_nav_home while loading.
        if (!authorDetailVo.metadata?.metaImage.isNullOrEmpty()) {
            authorImg.apply {
                Glide.with(context)
                    .load(authorDetailVo.metadata?.metaImage)
                    .apply(
                        RequestOptions()
                            .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_nav_home))
                    )
                    .into(this)
            }
        } else {
            authorImg.apply {
                Glide.with(context)
                    .load(authorDetailVo.icon)
                    .circleCrop()
                    .apply(
                        RequestOptions()
                            .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_nav_home))
                    )
                    .into(this)
            }
        }

        loadHeaderButtons(authorDetailVo)

        // The adapter uses childFragmentManager, so this fragment owns the page fragments.
        // setupWithViewPager then creates one tab per adapter page.
        val adapter = AuthorDetailsViewPagerAdapter(requireContext(), childFragmentManager, authorDetailVo)
        authorViewPager.adapter = adapter
        tabsSections.setupWithViewPager(authorViewPager)
        // Each tab gets the view_tab_label_selected custom view. The first tab is styled as
        // selected and the rest as unselected. getTabAt returns null for an index with no tab, so
        // the safe calls skip that index.
        for (i in 0..tabsSections.tabCount) {
            tabsSections.getTabAt(i)?.setCustomView(R.layout.view_tab_label_selected)?.run {
                tabsSections.getTabAt(i)?.customView?.run {
                    if (i == 0) setSelectedTabStyle(this) else setUnselectedTabStyle(this)
                }
            }
        }
    }

    private fun loadHeaderButtons(authorDetails: AuthorDetailsVo) {
        // iconCounter advances for every social network entry, including platforms other than
        // facebook, twitter or instagram. Such an entry still uses up a slot without filling it.
        // For example, the entries facebook, rss, twitter fill slots 0 and 2 only.
        var iconCounter = 0
        val imgCollection: List<ImageView> = listOf(img1, img2, img3)

        authorDetails.socialNetworks?.forEach {
            // Only entries whose counter is below the three slots can set an icon. Later entries
            // still advance the counter but fill nothing.
            if (iconCounter < imgCollection.size) when (it.platform) {
                "facebook" -> {
                    socialOnClick(imgCollection[iconCounter], it.value, R.drawable.ic_program_details_facebook)
                }
                "twitter" -> {
                    socialOnClick(imgCollection[iconCounter], it.value, R.drawable.ic_program_details_twitter)
                }
                "instagram" -> {
                    socialOnClick(imgCollection[iconCounter], it.value, R.drawable.ic_program_details_instagram)
                }
            }
            iconCounter++
        }

        // A null or empty list leaves iconCounter at 0, which hides the whole icon row.
        if (iconCounter != 0) {
            for (index in iconCounter until authorDetails.socialNetworks.orEmpty().size) {
                imgCollection[iconCounter].visibility = ImageView.INVISIBLE
            }
        } else {
            layoutIcons.visibility = ConstraintLayout.GONE
        }
    }

    private fun socialOnClick(img: ImageView, url: String, @DrawableRes i: Int) {
        // A click opens the stored url with an ACTION_VIEW intent. The icon is set and made
        // visible here, so slots never passed to this method keep the visibility defined in the
        // layout.
        img.setOnClickListener {
            Intent().let { intent ->
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
        img.setImageResource(i)
        img.visibility = ImageView.VISIBLE
    }

    private fun renderError(failureVo: FailureVo) {
        // Retrying from the error view calls makeRequest again, which rereads the same argument.
        // The observer set in initModel receives the new states.
        Log.w(TAG, "FAILURE: $failureVo")
        context?.showErrorView(view) {
            makeRequest()
        }
    }

    private fun makeRequest() {
        arguments?.let {
            if (!it.getString("url_detail").isNullOrEmpty()) {
                // The !! relies on the same key having just been checked as non-empty.
                authorDetailsViewModel.requestAuthorDetails(it.getString("url_detail")!!)
            }
        }
    }

    private fun loading() {
        // Shown for ScreenState.Loading and hidden again at the start of processRenderState.
        pbLoading?.visibility = View.VISIBLE
    }

    /* Utils region */
    private fun setSelectedTabStyle(tab: View) {
        // The tab's custom layout must contain an AppCompatTextView with the id android.R.id.text1
        // for the style to be applied.
        tab.findViewById<AppCompatTextView>(android.R.id.text1).run {
            TextViewCompat.setTextAppearance(this, R.style.TabSelectedTextAppearance)
        }
    }

    private fun setUnselectedTabStyle(tab: View) {
        tab.findViewById<AppCompatTextView>(android.R.id.text1).run {
            TextViewCompat.setTextAppearance(this, R.style.TabUnSelectedTextAppearance)
        }
    }
}
