/*
 * Robolectric tests of WheelPicker with a three-value DefaultAdapter. After a snap, selectedItem
 * reports the value at that position, and positions past the end wrap round the list. A click on a
 * holder that was never laid out passes nothing to the adapter's callback.
 */
package dev.carrion.wheelpicker

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import dev.carrion.wheelpicker.adapter.DefaultAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WheelPickerTest {

    @Test
    fun snappedWheelReportsThatPositionsValueAndWrapsPastTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wheel = WheelPicker(activity)
        activity.setContentView(FrameLayout(activity).apply {
            // A fixed height of 300 pixels gives the wheel room to lay out its items, so positions
            // can be snapped to.
            addView(wheel, ViewGroup.LayoutParams.MATCH_PARENT, 300)
        })
        wheel.init(DefaultAdapter(listOf("00", "01", "02")) { _, _ -> })
        assertEquals("00", wheel.selectedItem)

        wheel.snapToPosition(2)
        // Runs the main looper so the snap and its selection update finish before selectedItem is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("02", wheel.selectedItem)

        // The adapter repeats the values: position 4 is the second value again.
        wheel.snapToPosition(4)
        assertEquals("01", wheel.selectedItem)
    }

    @Test
    fun tapOnAnItemWhoseLayoutIsPendingReportsNoValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: String? = null
        val holder = DefaultAdapter(listOf("00", "01", "02")) { value, _ -> picked = value }
            .onCreateViewHolder(FrameLayout(activity), 0)

        // Not laid out yet: the holder has no adapter position.
        holder.itemView.performClick()

        assertNull(picked)
    }
}
