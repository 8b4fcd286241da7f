/*
 * Defines the events a podcast list row can send to its owner: opening or sharing an audio, a log
 * request, or no action.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action

import es.melrevex.group.presentationlayer.domain.AudioVo
import es.sdos.component.recyclercomponent.ActionView

sealed class PodcastActionView : ActionView() {
    data class ItemContentClickAction(val audioVo: AudioVo) : PodcastActionView()
    data class ItemContentShareClickAction(val audioVo: AudioVo) : PodcastActionView()
    object ShowLogActionPodcast : PodcastActionView()
    object None : PodcastActionView()
}
