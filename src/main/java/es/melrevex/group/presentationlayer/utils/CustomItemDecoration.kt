/*
 * Reserves space below each row except the adapter's last item and paints the divider into that
 * space. getItemOffsets and onDraw both ask isLast, so the gap and the drawing always match.
 */
package es.melrevex.group.presentationlayer.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row but the last, inset by [marginStart] and [marginEnd] pixels.
 * A null divider draws nothing.
 */
class CustomItemDecoration(
    private val divider: Drawable?,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null && !isLast(view, parent, state)) {
            // The gap is the drawable's intrinsic height, which onDraw also uses for the bounds,
            // so the divider fills the gap exactly.
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider ?: return
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // Starts below the child's bottom margin, where the reserved gap begins. For example,
            // a bottom of 200 and a margin of 8 put the divider from 208 to 208 plus its height.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    /**
     * Compares the adapter position with the state's item count. With 5 items, only position 4 is
     * last, so the final row gets neither a gap nor a divider.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean =
        parent.getChildAdapterPosition(view) == state.itemCount - 1
}
