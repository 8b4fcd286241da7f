/*
 * Fetches the list of news component items by forwarding the "url" parameter to
 * RockFMService.getNewsComponents and routing the call through requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ItemDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class NewsComponentsDataSource : ApiRetrofitDataSource<List<ItemDto>>() {

    private val service: RockFMService by inject()

    /**
     * A missing "url" entry is replaced by an empty string rather than raising an error.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getNewsComponents(params["url"] ?: ""))
}
