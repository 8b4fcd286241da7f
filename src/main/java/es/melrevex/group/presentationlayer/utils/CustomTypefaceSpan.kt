package es.melrevex.group.presentationlayer.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that sets the text in [typeface]; a null typeface leaves the text as it is.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    /**
     * This runs both when drawing and when measuring, so line widths are measured in the same
     * typeface the text is drawn in.
     */
    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
