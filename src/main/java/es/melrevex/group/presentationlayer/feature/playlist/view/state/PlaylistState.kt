/*
 * Two screen states for the playlist: Loading while items are fetched, and Render carrying the
 * items to show.
 */
package es.melrevex.group.presentationlayer.feature.playlist.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo

sealed class PlaylistState : BaseState() {
    object Loading : PlaylistState()
    data class Render(val items: List<PlaylistVo>) : PlaylistState()
}
