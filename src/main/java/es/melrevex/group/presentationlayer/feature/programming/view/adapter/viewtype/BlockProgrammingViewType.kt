/*
 * Declares the numeric view-type codes for the programming list. ProgrammingBlock is open, so item
 * classes can extend it and report code 1 to the recycler component.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

//ViewTypes for Programming Adapter
sealed class BlockProgrammingViewType(viewType: Int) : BaseViewTypeItem(viewType) {
    enum class ProgrammingViewType(val type: Int) {
        TYPE_ONE_PROGRAMMING(1),
        TYPE_PROGRAMMING_LIVE_HEADER(2),
        TYPE_PROGRAMMING_LIVE(3)
    }

    open class ProgrammingBlock :
        BlockProgrammingViewType(ProgrammingViewType.TYPE_ONE_PROGRAMMING.type)
}
