/*
 * Touch listener that turns a gesture on the mini player into calls to a single handler. An upward
 * drag fires the handler once per gesture, and a move event with no vertical change acts as a tap,
 * limited to one every 500 ms.
 */
package es.melrevex.group.presentationlayer.feature.player

import android.view.MotionEvent
import android.view.View

class MiniPlayerOnTouchListener(val handler: () -> Unit) : View.OnTouchListener {
    var x1 = 0f
    var y1 = 0f
    var handled = false
    var t1: Long = 0

    /**
     * Consumes DOWN and MOVE by returning true; every other action, including UP and a null event,
     * returns false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                x1 = x
                y1 = y
                handled = false
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                when {
                    // A downward drag is consumed but does nothing. An upward drag sets handled,
                    // so later moves in the same gesture are ignored.
                    y > y1 -> {}
                    y < y1 -> if (!handled) {
                        handled = true
                        handler()
                    }
                    // Only reached when y equals the DOWN position. For example, with t1 = 1000, a
                    // tap at 1300 still calls performClick but skips the handler.
                    !handled -> {
                        v?.performClick()
                        // Prevent multiple taps in very short space of time
                        if (t1 + 500 < System.currentTimeMillis()) {
                            t1 = System.currentTimeMillis()
                            handler()
                        }
                        handled = true
                    }
                }

            }
            else -> {
                return false
            }
        }
        return true
    }
}
