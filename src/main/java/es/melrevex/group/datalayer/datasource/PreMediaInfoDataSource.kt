/*
 * Requests the previous-media info from RockFMService and wraps that call with requestApi; no
 * caller parameters are needed.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.PreviousMediaInfoDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class PreMediaInfoDataSource : ApiRetrofitDataSource<PreviousMediaInfoDto>() {

    private val service: RockFMService by inject()

    /**
     * The params map is not read, so every call makes the same request.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getPreviousMediaInfo())
}
