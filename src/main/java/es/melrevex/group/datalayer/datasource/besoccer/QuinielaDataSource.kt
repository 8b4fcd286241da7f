/*
 * Fetches quiniela data for one round through the injected BeSoccerService, passing its
 * getQuiniela call to requestApi.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.QuinielaDto
import es.melrevex.group.datalayer.service.BeSoccerService

const val QUINIELA_ROUND = "round"

class QuinielaDataSource : ApiRetrofitDataSource<QuinielaDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): QuinielaDto? {
        // A missing round key throws IllegalStateException before the service is called.
        val round = params[QUINIELA_ROUND] ?: error("")

        return requestApi(
            service.getQuiniela(round)
        )
    }
}
