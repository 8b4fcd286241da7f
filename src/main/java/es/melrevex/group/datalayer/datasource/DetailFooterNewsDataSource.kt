/*
 * Fetches the footer items for a news detail page from the address under the "url" key, via
 * RockFMService and requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.DetailNewsFooterDTO
import es.melrevex.group.datalayer.service.RockFMService

class DetailFooterNewsDataSource : ApiRetrofitDataSource<List<DetailNewsFooterDTO>>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): List<DetailNewsFooterDTO>? {
        // A missing url is sent as an empty string instead of failing.
        val url = params["url"] ?: ""
        return requestApi(service.getNewsFooterDetail(url))
    }
}
