/*
 * Runs an artist search through the injected RockFMService and returns the inherited requestApi
 * result for that call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

internal const val SEARCH_ARTISTS = "search_artists"
class SearchArtistsDataSource : ApiRetrofitDataSource<SearchResultDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): SearchResultDto? {

        // A missing entry becomes an empty term, and the filter string and 30 are always sent
        // unchanged.
        val searchArtists = params[SEARCH_ARTISTS] ?: ""
        return requestApi(service.getSearchArtists(searchArtists, "agileArtist,agileArtistGroup", 30))
    }
}
