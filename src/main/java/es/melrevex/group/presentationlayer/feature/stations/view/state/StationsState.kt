/*
 * Render states for the stations screen: a list of stations, or a failure that the fragment shows
 * as an error view.
 */
package es.melrevex.group.presentationlayer.feature.stations.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.StationItemVo

sealed class StationsState : BaseState() {

    class ShowStations(
        val stations: List<StationItemVo>
    ) : StationsState()

    class ShowError(
        val failure: FailureVo
    ) : StationsState()
}
