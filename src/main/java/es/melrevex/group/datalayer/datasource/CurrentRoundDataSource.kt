/*
 * Looks up the current round of a competition season by reading both keys from params and passing
 * them to RockFMService through requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.RoundDto
import es.melrevex.group.datalayer.service.RockFMService

class CurrentRoundDataSource : ApiRetrofitDataSource<RoundDto>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): RoundDto? {
        // Absent keys become empty strings, so the call is still made.
        val competition = params["competition"] ?: ""
        val season = params["season"] ?: ""
        return requestApi(service.getCurrentRound(competition, season))
    }
}
