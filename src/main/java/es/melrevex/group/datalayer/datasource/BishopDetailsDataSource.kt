/*
 * Fetches one bishop's details from the URL under BISHOP_URL, with requestApi setting isSuccessful
 * and failure on this instance.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.BishopDetailDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class BishopDetailsDataSource : ApiRetrofitDataSource<BishopDetailDto>() {
        private val service by inject<RockFMService>()

        override fun request(params: Map<String, String>): BishopDetailDto? {
                val urlBishop = params[BISHOP_URL]
                // Without the key, the request still runs, using an empty string as the URL.
                return requestApi(service.getBishopDetails(urlBishop ?: ""))
        }

}

const val BISHOP_URL = "bishop_url"
