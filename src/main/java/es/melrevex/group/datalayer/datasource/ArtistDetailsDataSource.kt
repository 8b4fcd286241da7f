/*
 * Fetches artist details from the URL given under URL_ARTIST_DETAILS, going through requestApi,
 * which records failures instead of throwing.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ArtistDetailsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class ArtistDetailsDataSource : ApiRetrofitDataSource<ArtistDetailsDto>() {

    private val service by inject<RockFMService>()

    override fun request(params: Map<String, String>): ArtistDetailsDto? {
        // A missing URL throws IllegalStateException before any network call.
        val url = params[URL_ARTIST_DETAILS]?:
                throw IllegalStateException("")
        return requestApi(service.getArtistDetails(url))

    }

}
const val URL_ARTIST_DETAILS = "url"
