/*
 * Defines the fixed set of events that news list view holders pass to their click callback. Each
 * holder builds one of these and invokes the callback, and a receiver can match them exhaustively
 * in a when.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.action

import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.DetailNewsFooterVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.sdos.component.recyclercomponent.ActionView

sealed class NewsActionView : ActionView() {

    /**
     * Carries the same nullable ItemVo as ItemProgramClickAction, so only the subclass tells a
     * content click from a program click.
     */
    data class ItemContentClickAction(val itemVo: ItemVo?) : NewsActionView()

    data class ItemFooterContentClickAction(val itemVo: DetailNewsFooterVo?) : NewsActionView()

    data class ItemArtistClickAction(val artist: ArtistVo) : NewsActionView()

    data class ItemProgramClickAction(val itemVo: ItemVo?) : NewsActionView()

    data class ItemGoalClickAction(val goal: GoalVo) : NewsActionView()

    /**
     * Podcast and video actions both wrap a nullable MediaXVo, so the subclass decides how it is
     * handled.
     */
    data class ItemPodcastAction(val mediax: MediaXVo?) : NewsActionView()

    data class ItemVideoAction(val mediax: MediaXVo?) : NewsActionView()

    /**
     * Singletons carry no payload and compare by identity.
     */
    object ShowLogActionNews : NewsActionView()

    object None : NewsActionView()
}
