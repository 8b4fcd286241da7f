/*
 * Fetches the list of rounds for a season by passing the SEASON parameter to
 * RockFMService.getRounds, with requestApi wrapping the call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.RoundDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

const val ROUND = "round"
const val SEASON = "season"

class RoundsDataSource : ApiRetrofitDataSource<List<RoundDto>>() {

    private val service: RockFMService by inject()

    /**
     * Only the "season" key is read; when it is absent, an empty string is passed instead.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getRounds(params[SEASON] ?: ""))
}
