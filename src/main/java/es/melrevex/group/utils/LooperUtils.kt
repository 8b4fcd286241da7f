package es.melrevex.group.utils

import android.os.Looper

/**
 * Tells whether the calling thread is the UI (main) thread.
 */
object LooperUtils {
    /**
     * myLooper() is null on a thread without a looper, and that compares as false.
     */
    fun isUi(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
