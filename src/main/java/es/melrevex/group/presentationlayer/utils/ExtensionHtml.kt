/*
 * Converts HTML strings for display. It renders markup to Spanned text, strips tags to plain text,
 * splits an article body into ParagraphVo items, pulls iframe and widget URLs out of snippets, and
 * wraps fragments in viewport, script and stylesheet markup for a web view. extractParagraphs and
 * isHtmlWidget share the widget marker constants, so changing one of them changes what both treat
 * as a widget.
 */
package es.melrevex.group.presentationlayer.utils

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import es.melrevex.group.presentationlayer.domain.ParagraphVo
import java.text.SimpleDateFormat
import java.util.Date
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

const val DIV = "div"
const val IFRAME = "iframe"
const val WIDGET_BESOCCER = "besoccer"
const val WIDGET_TWITTER = "twitter-tweet"
const val WIDGET_INSTAGRAM = "instagram-media"
const val CONCAT = "?"

/**
 * A null receiver gives an empty Spanned. From API 24 the legacy mode flag is passed, and older
 * versions use the deprecated overload; both pass no image getter and the optional tag handler for
 * custom tags.
 */
fun String?.fromHtml(handler: UlTagHandler? = null): Spanned {
    this ?: return SpannableString("")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, handler)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this, null, handler)
    }
}

fun String?.extractParagraphs(): List<ParagraphVo> {
    val paragraphVoList = mutableListOf<ParagraphVo>()
    this?.let {
        // Exception for besoccer widget because is split in two div tags
        val xml = Jsoup.parse(it, "", Parser.xmlParser())
        // ">*" selects the top-level elements of the XML parse, so a sibling can be looked up by
        // index below.
        val elements = xml.select(">*")
        elements.forEach { element ->
            var elementString = element.toString()
            // A besoccer detail block is stored together with the element right after it. For
            // example, top-level [div#WidgetRF_match_detail_complete_…, div, p] gives one
            // ParagraphVo holding the first two; when the detail div is last, it is stored alone.
            // This pass runs before the body pass, so every such pair comes first in the returned
            // list.
            if (element.isBeSoccerMatchDetail()) {
                var secondDiv = ""
                if (elements.lastIndex >= (elements.indexOf(element) + 1)) {
                    secondDiv = elements[elements.indexOf(element) + 1].toString()
                }
                elementString += secondDiv
                paragraphVoList.add(ParagraphVo(elementString))
            }
        }
        // This second pass parses as HTML and adds the remaining body children, skipping the
        // besoccer pair already added above.
        val document = Jsoup.parse(it)
        val body = document.body()
        body.children().forEach { element ->
            if (element.isBeSoccerMatchDetail() || element.previousElementSibling()?.isBeSoccerMatchDetail() == true) return@forEach
            // Parsing the element's markup again and taking text() gives only its visible text, so
            // an element holding just an image yields "".
            val text = Jsoup.parse(element.toString()).text()

            // For example, "<p><img src=\"a.jpg\"></p>" has empty text, no widget marker and tag
            // p, so it is dropped. An empty div, or a blockquote with the twitter-tweet class, is
            // kept.
            if (text.isEmpty() && !element.toString().isHtmlWidget() && element.tagName() != DIV) {
                // is img
            } else {
                paragraphVoList.add(ParagraphVo(element.toString()))
            }
        }
    }
    return paragraphVoList
}

/**
 * Matches the id prefix that getBeSoccerMatchContent also writes into its first div.
 */
private fun Element.isBeSoccerMatchDetail(): Boolean =
    tagName() == DIV && toString().contains("<div id=\"WidgetRF_match_detail_complete_")

/**
 * Null or empty input gives "". Otherwise tags are replaced by spaces in steps, so "<p>Hi</p>"
 * becomes " Hi ".
 */
fun String?.htmlToText(): String {
    return if (!this.isNullOrEmpty()) {
        val no_tag = this.replace(Regex("<(.*?)>"), " ")
        // A tag broken by a line break, from "<" to the end of its line, also becomes a space.
        val no_longtag = no_tag.replace(Regex("<(.*?)\n"), " ")
        // Removes the text up to the first remaining ">", so a string that starts inside a tag,
        // such as "class=\"x\">Hi", becomes " Hi".
        val no_tag_start = no_longtag.replaceFirst(Regex("(.*?)>"), " ")
        val no_space = no_tag_start.replace(Regex("&nbsp;"), " ")
        // Each entity becomes a space rather than its character, so "A&amp;B" yields "A B".
        no_space.replace(Regex("&amp;"), " ")
    } else ""
}

fun String.getHtmlResult(): String {
    // Turns each backslash-quote pair into a plain quote.
    return this.replace("\\\"", "\"")
}

fun String.getBessoccer(): String {
    // Split example "//widgets.besoccerapps.com/media/widgets/js/wrapper.js\" async=\"async\" id=\"WidgetRF_00000000-0000-0000-0000-000000000000\"></script>\n
    this.split("\"").forEach {
        if (it.contains(WIDGET_BESOCCER)) {
            return if (it.endsWith("\\")) {
                it.substring(0, it.length - 1)
            } else {
                it
            }
        }
    }
    return ""
}

