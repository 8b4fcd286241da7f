/*
 * Lists program entries, each inflated from item_more_programs into a MoreProgramsViewHolder, with
 * actions delivered as NewsActionView through the callback. New data arrives through updateData,
 * which diffs it against the current rows and then replaces the base adapter's itemList in place.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.MoreProgramsViewHolder
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class MoreProgramsAdapter(itemListMenuViewType: MutableList<ItemNewsViewType>?, callback: (NewsActionView) -> Unit) : BaseViewTypeAdapter<ItemNewsViewType, BaseViewTypeHolder<ItemNewsViewType, NewsActionView>, NewsActionView>(itemListMenuViewType, callback) {

    override fun getLayoutResourceIdByViewType(viewType: Int) = R.layout.item_more_programs

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemNewsViewType, NewsActionView> {
        return MoreProgramsViewHolder(view)
    }

    /**
     * Accepts ItemVo items, and the addAll into the ItemNewsViewType list shows that they are
     * ItemNewsViewType. A null argument or a null backing list leaves the adapter untouched. The
     * diff uses a toList() snapshot, so clearing itemList cannot alter the old side.
     */
    fun updateData(programs: List<ItemVo>?) {
        if (programs != null) {
            itemList?.let {
                DiffUtil.calculateDiff(MoreProgramsDiffUtilCallback(programs, it.toList())).also {
                    itemList?.clear()
                    itemList?.addAll(programs)
                    it.dispatchUpdatesTo(this)
                }
            }
        }
    }

    class MoreProgramsDiffUtilCallback(private val new: List<ItemNewsViewType>, private val old: List<ItemNewsViewType>) : BaseUtilCallback<ItemNewsViewType>(new, old){
        /**
         * Identity is the ItemVo id. An entry that is not an ItemVo casts to null, so it matches
         * any other such entry.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (old[oldItemPosition] as? ItemVo)?.id == (new[newItemPosition] as? ItemVo)?.id
    }

}
