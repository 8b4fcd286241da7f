/*
 * Searches dioceses through the injected RockFMService, passing the term from params plus fixed
 * arguments, and returns the inherited requestApi result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

internal const val SEARCH_DIOCESES_RESULT = "search_dioceses"
class SearchDiocesesDataSource: ApiRetrofitDataSource<SearchResultDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): SearchResultDto? {
        // A missing key yields an empty term, so the call is never skipped.
        val searchDioceses = params[SEARCH_DIOCESES_RESULT] ?: ""

        return requestApi(service.getSearchDioceses(searchDioceses,"agileDiocese",30))
    }
}
