/*
 * Renders a ranking of teams in a RecyclerView with one layout and RankingViewHolder for every
 * view type. updateData replaces the team list in place. It relies on DiffUtil, keyed by TeamVo
 * id, to notify just the changed rows instead of refreshing everything.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.feature.results.TeamVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview.RankingActionView
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewholder.RankingViewHolder
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class RankingAdapter(itemList: MutableList<ItemRankingViewType>?, callback: (RankingActionView) -> Unit) : BaseViewTypeAdapter<ItemRankingViewType, BaseViewTypeHolder<ItemRankingViewType, RankingActionView>, RankingActionView>(itemList, callback) {

    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemRankingViewType, RankingActionView> {
        return RankingViewHolder(view)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_ranking
    }

    fun updateData(items: List<TeamVo>) {
        itemList?.let {
            // The callback used here is this file's own nested MatchDiffUtilCallback, not
            // MatchAdapter's. It compares against a copy of the current list, so clearing the live
            // list afterwards does not disturb the diff.
            DiffUtil.calculateDiff(MatchDiffUtilCallback(items, it.toList())).also { diff ->
                it.clear()
                it.addAll(items)
                diff.dispatchUpdatesTo(this)
            }
        }
    }

    class MatchDiffUtilCallback(
        private val new: List<ItemRankingViewType>,
        private val old: List<ItemRankingViewType>
    ) : BaseUtilCallback<ItemRankingViewType>(new, old) {

        /**
         * Two rows are the same team when their TeamVo ids match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition].let { it as? TeamVo }?.id == new[newItemPosition].let { it as? TeamVo }?.id
    }
}
