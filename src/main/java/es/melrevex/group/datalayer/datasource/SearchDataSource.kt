/*
 * Runs a general search through the injected RockFMService and returns what the inherited
 * requestApi yields for the call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

internal const val QUERY = "query"
internal const val ORDER = "order"
class SearchDataSource : ApiRetrofitDataSource<SearchResultDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): SearchResultDto? {
        // Without a QUERY entry the search is still sent, with an empty string.
        val query = params[QUERY] ?: ""
        return requestApi(service.getSearchResults(query))
    }
}
