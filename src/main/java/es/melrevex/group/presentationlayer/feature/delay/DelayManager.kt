package es.melrevex.group.presentationlayer.feature.delay

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delay manager.
 */
class DelayManager {
    
    /**
     * Holds whole seconds left while counting, 0 when idle or reset, and -1 once a countdown has
     * finished or was started with no time.
     */
    val delayRemain: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Identifies the latest countdown; an older countdown stops posting once this changes.
     */
    @Volatile
    private var delayGeneration = 0
    
    /**
     * Init delay timer.
     *
     * @param scope the scope
     * @param delayTime the delay time
     */
    fun initDelayTimer(scope: CoroutineScope, delayTime: Int) {
        val generation = ++delayGeneration
        scope.launch {
            // NonCancellable keeps the countdown posting until it reaches -1 even if the given
            // scope is cancelled; a newer countdown or a reset stops it.
            withContext(NonCancellable) {
                if (generation != delayGeneration) return@withContext
                delayRemain.postValue(delayTime)
                var currentTime = delayTime
                if (currentTime <= 0) {
                    delayRemain.postValue(-1)
                    return@withContext
                } else {
                    // The starting value stays visible for a full second before the first
                    // decrement, so a 3 second delay posts 3, 2, 1, 0, then -1.
                    delay(MILLIS_IN_SECOND)
                    do {
                        if (generation != delayGeneration) return@withContext
                        currentTime--
                        delayRemain.postValue(currentTime)
                        // The end of the countdown is signalled right after reaching zero
                        if (currentTime > 0) {
                            delay(MILLIS_IN_SECOND)
                        }
                    } while (currentTime > 0)
                    // A separate end marker lets observers tell a finished countdown apart from
                    // the idle 0 value.
                    if (generation != delayGeneration) return@withContext
                    delayRemain.postValue(-1)
                    return@withContext
                }
            }
        }
    }

    /**
     * Reset delay.
     *
     */
    fun resetDelay(){
        // Set synchronously, so this must run on the main thread, unlike the posted countdown
        // values.
        delayGeneration++
        delayRemain.value = 0
    }

    companion object {

        const val MILLIS_IN_SECOND: Long = 1000
    }
}