/**
 * Builds a full page with two pym.Parent widgets. The first loads detailUrl into the
 * complete-detail div and the second loads navUrl into the other div. The first div's id prefix is
 * the one isBeSoccerMatchDetail recognises.
 */
fun getBeSoccerMatchContent(detailUrl: String, navUrl: String): String =
    "<html><head><script src=\"https://widgets.besoccerapps.com/media/widgets/js/pym.min.js\"></script></head>" +
            "<div id=\"WidgetRF_match_detail_complete_1574614061092\"></div>" +
            "<script type=\"text/javascript\">var widgetRF_1574614061092=new pym.Parent(\"WidgetRF_match_detail_complete_1574614061092\",\"" + detailUrl + "\",{});</script>" +
            "<div id=\"WidgetRF_match_detail_1574614072428\"></div>" +
            "<script type=\"text/javascript\">var widgetRF_1574614072428=new pym.Parent(\"WidgetRF_match_detail_1574614072428\",\"" + navUrl + "\",{});</script>" +
            "</html>"

/**
 * Puts the viewport and pym script before the snippet and turns each "&amp;" in it back into "&".
 */
fun String.concatBeSoccerWidget(): String =
    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
            "<script src=\"https://widgets.besoccerapps.com/media/widgets/js/pym.min.js\"></script>" +
            this.replace("&amp;", "&")

fun String.concatTwitterWidget(): String =
    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
            "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
            this

fun String.concatInstagramWidget(): String =
    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
            "<script async src=\"https://www.instagram.com/embed.js\"></script>" +
            this

/**
 * concatStyles opens html and head and the body helper closes body and html, so they must be
 * joined in this order to form one document.
 */
fun String.concatArticleStyles(): String =
    concatStyles() + concatArticleBodyTag(this)

fun String.concatCalendarStyles(): String =
    concatStyles() + concatSimpleBodyTag(this)

fun String.concatIframeWidget(): String =
    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />" +
            this


/**
 * Returns the tag name of the first child, or "" when there are no children.
 */
fun getChildHtmlTag(element: Element): String {
    return if (element.children().isNotEmpty()) {
        element.children()[0].tagName()
    } else {
        ""
    }
}

fun String.getIframe(): String? {
    val xml = Jsoup.parse(this, "", Parser.xmlParser())
    // select never returns null, but first() is null when there is no iframe, and the result is
    // then null. A missing src yields "". Backslash-quote pairs are removed from the URL.
    val iframeElement = xml.select(IFRAME)?.first()
    return iframeElement?.attr("src")?.replace("\\\"", "")
}


fun String.getIframeMusical(): String? {
    val xml = Jsoup.parse(this, "", Parser.xmlParser())
    val scrollElement = xml.select("iframe")?.first()
    val iframeElement = scrollElement?.attr("src")
    val url = iframeElement?.let { iframeElement.replace("\\\"", "") }
    // attr yields "" rather than null, so url is null only when no iframe exists and the result is
    // then null. Otherwise the result is a full-width iframe around the cleaned src.
    return scrollElement.takeIf { url != null }
        ?.let {
            """<iframe width="100%" src="${url}" frameborder="0"></iframe>"""
        }
}

fun String.isMusicalIframe(): Boolean {
    val xml = Jsoup.parse(this, "", Parser.xmlParser())
    // Only the first div is inspected, and no div at all gives false.
    val scrollElement = xml.select("div")?.first()
    // attr returns "" for a missing attribute, never null, so presence is checked with hasAttr.
    return scrollElement?.hasAttr("style") == true
}

/**
 * These are plain substring tests, so any markup or text containing "iframe" or a widget marker
 * counts; for example, "<p>iframe</p>" is true.
 */
fun String.isHtmlWidget(): Boolean =
    this.contains(WIDGET_BESOCCER)
            || this.contains(WIDGET_TWITTER)
            || this.contains(WIDGET_INSTAGRAM)
            || this.contains(IFRAME)

private fun concatStyles(): String {
    val date = Date(System.currentTimeMillis())
    // The value is formatted to the hour in the default time zone, so the stylesheet URL changes
    // once an hour.
    val timeStamp: String = SimpleDateFormat("yyyyMMddHH").format(date)
    val result = concatCssTag("https://cdn.radio-station.example/public/bundle.css" + CONCAT + timeStamp)

    Log.d("ExtensionHTML", result)

    return result
}

private fun concatCssTag(cssUrl: String) =
    "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"$cssUrl\"></head>"

/**
 * Forces a white body background. The content is closed inside div, article, body and html in that
 * order.
 */
private fun concatArticleBodyTag(content: String) =
    "<body style=\"background:#ffffff !important;\"><article class=\"_2Fm2AnaBak0jV-u_DhpZ0s _1dUeNB6hBMd8wJtAYHt2rq\"><div class=\"znpaAY57PNUO7lwghh5oo\">$content" +
            "</div></article></body></html>"

private fun concatSimpleBodyTag(content: String) =
    "<body>$content</body></html>"
