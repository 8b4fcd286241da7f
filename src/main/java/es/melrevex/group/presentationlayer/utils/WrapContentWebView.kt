package es.melrevex.group.presentationlayer.utils

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView as tall as its content, for pages placed inside a scrolling list.
 */
class WrapContentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets the page grow to its content height. The shift keeps the size inside the
        // bits a MeasureSpec keeps for size, since the mode uses the top two.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
