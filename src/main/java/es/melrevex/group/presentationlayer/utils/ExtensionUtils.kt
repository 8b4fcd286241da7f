/*
 * Collects Android extension helpers for the presentation layer: unit conversion, Glide image
 * loading, null-safe visibility changes, an inline error view with retry, and outbound link
 * handling. Toolbar and status bar visibility are chosen from which tagged detail fragments the
 * MainActivity fragment manager holds and what sits on top of its back stack. The selected and
 * local stations are read back from a private SharedPreferences file as Gson JSON, with a built-in
 * national station as the fallback. Other helpers map AudioType to and from strings, strip
 * accents, and reorder live streams and program schedules. Video playback and WebView content
 * loading also start here.
 */
package es.melrevex.group.presentationlayer.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.domain.StationStreamVo
import es.melrevex.group.presentationlayer.domain.liveToMediaX
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity

import java.text.Normalizer

/**
 * Uses the system display density, not a Context's, and truncates: 50 at density 2.75 gives 137.5,
 * which becomes 137.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * A null context leaves the ImageView unchanged.
 */
fun ImageView.setDefaultImageResource(resId: Int, context: Context?) {
    context?.let {
        val defaultIcon = AppCompatResources.getDrawable(it, resId)
        setImageDrawable(defaultIcon)
    }
}

/**
 * A null or empty url loads the placeholder resource itself. Otherwise the placeholder shows while
 * the url loads and again if loading fails.
 */
fun ImageView.loadWithGlide(url: String?, placeHolder: Int, isCircle: Boolean = false) {
    if (url.isNullOrEmpty()) {
        Glide.with(context).load(placeHolder).into(this)
    } else {
        val options = RequestOptions()
            .placeholder(AppCompatResources.getDrawable(context, placeHolder))
            .error(AppCompatResources.getDrawable(context, placeHolder))

        val requestBuilder = Glide.with(context).load(Uri.parse(url)).apply(options)

        if (isCircle) {
            requestBuilder.apply(RequestOptions.circleCropTransform()).into(this)
        } else {
            requestBuilder.into(this)
        }
    }
}

/**
 * A BitmapDrawable that holds a bitmap returns that same bitmap object. Any other drawable is
 * drawn onto a new ARGB_8888 bitmap at its intrinsic size.
 */
fun Drawable.toBitmap(): Bitmap = if (this is BitmapDrawable && bitmap != null) {
    bitmap
} else {
    (if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    } else {
        // Drawables with no intrinsic size report a width or height of 0 or less, so they get a
        // 1x1 bitmap.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }).also { bitmap ->
        Canvas(bitmap).also { canvas ->
            setBounds(0, 0, canvas.width, canvas.height)
            // setBounds above changes this drawable's own bounds, and they stay changed after the
            // call.
            draw(canvas)
        }
    }
}

/**
 * Adds a bottom gap only under the last item, so the end of the list can scroll clear of whatever
 * overlaps it.
 */
fun createItemDecoration(): RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The adapter position is RecyclerView.NO_POSITION (-1) for views being removed, and
            // those get no offset.
            val adapterPosition = parent.getChildAdapterPosition(view)
            // With itemCount 5, only position 4 gets 50dp. A one-item list gets nothing because
            // its only position is 0.
            if (adapterPosition > 0 && adapterPosition == state.itemCount - 1) {
                outRect.bottom = 50.dpToPx()
            }
        }
    }
}

/**
 * Hiding uses GONE, so the view gives up its layout space. A null receiver does nothing.
 */
