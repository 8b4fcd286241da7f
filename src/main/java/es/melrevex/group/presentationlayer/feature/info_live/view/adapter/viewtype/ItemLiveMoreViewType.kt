/*
 * Base list item that carries a view-type code. The nested enum gives audio rows 1 and video rows
 * 2.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

open class ItemLiveMoreViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class LiveMoreViewType(val type: Int) {
        TYPE_AUDIO(1),
        TYPE_VIDEO(2)
    }

}
