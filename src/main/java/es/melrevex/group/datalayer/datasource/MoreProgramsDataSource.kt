/*
 * Loads the more-programs data by passing the caller's "url" parameter to the Koin-injected
 * RockFMService and wrapping that call with requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.MoreProgramsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class MoreProgramsDataSource : ApiRetrofitDataSource<MoreProgramsDto>() {

    private val service: RockFMService by inject()

    /**
     * A missing "url" entry becomes an empty string, so the request is still made instead of
     * failing here.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getMorePrograms(params["url"] ?: ""))
}