fun View?.setVisibility(isVisible: Boolean) {
    this?.let {
        it.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/**
 * INVISIBLE keeps the view's layout space, unlike setVisibility(false).
 */
fun View?.invisible() {
    this?.let {
        it.visibility = View.INVISIBLE
    }
}

/**
 * Null, empty or URLUtil-invalid urls are ignored. The intent is started only when some activity
 * resolves it, so an unhandled url does nothing.
 */
fun Context.openLink(url: String?){
    if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) return
    val webpage = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * The container must be a ViewGroup, because the inflate call casts it without a check. A null
 * container does nothing.
 */
fun Context.showErrorView(container: View?, callback: () -> Unit) {
    container?.let { viewContainer ->
        // Create our error view to show
        val errorView: View =
            LayoutInflater.from(this).inflate(R.layout.view_error, viewContainer as ViewGroup, false)

        // Add our error view to our root
        if (viewContainer is NestedScrollView) {
            (viewContainer.getChildAt(0) as? ViewGroup)?.addView(errorView)
        } else {
            // A NestedScrollView has a single child, so the error view goes into that child
            // instead of the scroll view.
            viewContainer.addView(errorView)
        }

        // If the user clicks our retry button, run the callback
        errorView.findViewById<Button>(R.id.view_error__btn__retry).setOnClickListener {
            // Remove our error view
            if (viewContainer is NestedScrollView) (viewContainer.getChildAt(0) as? ViewGroup)
                ?.removeView(errorView)
            else viewContainer.removeView(errorView)
            // Run the given callback
            callback()
        }
    }
}
/**
 * Does anything only when the Context is a MainActivity. Otherwise every safe call chain is null
 * and no method runs. The toolbar hides when one of the six tagged detail or search fragments is
 * visible with an empty back stack, or when the top back stack entry is named after one of their
 * tags. In every other case it shows.
 */
fun Context.setToolbar(){
    val fragmentManager = (this as? MainActivity)?.supportFragmentManager
    val programDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ProgramDetailsFragment")
    val authorDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("AuthorDetailsFragment")
    val artistDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ArtistDetailsFragment")
    val searchFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("SearchFragment")
    val bishopFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("BishopDetailsFragment")
    val dioceseFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("DioceseDetailsFragment")
    if (programDetailsFragment != null || searchFragment != null || artistDetailsFragment != null || authorDetailsFragment != null || bishopFragment != null || dioceseFragment != null) {
        if (fragmentManager?.backStackEntryCount == 0 && (programDetailsFragment?.isVisible == true ||
                    searchFragment?.isVisible == true ||
                    authorDetailsFragment?.isVisible == true ||
                    artistDetailsFragment?.isVisible == true ||
                    bishopFragment?.isVisible == true ||
                    dioceseFragment?.isVisible == true)
        ) {
            (this as? MainActivity)?.hideToolbar()
        } else if ((fragmentManager?.backStackEntryCount ?: 0) > 0 && (fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == programDetailsFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == searchFragment || fragmentManager?.getBackStackEntryAt((fragmentManager.backStackEntryCount ?: 0) - 1) == artistDetailsFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == authorDetailsFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == bishopFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager?.backStackEntryCount ?: 0) - 1
            ) == dioceseFragment)
        ) {
            (this as? MainActivity)?.hideToolbar()
        } else {
            // This is the fallback check. The top entry's name is compared with the fragments'
            // tags, since entries are named when added to the back stack.
            if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
                val lastEntry = fragmentManager?.getBackStackEntryAt((fragmentManager.backStackEntryCount ?: 0) - 1)
                if (lastEntry?.name == programDetailsFragment?.tag || lastEntry?.name == searchFragment?.tag || lastEntry?.name == artistDetailsFragment?.tag || lastEntry?.name == authorDetailsFragment?.tag || lastEntry?.name == bishopFragment?.tag || lastEntry?.name == dioceseFragment?.tag) {
                    (this as? MainActivity)?.hideToolbar()
                } else {
                    (this as? MainActivity)?.showToolbar()
                }
            } else {
                (this as? MainActivity)?.showToolbar()
            }
        }
    } else {
        (this as? MainActivity)?.showToolbar()
    }
}

/**
 * Uses the same decision as setToolbar, but without the search fragment, so a visible search
 * screen keeps the status bar shown.
 */
fun Context.setStatusBar(){
    val fragmentManager = (this as? MainActivity)?.supportFragmentManager
    val programDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ProgramDetailsFragment")
    val artistDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ArtistDetailsFragment")
    val authorDetailsFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("AuthorDetailsFragment")
    val bishopFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("BishopDetailsFragment")
    val dioceseFragment = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("DioceseDetailsFragment")

    if (programDetailsFragment != null || artistDetailsFragment != null || authorDetailsFragment != null|| bishopFragment != null|| dioceseFragment != null) {
        if (fragmentManager?.backStackEntryCount == 0 && (programDetailsFragment?.isVisible == true ||
                    artistDetailsFragment?.isVisible == true ||
                    authorDetailsFragment?.isVisible == true ||
                    bishopFragment?.isVisible == true ||
                    dioceseFragment?.isVisible == true)
        ) {
            (this as? MainActivity)?.hideStatusBar()
        } else if ((fragmentManager?.backStackEntryCount ?: 0) > 0 && (fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == programDetailsFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == artistDetailsFragment || fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == authorDetailsFragment ||fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == bishopFragment|| fragmentManager?.getBackStackEntryAt(
                (fragmentManager.backStackEntryCount ?: 0) - 1
            ) == dioceseFragment)
        ) {
            (this as? MainActivity)?.hideStatusBar()
        } else {
            // As in setToolbar, the top back stack entry's name is matched against the tags of the
            // fragments that were found.
            if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
                val lastEntry = fragmentManager?.getBackStackEntryAt((fragmentManager.backStackEntryCount ?: 0) - 1)
                if (lastEntry?.name == programDetailsFragment?.tag || lastEntry?.name == artistDetailsFragment?.tag || lastEntry?.name == authorDetailsFragment?.tag|| lastEntry?.name == bishopFragment?.tag|| lastEntry?.name == dioceseFragment?.tag) {
                    (this as? MainActivity)?.hideStatusBar()
                } else {
                    (this as? MainActivity)?.showStatusBar()
                }
            } else {
                (this as? MainActivity)?.showStatusBar()
            }
        }
    } else {
        (this as? MainActivity)?.showStatusBar()
    }
}

