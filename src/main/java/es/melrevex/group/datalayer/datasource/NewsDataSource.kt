/*
 * Retrieves a news payload by passing the "url" parameter to RockFMService.getNews, with
 * requestApi wrapping the service call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.NewsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class NewsDataSource : ApiRetrofitDataSource<NewsDto>() {

    private val service: RockFMService by inject()

    /**
     * Without a "url" entry the service receives an empty string.
     */
    override fun request(params: Map<String, String>) =
        requestApi(service.getNews(params["url"] ?: ""))
}
