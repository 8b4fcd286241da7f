/*
 * Fetches further live info via getLiveMore for the "url" param, or an empty string if it is
 * absent, and returns requestApi's nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.LiveDto
import es.melrevex.group.datalayer.service.RockFMService

class LiveMoreDataSource : ApiRetrofitDataSource<LiveDto>() {

	private val rootScope = getKoin().rootScope

	/**
	 * Resolved on the first request.
	 */
	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): LiveDto? {
		return requestApi(service.getLiveMore(params["url"].orEmpty()))
	}
}
