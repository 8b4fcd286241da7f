package es.melrevex.group.presentationlayer.feature.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import es.melrevex.group.presentationlayer.domain.MediaXVo

/**
 * Keeps what VideoPlayActivity plays and where it stopped, so a recreated activity plays the same
 * media again from that position. [playMediaLive] starts as null, which asks the activity for the
 * media of its intent.
 */
class VideoPlayViewModel : ViewModel() {

    private val mediaLive = MutableLiveData<MediaXVo?>(null)
    /**
     * Holds no value until set, so position reads 0 until then, which plays from the start.
     */
    private val positionLive = MutableLiveData<Long>()

    val playMediaLive: LiveData<MediaXVo?> get() = mediaLive

    val playPositionLive: LiveData<Long> get() = positionLive

    var media: MediaXVo?
        get() = mediaLive.value
        set(value) {
            // LiveData's setValue must run on the main thread.
            mediaLive.value = value
        }

    var position: Long
        get() = positionLive.value ?: 0L
        set(value) {
            // Like media, this must be set on the main thread.
            positionLive.value = value
        }

    /**
     * Koin keeps one instance for every screen: once a screen is gone, its media is dropped so the
     * next screen plays the media of its own intent.
     */
    override fun onCleared() {
        super.onCleared()
        mediaLive.value = null
    }
}
