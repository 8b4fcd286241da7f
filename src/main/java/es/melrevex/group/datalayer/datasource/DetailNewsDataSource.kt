/*
 * Fetches one news detail from the address stored under the URL key, passing it to RockFMService
 * and handing the call to requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.DetailNewsDto
import es.melrevex.group.datalayer.service.RockFMService

/**
 * Top-level, so other classes in this package can use it when building params.
 */
const val URL = "url"

class DetailNewsDataSource : ApiRetrofitDataSource<DetailNewsDto>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): DetailNewsDto? {
        // A missing key yields an empty string, not an error.
        val url = params[URL] ?: ""
        return requestApi(service.getNewsDetail(url))
    }
}
