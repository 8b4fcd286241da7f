/*
 * Fetches author details from the URL under AUTHOR_URL; requestApi turns errors into a null result
 * and a recorded failure.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.AuthorDetailDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class AuthorDetailDatasource  : ApiRetrofitDataSource<AuthorDetailDto>() {

    private val service by inject<RockFMService>()

    override fun request(params: Map<String, String>): AuthorDetailDto? {
        val url = params[AUTHOR_URL]
        // A missing key sends an empty string as the URL instead of failing.
        return requestApi(service.getAuthorDetails(url ?: ""))
    }
}
const val AUTHOR_URL = "author_url"
