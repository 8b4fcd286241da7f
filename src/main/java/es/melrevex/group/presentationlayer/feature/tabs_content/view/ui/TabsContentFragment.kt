/*
 * Shows a news item's program details as ViewPager pages with linked, styled tabs, fetched from a
 * URL passed in the fragment arguments. Once the view exists, the fragment observes the view
 * model's screen state and then asks it to load the URL. Loading shows the spinner. Render hides
 * it and either builds the tabs once from the content or shows an error view whose retry repeats
 * the request. Custom tab views are restyled as the selection changes.
 */
package es.melrevex.group.presentationlayer.feature.tabs_content.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.NewsVo
import es.melrevex.group.presentationlayer.domain.newsToProgramDetails
import es.melrevex.group.presentationlayer.feature.menu.view.ui.BaseMenuFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.ProgramDetailsViewPagerAdapter
import es.melrevex.group.presentationlayer.feature.tabs_content.view.state.TabsContentState
import es.melrevex.group.presentationlayer.feature.tabs_content.viewmodel.TabsViewModel
import es.melrevex.group.presentationlayer.utils.showErrorView

class TabsContentFragment : BaseMvvmFragment<TabsViewModel, NewsDomainLayerBridge, TabsContentState>() {

    /**
     * View lookups read the current view on each use, so they must not run before onCreateView has
     * returned a view.
     */
    private val viewPager: ViewPager get() = view?.findViewById<ViewPager>(R.id.fragment_tabs__vp__content)!!

    private val tabsSections: TabLayout get() = view!!.findViewById<TabLayout>(R.id.fragment_tabs__tab__container)!!

    private val pbLoading: ProgressBar? get() = view?.findViewById<ProgressBar>(R.id.fragment_tabs__pb__loading)

    /**
     * Resolved on first access, then the same instance serves both observing and requesting.
     */
    private val tabsViewModel: TabsViewModel by lazy { viewModelInstance }

    lateinit var adapter: ProgramDetailsViewPagerAdapter

    override fun getViewModelClass(): Class<TabsViewModel> = TabsViewModel::class.java

    override fun getViewInstance(): Fragment = this

    private fun processRenderState(renderState: TabsContentState) {
        // Hidden for both outcomes, so an error also ends the loading indicator.
        pbLoading?.visibility = View.GONE
        when (renderState) {
            is TabsContentState.ShowContent -> {
                renderProgramDetails(renderState.content)
            }

            is TabsContentState.ShowError -> {
                renderError(renderState.failure)
            }
        }
    }

    private fun loading() {
        pbLoading?.visibility = View.VISIBLE
    }

    private fun initModel() {
        //Observe state
        tabsViewModel.programDetailsState.observe(this.viewLifecycleOwner, Observer { screenState ->
            when (screenState) {
                is ScreenState.Render<*> -> {
                    // The cast assumes this view model only renders TabsContentState values.
                    processRenderState(screenState.renderState as TabsContentState)
                }

                ScreenState.Loading -> {
                    loading()
                }
            }
        })

        // The observer is attached before the request, so the states the request produces reach
        // the screen.
        makeRequest()
    }

    private fun makeRequest() {
        // With no "url_detail" argument, or an empty one, nothing is requested and the spinner is
        // never shown. The same path serves as the error view's retry.
        arguments?.getString("url_detail")?.let { url ->
            if (url.isNotEmpty()) {
                tabsViewModel.requestProgramDetails(url)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tabs_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // createTabs reads the lateinit adapter assigned below. LiveData delivers values only once
        // the view lifecycle has started, which happens after this method returns.
        initModel()

        adapter = ProgramDetailsViewPagerAdapter(childFragmentManager)

        viewPager.adapter = adapter
        // Tabs mirror the adapter's pages and titles. The colour pair below is (normal, selected).
        tabsSections.setupWithViewPager(viewPager)
        tabsSections.setTabTextColors(
            ResourcesCompat.getColor(resources, R.color.default_tab_color, null),
            ResourcesCompat.getColor(resources, R.color.selected_tab_color, null)
        )

        tabsSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                //no-op
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Only tabs given a custom view by setInitialTabStyle are restyled. Default tabs
                // rely on the text colours set above.
                tab?.customView?.let {
                    setUnselectedTabStyle(it)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    setSelectedTabStyle(it)
                }
            }
        })
    }

    private fun setSelectedTabStyle(tab: View) {
        // The custom layout must contain a text view with android.R.id.text1, which TabLayout
        // fills with the tab title.
        TextViewCompat.setTextAppearance(tab.findViewById<AppCompatTextView>(android.R.id.text1), R.style.TabSelectedTextAppearance)
    }

    private fun setUnselectedTabStyle(tab: View) {
        TextViewCompat.setTextAppearance(tab.findViewById<AppCompatTextView>(android.R.id.text1), R.style.TabUnSelectedTextAppearance)
    }

    private fun setInitialTabStyle() {
        (0..tabsSections.tabCount).forEach {
            tabsSections.getTabAt(it)?.let { tab ->
                tab.setCustomView(R.layout.view_tab_label_selected)
                tab.customView?.let { customView ->
                    if (it == 0) {
                        setSelectedTabStyle(customView)
                    } else {
                        setUnselectedTabStyle(customView)
                    }
                }
            }
        }
    }

    /**
     * On a new [NewsVo] item. Process detailed content
     *
     * @param newsVo
     */
    private fun renderProgramDetails(newsVo: NewsVo) {
        createTabs(newsVo)
    }

    /**
     * Creates tab section controls and assigns the corresponding program details program
     *
     */
    private fun createTabs(news: NewsVo) {
        // Guards against adding pages again if content is rendered a second time, such as a
        // re-delivered state.
        if (tabsSections.tabCount == 0) {
            adapter.addProgramDetails(
                news.newsToProgramDetails(arguments?.get("type") == BaseMenuFragment.Type.MENU)
            )
            setInitialTabStyle()
        }
    }

    fun renderError(failure: FailureVo?) {
        Log.w(TAG, "FAILURE: $failure")
        // Skipped while detached, when no context exists to build the error view.
        context?.let { c ->
            c.showErrorView(view, ::makeRequest)
        }
    }

    companion object {

        const val TAG = "TabsContentFragment"

        /**
         * Creates an instance of the fragment
         *
         * @param data Bundle with the data to instantiate the fragment
         * @return an instance of the fragment
         */
        fun newInstance(data: Bundle? = null): TabsContentFragment {
            // The bundle is expected to carry "url_detail" (a String) and optionally "type". With
            // null, no request is made.
            return TabsContentFragment().apply {
                arguments = data
            }
        }
    }
}
