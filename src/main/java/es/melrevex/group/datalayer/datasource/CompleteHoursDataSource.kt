/*
 * Loads complete-hours data from the address given under the "url" key, passing it to
 * RockFMService and handing the call to requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.CompleteHoursDto
import es.melrevex.group.datalayer.service.RockFMService

class CompleteHoursDataSource : ApiRetrofitDataSource<CompleteHoursDto>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): CompleteHoursDto? {
        // A missing url throws IllegalStateException before the service is touched.
        val url = params["url"] ?: throw IllegalStateException("")
        return requestApi(service.getCompleteHours(url))
    }
}
