/*
 * Gives podcast list rows integer view-type codes, from 1 for a header to 4 for video.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

open class ItemPodcastViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    enum class PodcastViewType(val type: Int) {
        TYPE_HEADER(1),
        TYPE_AUDIO(2),
        TYPE_PODCAST(3),
        TYPE_VIDEO(4)
    }

}
