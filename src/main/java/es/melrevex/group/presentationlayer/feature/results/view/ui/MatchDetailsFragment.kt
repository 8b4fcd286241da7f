/*
 * Shows one match's details in a WebView. Once the view is inflated, the fragment hides the
 * progress bar and sets up the WebView's clients and settings. It then fills two widget URL
 * templates with the id and year of the parcelled match and passes them to
 * getBeSoccerMatchContent, loading the HTML it returns. A load error shows an error view whose
 * retry runs the same setup again. The match reaches the fragment in its arguments bundle under
 * the key "match", usually through newInstance.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.results.MatchVo
import es.melrevex.group.presentationlayer.utils.getBeSoccerMatchContent
import es.melrevex.group.presentationlayer.utils.showErrorView

class MatchDetailsFragment : Fragment() {

    /**
     * Looked up in the current view on each use; touching it before onCreateView or after the
     * view is destroyed throws.
     */
    private val contentWebView: WebView
        get() = view!!.findViewById<WebView>(R.id.fragment_match_details__wb_content)

    /**
     * Declared nullable, yet the getter still dereferences view with !!, so it throws rather than
     * yielding null when the view is absent.
     */
    private val pbLoading: ProgressBar?
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_match_details__pb__loading)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_match_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view is inflated, which the view getters above depend on.
        renderCalendarWebView()
    }

    /**
     * Each call replaces the WebView's clients instead of adding to them, so retries from
     * renderError do not stack error handlers.
     */
    private fun renderCalendarWebView() {
        pbLoading?.visibility = View.GONE

        contentWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This overload reports failures for any request the page makes, so one failed
                // widget resource is enough to show the error view.
                renderError()
                super.onReceivedError(view, request, error)
            }

        }

        contentWebView.webChromeClient = WebChromeClient()

        // JavaScript is enabled because the URLs point at widget scripts, and the fixed user agent
        // replaces the device's default one for every request.
        contentWebView.settings?.apply {
            javaScriptEnabled = true
            userAgentString = USER_AGENT_CALENDAR_WB
        }
        // With no arguments, or no "match" key, the WebView stays blank and no error is shown.
        arguments?.let { bundle ->
            if (bundle.containsKey("match")) {
                val match = bundle.getParcelable<MatchVo>("match")

                // For a match with id 123 and year 2020, both templates become URLs with match=123
                // and season=2020, since each %s takes its value's string form.
                contentWebView.loadData(
                    getBeSoccerMatchContent(
                        String.format(
                            BESOCCER_DETAIL_WIDGET,
                            match?.id,
                            match?.year
                        ),
                        String.format(
                            BESOCCER_NAV_WIDGET,
                            match?.id,
                            match?.year
                        )
                    ), "text/html", "utf-8"
                )
            }
        }
    }

    private fun renderError() {
        Log.d(TAG, "Failed to load WebView")
        // When the fragment is detached, context is null, so nothing is shown and no retry is
        // offered.
        context?.showErrorView(view) { renderCalendarWebView() }
    }

    companion object {
        const val TAG = "MatchDetailsFragment"

        /**
         * The default null bundle leaves arguments unset, which gives the blank page described in
         * renderCalendarWebView.
         */
        fun newInstance(data: Bundle? = null) = MatchDetailsFragment().apply {
            arguments = data
        }
    }

}

/**
 * The two %s placeholders take the match id first, then the season year.
 */
internal const val BESOCCER_DETAIL_WIDGET =
    "https://widgets.besoccerapps.com/scripts/widgets?type=match_detail&match=%s&season=%s&tabs=1&show_links=1&style=cope2"

internal const val BESOCCER_NAV_WIDGET =
    "https://widgets.besoccerapps.com/scripts/widgets?type=match_nav&match=%s&season=%s&tabs=1&style=cope2"

internal const val USER_AGENT_CALENDAR_WB =
    "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) " +
            "Chrome/76.0.3809.132 Mobile Safari/537.36"
