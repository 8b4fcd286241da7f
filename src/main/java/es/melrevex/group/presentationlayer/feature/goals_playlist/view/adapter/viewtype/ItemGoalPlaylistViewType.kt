/*
 * Declares the goal playlist row kinds. Each item passes an integer view type from the nested enum
 * to its base class.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemGoalPlaylistViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    open class Item1 : ItemGoalPlaylistViewType(GoalPlaylistViewType.TYPE_ONE_SECTION.type)

    enum class GoalPlaylistViewType(val type: Int) {
        TYPE_ONE_SECTION(1),
        TYPE_SELECTED(2)
    }
}
