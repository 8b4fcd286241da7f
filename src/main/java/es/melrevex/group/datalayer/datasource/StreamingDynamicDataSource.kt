/*
 * Fetches the dynamic streaming data from the injected RockFMService, ignoring params, and returns
 * whatever the inherited requestApi produces for that call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.StreamingDynamicDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class StreamingDynamicDataSource : ApiRetrofitDataSource<StreamingDynamicDto>() {

    /**
     * Koin resolves this lazily through inject, on first access.
     */
    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): StreamingDynamicDto? {
        return requestApi(service.getStreamingDynamic())
    }
}
