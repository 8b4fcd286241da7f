/*
 * Fetches stations from the injected RockFMService, ignoring the params map, so every call issues
 * the same request and returns the inherited requestApi result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.StationDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class StationsDataSource : ApiRetrofitDataSource<StationDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): StationDto? {
        return requestApi(service.getStations())
    }
}
