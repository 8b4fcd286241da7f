/*
 * Shows a calendar inside a WebView. When the view is created, the fragment starts observing the
 * view model's screen state and then asks it to fetch the calendar. Loading shows the progress
 * bar. A rendered state hides the bar and either loads the calendar's url text into the WebView or
 * shows the shared error view, whose retry repeats the same request. Views are looked up from the
 * fragment's root on every access, so rendering only works while the view exists.
 */
package es.melrevex.group.presentationlayer.feature.calendar.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.CalendarVo
import es.melrevex.group.presentationlayer.feature.calendar.view.state.CalendarState
import es.melrevex.group.presentationlayer.feature.calendar.viewmodel.CalendarViewModel
import es.melrevex.group.presentationlayer.utils.concatCalendarStyles
import es.melrevex.group.presentationlayer.utils.showErrorView

/**
 * Applied as the WebView's user agent each time a calendar is rendered.
 */
private const val USER_AGENT_CALENDAR_WB = "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Mobile Safari/537.36"

class CalendarFragment : BaseMvvmFragment<CalendarViewModel, CalendarDomainLayerBridge, CalendarState>() {

    companion object {
        const val TAG = "CalendarFragment"
        /**
         * The bundle, if given, becomes the fragment arguments; by default there are none.
         */
        fun newInstance(data: Bundle? = null) = CalendarFragment().apply { arguments = data }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initModel()
        
    }

    override fun getViewModelClass() = CalendarViewModel::class.java

    override fun getViewInstance() = this

    private val calendarVM by lazy {
        viewModelInstance
    }

    /**
     * Looked up on each use, so they must only be touched between onViewCreated and onDestroyView.
     */
    private val contentWebView: WebView
        get() = view!!.findViewById<WebView>(R.id.fragment_calendar__wb_content)
    private val pbLoading: ProgressBar
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_calendar__pb__loading)

    private fun initModel() {
        // Observing with viewLifecycleOwner drops updates once the view is destroyed, so the view
        // lookups are not read without a view.
        calendarVM.calendarState.observe(viewLifecycleOwner, Observer { paintState ->
            when(paintState){
                is ScreenState.Render -> processRenderState(paintState.renderState)
                ScreenState.Loading -> loading()
            }
        })

        // This call must come after the observe call. requestCalendar writes to the state holder
        // that the calendarState getter creates on first read, so reversing the two would touch an
        // uninitialized lateinit property.
        makeRequest()
    }

    private fun makeRequest() { calendarVM.requestCalendar() }

    private fun loading() { pbLoading?.visibility = View.VISIBLE }

    private fun processRenderState(renderState: CalendarState) {
        // The bar is hidden for both outcomes, so a ShowCalendar whose calendar is null ends with
        // the bar gone and the page unchanged.
        pbLoading?.visibility = View.GONE

        when(renderState){
            is CalendarState.ShowCalendar -> renderState.calendar?.let { renderCalendarWebView(it) }
            is CalendarState.ShowError -> renderError(renderState.failure)
        }
    }

    private fun renderCalendarWebView(calendar: CalendarVo) {
        contentWebView.apply {
            // The client and settings are reapplied on every render, before any content loads, so
            // JavaScript and the user agent are in effect for the page.
            webChromeClient = WebChromeClient()

            settings.apply {
                javaScriptEnabled = true
                userAgentString = USER_AGENT_CALENDAR_WB
            }

            // A calendar with a null or empty url counts as a failure and gets the same retry
            // error view, not a blank WebView.
            if(calendar.url.isNullOrEmpty()) {
                this@CalendarFragment.context?.showErrorView(this@CalendarFragment.view){makeRequest()}
            } else {
                // The url value, after concatCalendarStyles, is passed as the HTML document itself
                // rather than fetched as an address; with a null base URL, relative references in
                // it have nothing to resolve against.
                loadDataWithBaseURL(
                    null,
                    calendar.url.concatCalendarStyles(),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
        
        // The retry calls makeRequest, which posts Loading again and restarts the observe–render
        // cycle.
        context?.showErrorView(view){makeRequest()}
    }
}
