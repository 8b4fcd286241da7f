/*
 * Recycler adapter for one day's program list; every row gets a ProgrammingDayViewHolder built
 * with the player bridge and the day type, while the layout comes from the row's view type. For
 * today's list, getItemViewType marks programs running right now as live, and the first row of a
 * run of live programs gets the header type. For past and future days every row is given the live
 * type.
 */
package es.melrevex.group.presentationlayer.feature.programming.view.adapter

import android.view.View
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.action.ProgrammingDayActionView
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewholder.ProgrammingDayViewHolder
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewtype.BlockProgrammingViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ProgrammingDayAdapter(
    val componentList: List<BlockProgrammingViewType>?,
    callback: (component: ProgrammingDayActionView) -> Unit,
    private val playerDomainBridge: PlayerDomainBridge?,
    private val typeDay: Int
) :
    BaseViewTypeAdapter<BlockProgrammingViewType, BaseViewTypeHolder<BlockProgrammingViewType, ProgrammingDayActionView>, ProgrammingDayActionView>(
        componentList,
        callback
    ) {

    override fun getHolder(
        viewType: Int,
        view: View
    ):
            BaseViewTypeHolder<BlockProgrammingViewType, ProgrammingDayActionView> {
        return ProgrammingDayViewHolder(view, playerDomainBridge, typeDay)
    }

    override fun getLayoutResourceIdByViewType(viewType: Int): Int {
        return when {
            // TYPE_ONE_PROGRAMMING and any other unmatched type fall through to item_programming.
            viewType == BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE.type -> R.layout.item_programming_live
            viewType == BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE_HEADER.type -> R.layout.item_programming_header
            else -> R.layout.item_programming
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            typeDay == TypeDay.PRESENT.value -> {
                // A position out of range, including -1, or an item that is not a ProgramVo yields
                // null times and so TYPE_ONE_PROGRAMMING; this is what ends the backward recursion
                // below at position 0.
                val program = componentList?.getOrNull(position) as? ProgramVo
                val startTime = program?.startTime
                val endTime = program?.endTime
                // The clock is read on each call, so a row's type can change between binds as
                // programs start and end.
                val currentTimeMillis = System.currentTimeMillis()
                // The first live program of the day is shown with the header layout
                when {
                    startTime == null || endTime == null -> BlockProgrammingViewType.ProgrammingViewType.TYPE_ONE_PROGRAMMING.type
                    // Live means start <= now <= end; for example start 1000, end 2000 and now
                    // 1500 is live, while now 2500 is not.
                    startTime > currentTimeMillis || endTime < currentTimeMillis -> BlockProgrammingViewType.ProgrammingViewType.TYPE_ONE_PROGRAMMING.type
                    // Recurses into the previous row: if it is neither header nor live, this row
                    // opens the run. Example: rows 3 and 4 live, row 2 not, gives 3 header and 4
                    // live; cost grows with the length of the run.
                    getItemViewType(position - 1) != BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE_HEADER.type && getItemViewType(
                        position - 1
                    ) != BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE.type -> BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE_HEADER.type
                    else -> BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE.type
                }
            }
            else -> BlockProgrammingViewType.ProgrammingViewType.TYPE_PROGRAMMING_LIVE.type
        }
    }
}
