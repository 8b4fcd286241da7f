/*
 * Defines the view types for timer list items. TimerBlock passes type code 1, from TYPE_ONE_TIMER,
 * to the base item as its view type.
 */
package es.melrevex.group.presentationlayer.feature.timer.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class BlockTimerViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    open class TimerBlock : BlockTimerViewType(TimerViewType.TYPE_ONE_TIMER.type)

    enum class TimerViewType(val type: Int) {
        TYPE_ONE_TIMER(1)
    }
}
