/*
 * Maps the delay manager's countdown of remaining seconds to screen states and passes start and
 * reset requests back to that manager, which owns the timing.
 */
package es.melrevex.group.presentationlayer.feature.delay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Delay view model.
 *
 * @property delayManager
 * @constructor Create Delay view model
 */
class DelayViewModel(val delayManager: DelayManager) : ViewModel() {

    private val state: MutableLiveData<DelayState> = MutableLiveData()

    /**
     * Get delay state.
     *
     * @return
     */
    fun getDelayState(): LiveData<DelayState> = state

    /**
     * Init.
     *
     */
    init {
        // A positive count shows the timer, a negative one marks the end, and zero returns to the
        // list, which is what a reset sets immediately.
        delayManager.delayRemain.observeForever {
            when {
                it > 0 -> {
                    state.value = DelayState.ShowDelayTimer(it)
                }
                it < 0 -> state.value = DelayState.ShowEndDelay
                it == 0 -> state.value = DelayState.ShowDelayList
            }
        }
    }

    /**
     * Change delay.
     *
     * @param delayMillis
     * @param scope
     */
    fun changeDelay(delayMillis: Long, scope: CoroutineScope){
        // Integer division truncates: 2500 ms gives 2 seconds, while 999 ms gives 0, which the
        // manager posts as 0 then -1, so the list state comes just before ShowEndDelay.
        val delayTimeSeconds: Int = (delayMillis / MILLIS_IN_SECOND).toInt()
        delayManager.initDelayTimer(scope, delayTimeSeconds)

    }

    fun resetDelayState(){
        delayManager.resetDelay()
    }

    //region companion

    companion object {

        const val MILLIS_IN_SECOND: Long = 1000
    }

    //endregion
}
