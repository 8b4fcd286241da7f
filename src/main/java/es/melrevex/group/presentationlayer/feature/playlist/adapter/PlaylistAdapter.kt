/*
 * Shows a list of PlaylistVo rows and turns taps into PlaylistActionView events for the callback
 * given at construction. Each view holder reports only an adapter position, and the adapter looks
 * the item up in itemList to choose the action.
 */
package es.melrevex.group.presentationlayer.feature.playlist.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo
import es.melrevex.group.presentationlayer.feature.playlist.adapter.PlaylistActionView.ItemAudioClickAction
import es.melrevex.group.presentationlayer.feature.playlist.adapter.PlaylistActionView.ItemContentShareClickAction
import es.melrevex.group.presentationlayer.feature.playlist.adapter.PlaylistActionView.ItemVideoClickAction

class PlaylistAdapter(
  private val callback: (PlaylistActionView) -> Unit
) : RecyclerView.Adapter<PlaylistViewHolder>() {

  var itemList: List<PlaylistVo> = emptyList()
    set(value) {
      // Stores a copy, so later edits to a caller's mutable list cannot put the adapter out of
      // step with what was notified.
      field = value.toList()
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int = itemList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
    PlaylistViewHolder(parent, ::shareClick, ::contentClick)

  override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
    holder.onBind(itemList[position])
  }

  private fun shareClick(position: Int) {
    callback(ItemContentShareClickAction(itemList[position]))
  }

  private fun contentClick(position: Int) {
    // Exact, case-sensitive match, so "Video" or a null type gives the audio action.
    if (itemList[position].type == "video") callback(ItemVideoClickAction(itemList[position]))
    else callback(ItemAudioClickAction(itemList[position]))
  }

}
