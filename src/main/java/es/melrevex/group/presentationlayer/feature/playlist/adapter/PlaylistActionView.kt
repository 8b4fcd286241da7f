/*
 * Closed set of click events the playlist adapter passes to its callback, each carrying the tapped
 * PlaylistVo.
 */
package es.melrevex.group.presentationlayer.feature.playlist.adapter

import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo

sealed class PlaylistActionView {
  data class ItemContentShareClickAction(val item: PlaylistVo) : PlaylistActionView()
  data class ItemAudioClickAction(val item: PlaylistVo) : PlaylistActionView()
  data class ItemVideoClickAction(val item: PlaylistVo) : PlaylistActionView()
}