/**
 * Scales by the given context's density, for example 16 at density 3 gives 48. A null context or
 * missing metrics yields 0.
 */
fun Int.toDp(context: Context?) = (this * (context?.resources?.displayMetrics?.density ?: 0.0f)).toInt()

/**
 * Pads to two digits for time display: 7 becomes "07" and 12 stays "12".
 */
fun Int.toStringWithZero() = if(this < 10) "0${this}" else this.toString()

/**
 * The when has no else branch, so it compiles only while these branches cover every AudioType
 * subtype. Podcast and OnDemand both produce "podcast".
 */
fun AudioType.getStringType(): String {
    return when(this) {
        is AudioType.Podcast -> "podcast"
        is AudioType.Audio -> "audio"
        is AudioType.Streaming -> "audio-streaming"
        is AudioType.Triton -> "unknown"
        is AudioType.Video -> "video"
        is AudioType.VideoStreaming -> "video-streaming"
        is AudioType.OnDemand -> "podcast"
    }
}

/**
 * This is not the inverse of getStringType. "track" and every unlisted string, including "audio"
 * and "unknown", become Streaming. So Audio becomes "audio" and then comes back as Streaming.
 */
fun String.getAudioType(): AudioType = when(this) {
    "podcast" -> AudioType.Podcast
    "track" -> AudioType.Streaming
    "audio-streaming" ->  AudioType.Streaming
    "video" ->  AudioType.Video
    "video-streaming" -> AudioType.VideoStreaming
    else -> AudioType.Streaming
}

/**
 * Falls back to the fixed stream when the streamings list is missing or empty, or its first entry
 * has no Android url.
 */
fun Context.getUrlStreaming() = getBroadcastItem().streamings?.firstOrNull()?.urlAndroid ?: "https://radio-stream.example/playlist.m3u8"

/**
 * Returns the default national item when no JSON is stored or Gson yields null. Malformed JSON is
 * not caught here, so Gson's exception reaches the caller.
 */
fun Context.getBroadcastItem(): StationItemVo {
    // Reads the same preferences file as getLocalItem, but under a different key.
    val sharedPref: SharedPreferences = this.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
    val gson: Gson = Gson()
    val gsonSerialized: String? = sharedPref.getString("SELECTED_STATION", null)
    return if(gsonSerialized != null) gson.fromJson(gsonSerialized, StationItemVo::class.java) ?: getDefaultBroadcastItem() else getDefaultBroadcastItem()
}

/**
 * Returns null when nothing is stored, with no default, unlike getBroadcastItem.
 */
fun Context.getLocalItem(): StationItemVo? {
    val sharedPref: SharedPreferences = this.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
    val gson: Gson = Gson()
    val gsonSerialized: String? = sharedPref.getString("SELECTED_LOCAL", null)
    return gsonSerialized?.let { gson.fromJson(gsonSerialized, StationItemVo::class.java) }
}

/**
 * The id -1 marks this built-in item apart from stations that are read from storage.
 */
fun Context.getDefaultBroadcastItem() =
    StationItemVo(
        id = -1,
        name = getString(R.string.national_broadcast),
        show = true,
        streamings = listOf(
            StationStreamVo(
                urlAndroid = "https://radio-stream.example/playlist.m3u8"
            )
        )
    )

/**
 * Decomposition then removal turns "canción" into "cancion" and "ñ" into "n". Any non-ASCII
 * character that does not decompose, such as "€", is dropped entirely.
 */
fun String.getNormalized(): String {
    // Normalize the string to decompose accented characters into separate characters and diacritical marks.
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    // Remove diacritical marks using regex.
    return normalizedString.replace("[^\\p{ASCII}]".toRegex(), "")
}

/**
 * Sorts in place in two passes. Both passes use sortWith, which is stable, so ties keep their
 * earlier order. For example, take A(id 9), B(id 3) and C(id 5, station-streaming), with no video
 * and no sports items. The first pass gives A, B, C. The second pass ranks A 5, B 3 and C 4,
 * giving B, C, A.
 */
