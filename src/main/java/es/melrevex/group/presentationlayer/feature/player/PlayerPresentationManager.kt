/*
 * Process-wide bridge from domain-layer player callbacks to LiveData that views observe. Each
 * setter converts its business object to a view object and publishes it. It uses setValue when
 * already on the UI thread and postValue otherwise, because setValue is valid only on the main
 * thread. With postValue, several posts made before the main thread runs collapse into the last
 * value. New observers receive the latest stored value when they become active.
 * PlayerViewController reads these streams through the PlayerLiveData interface.
 */
package es.melrevex.group.presentationlayer.feature.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.PlayerStateEnum
import es.melrevex.group.domainlayer.feature.player.PlayerPresentationListener
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.domain.boToVoLiveInfo
import es.melrevex.group.presentationlayer.domain.boToVoMediaInfo
import es.melrevex.group.presentationlayer.feature.player.view.PlayerLiveData
import es.melrevex.group.utils.LooperUtils

object PlayerPresentationManager : PlayerPresentationListener,
    PlayerLiveData {

    /**
     * One backing stream per kind of update. Program and media info are the only ones that
     * clearData resets.
     */
    private val _playerState = MutableLiveData<PlayerViewStateEnum>()
    private val _mediaInfo = MutableLiveData<MediaInfoVo?>()
    private val _program = MutableLiveData<LiveVo?>()
    private val video = MutableLiveData<LiveVo>()
    private val _liveDuration = MutableLiveData<DurationVo?>()
    private val _progressTime = MutableLiveData<ProgressTimeVo?>()
    private val error = MutableLiveData<Throwable>()

    /**
     * These getters expose the mutable instances themselves, so holders of PlayerLiveData can also
     * write to them. Only the error stream is typed read-only.
     */
    override val playerStateLiveData: MutableLiveData<PlayerViewStateEnum> get() {
        return _playerState
    }

    override val playerMediaInfo: MutableLiveData<MediaInfoVo?> get() {
        return _mediaInfo
    }

    override val playerProgram: MutableLiveData<LiveVo?> get() {
        return _program
    }

    override val videoStreaming: MutableLiveData<LiveVo> get() {
        return video
    }

    override val playerLiveDuration: MutableLiveData<DurationVo?> get() {
        return _liveDuration
    }

    override val playerProgressTime: MutableLiveData<ProgressTimeVo?> get() {
        return _progressTime
    }

    override val errorLiveData: LiveData<Throwable> get() {
        return error
    }

    /**
     * Método para actualizar los datos del media info
     */
    override fun setPlayerMediaData(mediaInfoBo: MediaInfoBo?) {
        // The conversion is called on the nullable receiver, so a null info still produces a value
        // to publish.
        val mediaInfoVo = mediaInfoBo.boToVoMediaInfo()
        if (LooperUtils.isUi()) {
            _mediaInfo.value = mediaInfoVo
        } else {
            _mediaInfo.postValue(mediaInfoVo)
        }

    }

    /**
     * Método para actualizar los datos del programa
     */
    override fun setPlayerProgram(programBo: LiveBo?) {
        // A null program publishes null, which views treat as no program.
        val programVo: LiveVo? = programBo?.boToVoLiveInfo()
        if (LooperUtils.isUi()) {
            _program.value = programVo
        } else {
            _program.postValue(programVo)
        }

    }

    /**
     * Método para actualizar los datos del video en streaming
     */
    override fun setVideoStreaming(liveBo: LiveBo?) {
        // A null live posts null even though the stream's type argument is non-null.
        val videoVo = liveBo?.boToVoLiveInfo()
        if (LooperUtils.isUi()) {
            video.value = videoVo
        } else {
            video.postValue(videoVo)
        }
    }

    /**
     * Método para actualizar el status del reproductor
     */
    override fun setPlayerStatusView(status: PlayerStateEnum) {
        // The domain state is mapped to its view enum before publishing.
        val playerStateEnum = PlayerViewStateEnum.getByValue(status)
        if (LooperUtils.isUi()) {
            _playerState.value = playerStateEnum
        } else {
            _playerState.postValue(playerStateEnum)
        }

    }

    /**
     * Método para actualizar el progreso del reproductor
     */
    override fun didUpdateProgressToTime(totalTime: Long, time: Long) {
        // A non-null object is always built, even when both times are zero.
        val progressTime = ProgressTimeVo(totalTime, time)
        if (LooperUtils.isUi()) {
            _progressTime.value = progressTime
        } else {
            _progressTime.postValue(progressTime)
        }

    }

    /**
     * Método para actualizar la duración del reproductor
     */
    override fun setDuration(totalTime: Long, actualTime: Long) {
        // Like progress, the duration is always wrapped, so observers never receive null from
        // here.
        val durationVo = DurationVo(totalTime, actualTime)
        if (LooperUtils.isUi()) {
            _liveDuration.value = durationVo
        } else {
            _liveDuration.postValue(durationVo)
        }
    }

    /**
     * Método para limpiar los datos
     */
    override fun clearData() {
        // Only program and media info are nulled. State, duration, progress, video and error keep
        // their last values and replay them to new observers.
        if (LooperUtils.isUi()) {
            _program.value = null
            _mediaInfo.value = null
        } else {
            _program.postValue(null)
            _mediaInfo.postValue(null)
        }

    }

    /**
     * Nothing is done here; views start the service themselves when they see the playing state.
     */
    override fun startService() {
    }

    /**
     * Each error is stored as the latest value, so an observer that becomes active later still
     * receives the last one.
     */
    override fun setError(error: Throwable) {
        if (LooperUtils.isUi()) {
            this.error.value = error
        } else {
            this.error.postValue(error)
        }
    }

}
