package dev.carrion.wheelpicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import dev.carrion.wheelpicker.base.BaseWheelAdapter
import dev.carrion.wheelpicker.base.BaseWheelViewHolder

/**
 * Vertical wheel of values: a RecyclerView that snaps the nearest item to its centre, marks it as
 * selected through [BaseWheelViewHolder.updateView] and tilts the others by their distance to the
 * centre through [BaseWheelViewHolder.rotateView].
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val snapHelper = LinearSnapHelper()

    private var wheelAdapter: BaseWheelAdapter? = null

    /**
     * Adapter position of the centred item, or [RecyclerView.NO_POSITION] before [init].
     */
    var selectedPosition: Int = NO_POSITION
        private set

    /**
     * Value of the centred item, or null while the wheel has no values.
     */
    val selectedItem: String?
        get() {
            val values = wheelAdapter?.valueList ?: return null
            if (values.isEmpty() || selectedPosition == NO_POSITION) return null
            // The modulo maps a row to its value when the rows repeat the values; for example,
            // with 3 values, row 7 gives values[1].
            return values[selectedPosition % values.size]
        }

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateChildren()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    // When scrolling stops, the row nearest the centre becomes the selection; if
                    // no row is visible, the old selection stays.
                    snapHelper.findSnapView(layoutManager)?.let {
                        selectedPosition = getChildAdapterPosition(it)
                    }
                    updateChildren()
                }
            }
        })
    }

    /**
     * Shows the values of [adapter] and selects the first one.
     */
    fun init(adapter: BaseWheelAdapter) {
        wheelAdapter = adapter
        this.adapter = adapter
        snapToPosition(0)
    }

    /**
     * Centres and selects the item at [position]; positions past the value list wrap around it.
     */
    fun snapToPosition(position: Int) {
        val itemCount = wheelAdapter?.itemCount ?: 0
        // Out-of-range positions, and any position given before an adapter is set, are ignored.
        if (itemCount <= position || position < 0) return
        // The first round of values has no rows above it to be centred, so its value is taken from the next round.
        val valueCount = wheelAdapter?.valueList?.size ?: 0
        // For example, with 5 values and 15 rows, position 2 selects row 7; with only 5 rows, it
        // selects row 2 itself.
        selectedPosition = if (position < valueCount && position + valueCount < itemCount) position + valueCount else position
        // This offset puts a row's centre at the wheel's centre, using the first child's height,
        // or 0 when no child is laid out yet.
        val centreOffset = (height - (getChildAt(0)?.height ?: 0)) / 2
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedPosition, centreOffset)
        // Posted so the holders update after the scroll has laid out the new rows.
        post { updateChildren() }
    }

    private fun updateChildren() {
        val centre = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Rows whose holder is not a BaseWheelViewHolder are left unchanged.
            val holder = getChildViewHolder(child) as? BaseWheelViewHolder ?: continue
            holder.updateView(holder.adapterPosition == selectedPosition)
            val childCentre = (child.top + child.bottom) / 2f
            // The distance runs from -1 at the top edge through 0 at the centre to 1 at the
            // bottom; it is 0 while the wheel has no height.
            val distance = if (centre > 0) (childCentre - centre) / centre else 0f
            // A row at an edge tilts by MAX_ROTATION degrees, and the centred row does not tilt.
            holder.rotateView(distance * MAX_ROTATION)
        }
    }

    private companion object {
        const val MAX_ROTATION = 45f
    }
}