fun MutableList<LiveItemVo>.orderStreamings() {
    // Whether any sports item exists is fixed before sorting and decides whether the second item
    // gets rank 3.
    this.any { it.typeProgram == "TY_SPORTS" }.let { hasTdjSports ->
        // Each pass reads positions from a copy taken before it, since sortWith moves the items
        // of this list while it still compares them.
        val firstOrder = this.toList()
        // The item that started first keeps a null key, and compareValues puts null before any id,
        // so it stays first. The rest sort by ascending id. indexOf uses equals, so equal items
        // share the first matching index.
        if (this.size > 1)
            this.sortWith { first, second ->
                val key1 = first.id.takeIf { firstOrder.indexOf(first) != 0 }
                val key2 = second.id.takeIf { firstOrder.indexOf(second) != 0 }
                compareValues(key1, key2)
            }
        val secondOrder = this.toList()
        this.sortWith(compareBy(
            {
                // Primary key: every video-streaming item goes after all other items.
                if (it.type == "video-streaming") 2 else 1
            },
            {
                // Secondary rank within each group: a sports item at position 1 gets 1 and other
                // sports items get 2. Position 1 gets 3 when there is no sports item,
                // station-streaming gets 4, unmatched items get 5, and the two slugs get 6 and 7.
                when {
                    it.typeProgram == "TY_SPORTS" -> {
                        if (secondOrder.indexOf(it) != 1) 2 else 1
                    }
                    it.typeProgram == "station-streaming" -> 4
                    it.slugId == "trece" -> 7
                    it.slugId == "video-streaming" -> 6
                    secondOrder.indexOf(it) == 1 && !hasTdjSports -> 3
                    else -> 5
                }
            }
        ))
    }
}

/**
 * Each call appends a new WebView, so calling it twice on the same layout shows the content twice.
 */
fun LinearLayout.inflateWebViewResults(content: String) {
    val webView = WebView(context)

    // The initial scale is a percentage, so 200 starts the page at double size.
    webView.setInitialScale(200)
    webView.webViewClient = createWebViewClient()
    webView.webChromeClient = WebChromeClient()
    webView.settings.apply {
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        javaScriptEnabled = true
        useWideViewPort = false
        userAgentString =
            "Mozilla/5.0 (Linux; 9.0; Mi MIX 2s) AppleWebKit/537.36 (KHTML, like Gecko) " +
                    "Chrome/76.0.3809.132 Mobile Safari/537.36"
    }
    // A null base URL means relative links in the content have no origin to resolve against.
    webView.loadDataWithBaseURL(
        null,
        content.getHtmlResult().concatBeSoccerWidget(),
        "text/html",
        "utf-8",
        null
    )

    addView(webView)
}

/**
 * http, https and mailto links return true, so they open through openLink and the WebView itself
 * never loads them. Any other scheme returns false and the WebView handles it.
 */
fun createWebViewClient(): WebViewClient = object : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        if (url?.startsWith("http://") == true
            || url?.startsWith("https://") == true
            || url?.startsWith("mailto") == true
        ) {
            view?.context?.openLink(url)
            return true
        }

        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.loadUrl(
            "javascript:document.getElementsByClassName(\"_2Fm2AnaBak0jV-u_DhpZ0s _1dUeNB6hBMd8wJtAYHt2rq\")" +
                    ".style.max-width=100%"
        )
    }
}

/**
 * Splits programs into live ones (start ≤ now ≤ end) and the rest, keeping input order in each. It
 * then inserts the live block after the last non-live program that has started. A null time counts
 * as 0, so a program with no times is never live but counts as started.
 */
fun List<ProgramVo>.orderLivePrograms(): List<ProgramVo> {
    val now = System.currentTimeMillis()
    val orderedPrograms = mutableListOf<ProgramVo>()
    val livePrograms = mutableListOf<ProgramVo>()
    this.forEach { program ->
        val isLive = (program.startTime ?: 0) <= now && (program.endTime ?: 0) >= now
        if(isLive)
            livePrograms.add(program)
        else
            orderedPrograms.add(program)
    }

    // At 10:00, take P1 (8–9), P2 (9:30–11, live) and P3 (12–13). The ordered list is [P1, P3] and
    // previousIndex is 0, so P2 goes in at 1, giving [P1, P2, P3].
    val previousIndex = orderedPrograms.indexOfLast {
        (it.startTime ?: 0) <= now
    }

    // With no started program, previousIndex is -1 and the live block goes first. An empty ordered
    // list has lastIndex -1, so the live block is appended.
    if(previousIndex >= orderedPrograms.lastIndex)
        orderedPrograms.addAll(livePrograms)
    else
        orderedPrograms.addAll(previousIndex + 1, livePrograms)

    return orderedPrograms
}

/**
 * Passes the converted media under the "media" key. bundleOf throws if the value's type cannot go
 * into a Bundle.
 */
fun Context.playVideoStream(live: LiveVo) {
    val extras = bundleOf("media" to live.liveToMediaX())
    startActivity(Intent(this, VideoPlayActivity::class.java)
        .apply { putExtras(extras) }
    )
}
