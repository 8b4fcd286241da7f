/*
 * Fetches a further page of search results by prefixing the relative path stored under NEXT_SEARCH
 * with a fixed host and passing it to the injected RockFMService.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

internal const val NEXT_SEARCH = "next_search"
class SearchNextDataSource : ApiRetrofitDataSource<SearchResultDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): SearchResultDto? {

        // The stored value is appended directly after the host, with no separator added.
        val nextSearch = "https://www.station.example${params[NEXT_SEARCH]}"
        return requestApi(service.getNextSearchResults(nextSearch))
    }
}
