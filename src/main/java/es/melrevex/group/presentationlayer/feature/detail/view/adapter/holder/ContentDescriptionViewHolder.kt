/*
 * Renders one HTML paragraph of an article inside a WebView cell. onBind accepts only ParagraphVo
 * items and picks scale and zoom depending on whether the content is a widget. It then configures
 * the WebView with JavaScript on and caching off. Finally it passes the HTML through the first
 * matching concat helper and concatArticleStyles, and loads it against a fixed base URL. Every
 * setting listed is reapplied on each bind, so a recycled holder does not keep those values from a
 * previous paragraph.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ParagraphVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.concatArticleStyles
import es.melrevex.group.presentationlayer.utils.concatBeSoccerWidget
import es.melrevex.group.presentationlayer.utils.concatInstagramWidget
import es.melrevex.group.presentationlayer.utils.concatIframeWidget
import es.melrevex.group.presentationlayer.utils.concatTwitterWidget
import es.melrevex.group.presentationlayer.utils.createWebViewClient
import es.melrevex.group.presentationlayer.utils.isHtmlWidget
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Fixed user agent string applied to the WebView settings on every bind.
 */
private const val USER_AGENT_WB =
    "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Mobile Safari/537.36"

class ContentDescriptionViewHolder(itemView: View) :
    BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val container: View = itemView
    private val contentWebView by lazy { itemView.findViewById<WebView>(R.id.item_detail_news_content__container__content) }


    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {
        (item as? ParagraphVo)?.let { descriptionVo ->
            val isWidget = descriptionVo.content.isHtmlWidget()
            // setInitialScale takes a percentage, and 0 means the WebView default. Plain text
            // (isWidget false) gets scale 1 and textZoom 250, while a widget gets scale 0 and
            // textZoom 100.
            val setScale = if (isWidget) 0 else 1
            val textZoom = if (isWidget) 100 else 250

            contentWebView.run {
                setInitialScale(setScale)
                webViewClient = createWebViewClient()
                webChromeClient = WebChromeClient()
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.run {
                    // LOAD_NO_CACHE makes the WebView load resources from the network rather than
                    // from its cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setAppCacheEnabled(false)
                    setGeolocationEnabled(false)
                    setNeedInitialFocus(false)
                    loadWithOverviewMode = true
                    // Enabled so that scripts contained in the loaded HTML can run.
                    javaScriptEnabled = true
                    useWideViewPort = true
                    userAgentString = USER_AGENT_WB
                    // "this." is required because the local val textZoom would otherwise shadow
                    // the settings property inside this run block.
                    this.textZoom = textZoom
                }

                var fixedContent = descriptionVo.content

                // Only the first matching marker is handled, in this order. For example, content
                // containing both "twitter-tweet" and "iframe" gets only concatTwitterWidget. The
                // checks are case-sensitive substring matches.
                fixedContent = when {
                    fixedContent.contains("besoccer")
                    -> fixedContent.concatBeSoccerWidget()
                    fixedContent.contains("twitter-tweet")
                    -> fixedContent.concatTwitterWidget()
                    fixedContent.contains("instagram-media")
                    -> fixedContent.concatInstagramWidget()
                    fixedContent.contains("iframe")
                    -> fixedContent.concatIframeWidget()
                    else -> fixedContent
                }

                // The base URL sets the page origin used for relative links and same-origin rules.
                // The HTML is loaded as text/html in utf-8, and the trailing null is the history
                // URL.
                loadDataWithBaseURL(
                    "https://www.instagram.com",
                    fixedContent.concatArticleStyles(),
                    "text/html",
                    "utf-8",
                    null
                )
            }

        }
    }
}
