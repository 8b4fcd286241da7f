/*
 * Shows the details of one program: it inflates the layout, asks the view model for data using the
 * "url_detail" argument, and fills a collapsing header, a tabbed pager and up to five contact
 * buttons from the result. The view model's LiveData drives the screen: a Loading state shows the
 * progress overlay, and a Render state hides it and shows either the details or an error view with
 * a retry. All views are found again on each access through view-backed getters, so they may only
 * be touched between onCreateView and the end of the view's life. Tabs are built once per view,
 * and the tab styling listener is added again on every onResume.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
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
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ProgramDetailsVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.ProgramDetailsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.program_details.view.state.ProgramDetailsState
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.ProgramDetailsViewModel
import es.melrevex.group.presentationlayer.utils.showErrorView

class ProgramDetailsFragment : BaseMvvmFragment<ProgramDetailsViewModel, ProgramDetailsDomainLayerBridge, ProgramDetailsState>() {

    /**
     * Created in onViewCreated before anything reads it; createTabs relies on it being set before
     * the first render arrives.
     */
    lateinit var adapter: ProgramDetailsViewPagerAdapter

    override fun getViewModelClass() = ProgramDetailsViewModel::class.java

    /**
     * Lazy, so the base class's viewModelInstance is read on first use (in initModel) rather than
     * at construction.
     */
    private val programDetailsViewModel: ProgramDetailsViewModel by lazy { viewModelInstance }

    /**
     * Each lookup calls view!! on every access, so it must not run before onCreateView
     * returns a view. Nothing is kept, so each access finds the view in the current layout.
     */
    private val pbLoading: FrameLayout? get() = view!!.findViewById<FrameLayout>(R.id.fragment_program_details__pb__loading)

    private val labelTitle: AppCompatTextView get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_detail_program__label__title)
    private val labelHost: AppCompatTextView get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_detail_program__label__host)
    private val labelHours: AppCompatTextView get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_detail_program__label__hours)
    private val imgHeader: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__header)

    private val tabsSections: TabLayout get() = view!!.findViewById<TabLayout>(R.id.fragment_detail_program__tabs__sections)
    private val viewPager: ViewPager get() = view!!.findViewById<ViewPager>(R.id.fragment_detail_program__vp__sections)


    private val collapsingToolbar: CollapsingToolbarLayout get() = view!!.findViewById<CollapsingToolbarLayout>(R.id.fragment_detail_program__collapsiong_toolbar)
    private val toolbarTitle: AppCompatTextView get() = view!!.findViewById<AppCompatTextView>(R.id.fragment_program_details__toolbar__title)
    private val toolbar: Toolbar get() = view!!.findViewById<Toolbar>(R.id.fragment_program_details__toolbar)
    private val toolbarBackNav: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_program_details__toolbar__back)

    private val appBar: AppBarLayout get() = view!!.findViewById<AppBarLayout>(R.id.fragment_detail_program__appbar)
    private val layoutIcons: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.fragment_detail_program__layout__icons)
    private val img1: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__1)
    private val img2: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__3)
    private val img3: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__2)
    private val img4: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__4)
    private val img5: ImageView get() = view!!.findViewById<ImageView>(R.id.fragment_detail_program__img__5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_program_details, container, false)
    }

    /**
     * Order matters here: initModel registers the observer and fires the request, and then the
     * pager and tabs are linked. The back arrow is shown only when the fragment manager already
     * has back stack entries; otherwise it stays INVISIBLE so it keeps its space in the toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel()
        adapter = ProgramDetailsViewPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        tabsSections.setupWithViewPager(viewPager)

        fragmentManager?.apply {
            if (backStackEntryCount > 0) {
                toolbarBackNav.visibility = VISIBLE
                toolbarBackNav.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // After popping, the activity's own toolbar is shown again if no fragment
                        // with this class's TAG is found.
                        popBackStack()
                        if(findFragmentByTag(ProgramDetailsFragment.TAG) == null)
                            (activity as MainActivity).showToolbar()
                    }
                })
            } else {
                toolbarBackNav.visibility = INVISIBLE
            }
        }

        setMarginToolbar()
    }

    /**
     * Sets the toolbar's top margin to the top of the window's visible display frame, so the
     * toolbar sits below the system bar area. If the context is not a MainActivity, the window is
     * null, the Rect stays all zeros and the top margin becomes 0. The other margins are kept as
     * they are.
     */
    private fun setMarginToolbar() {
        val activity = (context as? MainActivity)
        val window: Window? = activity?.window

        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)

        var params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.setMargins(params.leftMargin, r.top, params.rightMargin, params.bottomMargin)
        toolbar.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the
        // view-backed getters are never called without a view. States other than Render and
        // Loading are ignored.
        programDetailsViewModel.getProgramDetailsState().observe(viewLifecycleOwner, object : Observer<ScreenState<ProgramDetailsState>> {
            override fun onChanged(state: ScreenState<ProgramDetailsState>?) {
                if (state is ScreenState.Render<ProgramDetailsState>) {
                    processRenderState(state.renderState)
                } else if (state == ScreenState.Loading) {
                    loading()
                }
            }
        })
        makeRequest()
    }

    /**
     * Also used as the retry action from renderError. A missing or empty "url_detail" argument
     * sends no request, so the screen stays as it is.
     */
    private fun makeRequest() {
        arguments?.getString("url_detail")?.let {
            if (!it.isNullOrEmpty())
                programDetailsViewModel.requestProgramDetails(it)
        }
    }

    /**
     * The loading overlay is hidden for both outcomes before the state is drawn.
     */
    private fun processRenderState(state: ProgramDetailsState) {
        pbLoading?.visibility = View.GONE
        when (state) {
            is ProgramDetailsState.ShowProgramDetails -> renderProgramDetails(state.programDetails)
            is ProgramDetailsState.ShowError -> renderError(state.failure)
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    /**
     * Runs on every onResume, so each resume adds another selection listener. Only tabs with a
     * custom view are restyled, which setInitialTabStyle provides.
     */
    private fun initView() {
        tabsSections.setTabTextColors(ResourcesCompat.getColor(resources, R.color.default_tab_color, null), ResourcesCompat.getColor(resources, R.color.selected_tab_color, null))
        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setUnselectedTabStyle(it) }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let { setSelectedTabStyle(it) }
            }

        })
    }

    /**
     * Gives each tab the custom label layout and styles the tab at index 0 as selected and the
     * others as unselected, to match the pager's starting page. getTabAt returns null for an index
     * with no tab, and ?.apply then does nothing.
     */
    private fun setInitialTabStyle() {
        for (i in 0..tabsSections.tabCount) {
            tabsSections.getTabAt(i)?.apply {
                this.setCustomView(R.layout.view_tab_label_selected)
                this.customView?.let {

                    if (i == 0) setSelectedTabStyle(it) else setUnselectedTabStyle(it)
                }
            }
        }
    }

    /**
     * Both style helpers restyle the text view with id android.R.id.text1 inside the tab's custom
     * view.
     */
    private fun setSelectedTabStyle(tab: View) {
        TextViewCompat.setTextAppearance(tab.findViewById<AppCompatTextView>(android.R.id.text1), R.style.TabSelectedTextAppearance)
    }

    private fun setUnselectedTabStyle(tab: View) {
        TextViewCompat.setTextAppearance(tab.findViewById<AppCompatTextView>(android.R.id.text1), R.style.TabUnSelectedTextAppearance)
    }

    override fun getViewInstance(): Fragment = this

    /**
     * Each text field is written only when it is non-null and non-empty, so missing values leave
     * the layout's existing text in place. Tabs are built only if there are header links or at
     * least one component, and the contact buttons are always handled last.
     */
    private fun renderProgramDetails(programDetails: ProgramDetailsVo) {
        Log.d(TAG, "RENDER ProgramDetails " + programDetails.contentApiUrl)

        programDetails.title?.let { title ->
            if (!title.isNullOrEmpty()) {
                labelTitle.text = programDetails.title
                collapsingToolbar.title = programDetails.title

                // The expanded title is drawn transparent so the big labelTitle is what shows in
                // the expanded header; the collapsing toolbar's own title shows only once
                // collapsed.
                collapsingToolbar.setExpandedTitleColor(ResourcesCompat.getColor(resources, android.R.color.transparent, null))
                collapsingToolbar.setCollapsedTitleTextColor(ResourcesCompat.getColor(resources, R.color.program_details_toolbar_text, null))

                // verticalOffset runs from 0 (fully expanded) down to -totalScrollRange (fully
                // collapsed). scrollRange is read once, on the first callback. Example with a
                // range of 300: an offset of -300 gives 0, so the title and collapsed colours are
                // applied; an offset of -100 gives 200, and the expanded look is applied once,
                // after which isShow=false stops it from being set again until the bar collapses.
                // Because isShow starts true, the first expanded callback applies the expanded
                // look.
                appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    var scrollRange = -1
                    var isShow = true
                    override fun onOffsetChanged(p0: AppBarLayout?, verticalOffset: Int) {
                        if (scrollRange == -1) {
                            scrollRange = p0?.totalScrollRange ?: 0
                        }
                        if (scrollRange + verticalOffset <= 0) {
                            toolbarTitle.text = programDetails.title
                            toolbarBackNav.setBackgroundColor(ResourcesCompat.getColor(resources, android.R.color.transparent,null))
                            toolbarBackNav.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.program_details_back_tint_collapsed, null))
                            isShow = true
                        } else if (isShow) {
                            toolbarTitle.text = " "
                            toolbarBackNav.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.program_details_back_bg, null))
                            toolbarBackNav.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.program_details_back_tint_expanded, null))
                            isShow = false
                        }
                    }

                })
            }
        }
        programDetails.host?.let {
            if (!it.isNullOrEmpty()) {
                labelHost.text = programDetails.host
            }
        }
        programDetails.hours?.let {
            if (!it.isNullOrEmpty()) {
                labelHours.text = programDetails.hours
            }
        }
        // Loads image3 into the header with Glide, showing the home icon as a placeholder until
        // the image arrives.
        programDetails.image3?.let {
            if (!it.isNullOrEmpty()) {
                imgHeader.apply {
                    Glide
                        .with(context)
                        .load(
                            programDetails.image3
                        )
                        .apply(RequestOptions().placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_nav_home)))
                        .fitCenter()
                        .into(this)
                }
            }
        }
        if ((programDetails.header != null && programDetails.header.links != null) ||
            (programDetails.components != null && programDetails.components.isNotEmpty())
        ) {
            createTabs(programDetails)
        }

        loadHeaderButtons(programDetails)
    }

    /**
     * Fills the five icon slots in order from socialNetworks. Example: 3 entries fill slots 0 to
     * 2, and slots 3 and 4 become INVISIBLE, which keeps the row's spacing. With no entries, or a
     * null list, the whole icon row is GONE. With 7 entries the first five fill every slot, and
     * entries 6 and 7 each replace slot 4's icon with the "more" icon while leaving slot 4's click
     * listener as it was.
     */
    private fun loadHeaderButtons(programDetails: ProgramDetailsVo) {
        val imgList = listOf(img1, img2, img3, img4, img5)
        var buttonCount = 0

        programDetails.socialNetworks?.let {
            for (social in it) {
                // buttonCount goes up for each entry handled while it is below five, whatever the
                // platform value.
                if (buttonCount < 5) {
                    when (social.platform) {
                        "mail" -> {
                            imgList[buttonCount].apply {
                                setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // ACTION_SENDTO with a bare mailto: URI lets the system
                                        // offer email apps. The address goes in EXTRA_EMAIL and
                                        // the program title becomes the subject. The activity is
                                        // started only if some app can resolve the intent.
                                        var intent = Intent();
                                        intent.action = Intent.ACTION_SENDTO;
                                        intent.data = Uri.parse("mailto:"); // only email apps should handle this
                                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(social.value));
                                        intent.putExtra(Intent.EXTRA_SUBJECT, programDetails.title);
                                        if (context != null && intent.resolveActivity(context!!.packageManager) != null) {
                                            startActivity(intent);
                                        }
                                    }

                                })
                                setImageResource(R.drawable.ic_program_details_mail)
                                visibility = VISIBLE
                            }
                        }
                        "facebook" -> {
                            socialOnClick(imgList[buttonCount], social.value, R.drawable.ic_program_details_facebook)
                        }
                        "twitter" -> {
                            socialOnClick(imgList[buttonCount], social.value, R.drawable.ic_program_details_twitter)

                        }
                        "instagram" -> {
                            socialOnClick(imgList[buttonCount], social.value, R.drawable.ic_program_details_instagram)

                        }
                        "whatsapp" -> {
                            // This branch builds its link from programDetails.mobile, not from the
                            // entry's own value.
                            val contactApiUrl = "https://api.whatsapp.com/send?phone=${programDetails.mobile}"
                            socialOnClick(imgList[buttonCount], contactApiUrl, R.drawable.ic_program_details_whatsapp)
                        }
                        "phone" -> {
                            imgList[buttonCount].apply {
                                setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // ACTION_DIAL opens the dialer with programDetails.phone
                                        // filled in and does not place the call itself.
                                        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", programDetails.phone, null));
                                        startActivity(intent);
                                    }

                                })
                                setImageResource(R.drawable.ic_program_details_phone)
                                visibility = VISIBLE
                            }
                        }
                    }
                    buttonCount++
                } else {
                    imgList[4].setImageResource(R.drawable.ic_program_details_more)
                }
            }
        }
        if (buttonCount != 0) {
            for (i in buttonCount..4) {
                imgList[i].visibility = INVISIBLE
            }
        } else {
            layoutIcons.visibility = GONE
        }
    }

    /**
     * Shared set-up for the link-style buttons: a click opens the given URL with ACTION_VIEW, and
     * the slot gets the icon and becomes VISIBLE.
     */
    private fun socialOnClick(img: ImageView, url: String?, icon: Int) {
        img.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent();
                    intent.action = Intent.ACTION_VIEW;
                    intent.data = Uri.parse(url)
                    startActivity(intent);
                }

            })
            setImageResource(icon)
            visibility = VISIBLE
        }
    }

    /**
     * A tab count of 0 means the pager has not been filled yet for this view, so later renders do
     * not add the program's pages a second time.
     */
    private fun createTabs(programDetails: ProgramDetailsVo) {
        if (tabsSections.tabCount == 0) {
            adapter.addProgramDetails(programDetails)
            setInitialTabStyle()
        }
    }

    /**
     * Logs the failure and shows the error view over this fragment's view, with makeRequest as the
     * retry action. Nothing is shown if the fragment has no context.
     */
    fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: " + failure)
        context?.let {
            it.showErrorView(view)
            {
                makeRequest()
            }
        }
    }

    companion object {
        const val TAG = "ProgramDetailsFragment"

        /**
         * The bundle becomes the fragment's arguments, and makeRequest reads the detail URL from
         * its "url_detail" string.
         */
        fun newInstance(data: Bundle? = null): ProgramDetailsFragment {
            val fragment = ProgramDetailsFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
