/*
 * Shows a block's embedded HTML in a web view that sizes to its content. onBind hides the view
 * when the ComponentVo has no htmls. Otherwise it configures the web view and loads the first
 * entry either as a URL or as inline HTML. The client from getWebViewClient sends http and https
 * navigation to openLink, and when a page finishes it injects a style rule and makes the view
 * visible.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ComponentVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.getBessoccer
import es.melrevex.group.presentationlayer.utils.getIframe
import es.melrevex.group.presentationlayer.utils.getIframeMusical
import es.melrevex.group.presentationlayer.utils.isMusicalIframe
import es.melrevex.group.presentationlayer.utils.openLink
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.WrapContentWebView
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class NewsHtmlViewHolder(itemView: View) :
    BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val contentWebView: WrapContentWebView by lazy { itemView.findViewById(R.id.item_news_html__webview__content) }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {

        (item as? ComponentVo)?.apply {

            // Visibility follows the htmls list on every bind, so a recycled holder bound to a
            // block without html is hidden.
            contentWebView.setVisibility(!this.htmls.isNullOrEmpty())

            if (!this.htmls.isNullOrEmpty()) {
                // Clients and settings are set again on each bind before loading; JavaScript must
                // be on for the script injected in onPageFinished to run.
                contentWebView.webChromeClient = WebChromeClient()
                contentWebView.webViewClient = getWebViewClient(contentWebView)

                with (contentWebView.settings) {
                    javaScriptEnabled = true
                    useWideViewPort = false
                    domStorageEnabled = true
                    userAgentString = "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Mobile Safari/537.36"
                }

                // Only the first html entry is shown; later entries are ignored.
                val html: String? = with(htmls.first()) { this.html }
                val ifrm = html?.let { it.getBessoccer() }

                // Load order: a getBessoccer result other than an empty string is loaded as a URL.
                // Otherwise a non-musical html loads the URL from getIframe, and a musical one is
                // loaded as inline markup from getIframeMusical with no base URL.
                if(ifrm != ""){
                    contentWebView.loadUrl(ifrm?:"")
                }else if(html?.let { !it.isMusicalIframe() } == true){
                    contentWebView.loadUrl(html?.getIframe()?:"")
                }else if(html?.let { it.isMusicalIframe() } == true){
                    contentWebView.loadDataWithBaseURL(null, html?.getIframeMusical()?:"", "text/html", "UTF-8", null)

                }
            }

        }

    }

    /**
     * The client keeps the web view it was created for, and onPageFinished makes that view
     * visible.
     */
    private fun getWebViewClient(webView: WebView): WebViewClient {
        return object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return when {

                    // Returning true stops the WebView from navigating itself once the link is
                    // handed to openLink; other schemes and null URLs return false, so the WebView
                    // loads them.
                    url != null && (url.startsWith("http://") || url.startsWith("https://")) -> {
                        view?.context?.openLink(url)
                        true
                    }
                    else -> false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Drops the leading "#" and the alpha pair from the colour string
                val bgColor = "#" + view?.context?.getString(R.color.home_webview_bg)?.substring(3)
                // Injects a style element that gives .widget-RF the same text and background
                // colour, so a resource string "#FF112233" yields "#112233" for both.
                view?.loadUrl(("javascript:(function() {\n" +
                        "\n" +
                        "                        var node = document.createElement('style');\n" +
                        "\n" +
                        "                        node.type = 'text/css';\n" +
                        "                        node.innerHTML = '.widget-RF {\n" +
                        "                            color: ${bgColor};\n" +
                        "                            background-color: ${bgColor};\n" +
                        "                        }';\n" +
                        "\n" +
                        "                        document.head.appendChild(node);\n" +
                        "\n" +
                        "                    })()").trimIndent())
                // The view becomes visible only after a page finishes loading.
                if (view != null) {
                    webView.setVisibility(true)
                }
            }
        }
    }

}
