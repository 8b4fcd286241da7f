/*
 * Actions a station row reports to the adapter callback: a click carrying its station, or None.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.adapter.action

import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.sdos.component.recyclercomponent.ActionView

sealed class StationsActionView : ActionView() {
    data class StationsClickAction(val station: StationItemVo) : StationsActionView()
    object None : StationsActionView()
}
