/*
 * Turns a playlist request into observable screen states. getItems publishes Loading, asks the
 * bridge for the playlist, then publishes Render with each domain item mapped to a PlaylistVo. The
 * bridge is the base view model's domainLayerBridge, cast to PlaylistBridge on first use.
 */
package es.melrevex.group.presentationlayer.feature.playlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo
import es.melrevex.group.presentationlayer.feature.playlist.view.state.PlaylistState

/**
 * Fields are passed by position, so this order must match the PlaylistVo constructor.
 */
private fun PlaylistBo.toVo() = PlaylistVo(id, title, subtitle, duration, type, urlWeb, urlApiWeb, urlFile, addedTime)

class PlaylistViewModel : BaseMvvmViewModel<PlaylistBridge, PlaylistState>() {

    private val playlistBridge: PlaylistBridge by lazy { domainLayerBridge as PlaylistBridge }

    private val _state = MutableLiveData<PlaylistState>()
    val state: LiveData<PlaylistState>
        get() = _state

    fun getItems() {
        // Observers see Loading first, and Render replaces it when the callback delivers items.
        _state.value = PlaylistState.Loading
        playlistBridge.requestPlaylist(this) { items ->
            _state.value = PlaylistState.Render(items.map { it.toVo() })
        }
    }

    override fun getDomainLayerBridgeId(): String = "playlistBridge"
}
