/*
 * Displays GoalVo items, each inflated from item_goals_sung into a GoalsSungViewHolder, with
 * holder actions passed to the callback as NewsActionView. It has no update method of its own.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.holder.GoalsSungViewHolder
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class GoalsSungAdapter(itemList : MutableList<GoalVo>?, callback: (NewsActionView) -> Unit) : BaseViewTypeAdapter<GoalVo, BaseViewTypeHolder<GoalVo, NewsActionView>, NewsActionView>(itemList, callback) {

    override fun getHolder(viewType: Int, view : View): BaseViewTypeHolder<GoalVo, NewsActionView> {
        return GoalsSungViewHolder(view)
    }

    /**
     * viewType is ignored, so every row shares this layout.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return R.layout.item_goals_sung
    }

}
