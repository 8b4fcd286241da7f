package es.melrevex.group.presentationlayer.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listener that lets one click through and drops the clicks that follow it within
 * [MIN_CLICK_INTERVAL] ms, so a double tap does not act twice.
 */
abstract class SimpleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSimpleClickListener(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The zero check lets the first click through even when elapsedRealtime is still under the
        // interval. Dropped clicks do not move lastClickTime, so taps every 500 ms pass one in
        // two.
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSimpleClickListener(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 600L
    }
}
