/*
 * Fetches teams for one league through the injected BeSoccerService, passing its getTeams call to
 * requestApi.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.TeamListDto
import es.melrevex.group.datalayer.service.BeSoccerService

class AlertsTeamsDataSource : ApiRetrofitDataSource<TeamListDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): TeamListDto? {
        // A missing league key throws IllegalStateException before any service call.
        val league = params["league"] ?: error("")

        return requestApi(
            service.getTeams(league)
        )
    }
}
