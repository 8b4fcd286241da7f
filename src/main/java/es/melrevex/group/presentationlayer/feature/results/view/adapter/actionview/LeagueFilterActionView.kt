/*
 * Lists the closed set of league filter list actions as ActionView subtypes, so a when over them
 * can be exhaustive.
 */
package es.melrevex.group.presentationlayer.feature.results.view.adapter.actionview

import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.sdos.component.recyclercomponent.ActionView

sealed class LeagueFilterActionView : ActionView(){
    data class ItemClickAction(val itemVo: LeagueItemVo) : LeagueFilterActionView()

    object None : LeagueFilterActionView()
}
