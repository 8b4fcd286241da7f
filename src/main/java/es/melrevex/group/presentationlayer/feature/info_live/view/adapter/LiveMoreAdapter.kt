/*
 * Shows a RecyclerView list of live items as audio or video rows, choosing each row's holder and
 * layout from the item's view type. The two choices must stay in step, and any type other than
 * audio falls to the video row. New lists come in through updateData, which diffs them against the
 * current items by id and sends fine-grained change notifications. Holders report taps as
 * LiveMoreActionView values.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.holder.LiveMoreAudioViewHolder
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.holder.LiveMoreVideoViewHolder
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * autoPlayEnabled is fixed for the adapter's lifetime and passed unchanged to every holder it
 * creates.
 */
class LiveMoreAdapter(itemList: MutableList<ItemLiveMoreViewType>, private val autoPlayEnabled: Boolean, callback: (action: LiveMoreActionView) -> Unit) :
    BaseViewTypeAdapter<ItemLiveMoreViewType, BaseViewTypeHolder<ItemLiveMoreViewType, LiveMoreActionView>, LiveMoreActionView>(
        itemList,
        callback
    ) {

    /**
     * Only TYPE_AUDIO gives an audio holder; every other view type, including unknown values, gets
     * a video holder.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemLiveMoreViewType, LiveMoreActionView>? {
        return when (viewType) {
            ItemLiveMoreViewType.LiveMoreViewType.TYPE_AUDIO.type -> LiveMoreAudioViewHolder(
                view,
                autoPlayEnabled
            )
            else -> LiveMoreVideoViewHolder(view, autoPlayEnabled)
        }
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return when (viewType) {
            ItemLiveMoreViewType.LiveMoreViewType.TYPE_AUDIO.type -> R.layout.item_live_audio
            else -> R.layout.item_live_video
        }
    }

    /**
     * Does nothing when the base list is null; otherwise the stored list is replaced in place, so
     * the adapter keeps the same list object.
     */
    fun updateData(components: List<ItemLiveMoreViewType>) {
        itemList?.run {
            // toList() copies the old items before clear() runs; without the copy the diff would
            // compare against the already emptied list.
            val result = DiffUtil.calculateDiff(LiveMoreDiffUtilCallback(components, toList()))
            clear()
            addAll(components)
            // Dispatch comes after the list is refilled, so the notified positions match the new
            // contents.
            result.dispatchUpdatesTo(this@LiveMoreAdapter)
        }
    }

    class LiveMoreDiffUtilCallback(private var new: List<ItemLiveMoreViewType>, private var old: List<ItemLiveMoreViewType>) : BaseUtilCallback<ItemLiveMoreViewType>(new, old) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Item identity is the LiveItemVo id, so the same id at a new position counts as a
            // move rather than a remove and insert.
            return (old[oldItemPosition] as? LiveItemVo)?.id == (new[newItemPosition] as? LiveItemVo)?.id
        }
    }
}
