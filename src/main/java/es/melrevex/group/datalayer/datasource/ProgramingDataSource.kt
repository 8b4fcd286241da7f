/*
 * Loads the programming schedule from RockFMService with a parameterless call wrapped by
 * requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ProgramingDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class ProgramingDataSource : ApiRetrofitDataSource<ProgramingDto>() {

    private val service: RockFMService by inject()

    /**
     * The params map is ignored here; every call makes the same request.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getPrograming())
}
