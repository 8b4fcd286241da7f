/*
 * Requests the competition list from RockFMService and ignores the params map; the service is
 * resolved lazily from the Koin root scope on first request.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.CompetitionDto
import es.melrevex.group.datalayer.service.RockFMService

class CompetitionsDataSource : ApiRetrofitDataSource<List<CompetitionDto>>(){
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): List<CompetitionDto>? {
        return requestApi(service.getCompetitions())
    }
}
