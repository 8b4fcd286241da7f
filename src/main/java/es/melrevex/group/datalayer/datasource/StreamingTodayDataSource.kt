/*
 * Fetches today's streaming items from the injected RockFMService without using params and returns
 * the list from the inherited requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.StreamingItemDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class StreamingTodayDataSource : ApiRetrofitDataSource<List<StreamingItemDto>>() {

    /**
     * Koin resolves the service lazily, on the first request.
     */
    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): List<StreamingItemDto>? {
        return requestApi(service.getStreamingToday())
    }
}
