/*
 * Contract for the player's observable state, which the player screen reads and writes. Most
 * holders are MutableLiveData and several accept null.
 */
package es.melrevex.group.presentationlayer.feature.player.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo

interface PlayerLiveData {
    val videoStreaming : MutableLiveData<LiveVo>
    val playerMediaInfo: MutableLiveData<MediaInfoVo?>
    val playerProgressTime: MutableLiveData<ProgressTimeVo?>
    val playerLiveDuration: MutableLiveData<DurationVo?>
    /**
     * Errors are exposed as read-only LiveData, unlike every other holder here.
     */
    val errorLiveData : LiveData<Throwable>
    val playerStateLiveData : MutableLiveData<PlayerViewStateEnum>
    val playerProgram : MutableLiveData<LiveVo?>
    fun clearData()
}
