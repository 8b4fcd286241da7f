/*
 * Lists the states of the goal playlist screen: a loaded goal list or an error carrying its
 * failure.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.GoalVo

sealed class GoalPlaylistState : BaseState() {

    class ShowGoalPlaylist(
        val goalList: List<GoalVo>
    ) : GoalPlaylistState()

    class ShowError(val failure: FailureVo) : GoalPlaylistState()
}
