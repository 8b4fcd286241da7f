/*
 * Fetches the league list through the injected BeSoccerService and returns whatever requestApi
 * yields for that call.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.LeaguesDto
import es.melrevex.group.datalayer.service.BeSoccerService

class LeaguesDataSource : ApiRetrofitDataSource<LeaguesDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): LeaguesDto? {
        // The params map is ignored because this call takes no arguments.
        return requestApi(
            service.getLeagues()
        )
    }
}
