/*
 * Defines the closed set of actions a search result list can emit. Each case carries the value
 * object it concerns: a search item, goal, media entry, pre-header or author details. Cases with
 * data compare by their payload, and cases without data are single shared instances.
 */
package es.melrevex.group.presentationlayer.feature.search.view.adapter.action

import es.melrevex.group.presentationlayer.domain.AuthorDetailsVo
import es.melrevex.group.presentationlayer.domain.DetailHeaderBtnVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.SearchItemVo
import es.sdos.component.recyclercomponent.ActionView

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class SearchActionView : ActionView() {
    data class ItemContentAction(val item: SearchItemVo) : SearchActionView()
    data class ItemRelatedVideo(val item: SearchItemVo) : SearchActionView()
    data class ItemRelatedPodcast(val item: SearchItemVo) : SearchActionView()

    data class ItemGoalAction(val item: GoalVo) : SearchActionView()

    data class ItemMediaAudioAction(val media: MediaXVo) : SearchActionView()
    data class ItemMediaVideoAction(val media: MediaXVo) : SearchActionView()

    /**
     * This is the only case with two fields; the title string travels alongside the header button
     * value.
     */
    data class ItemPreHeaderAction(val preHeaderTitle: String, val preHeader: DetailHeaderBtnVo) :
        SearchActionView()

    data class ItemAuthorAction(val authorDetailsVo: AuthorDetailsVo) : SearchActionView()

    /**
     * Actions without a payload are objects, so each one is a single instance.
     */
    object None : SearchActionView()
    object ItemNextMediaAction : SearchActionView()
    object ItemPreviousMediaAction : SearchActionView()
}
