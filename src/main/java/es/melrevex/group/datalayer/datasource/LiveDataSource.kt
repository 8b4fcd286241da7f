/*
 * Fetches live streaming info for the URL under the "url" key, passing the service call to
 * requestApi and returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.LiveDto
import es.melrevex.group.datalayer.service.RockFMService

class LiveDataSource : ApiRetrofitDataSource<LiveDto>() {

	private val rootScope = getKoin().rootScope

	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): LiveDto? {
		// A missing url key yields an empty string.
		return requestApi(service.getLiveStreamingInfo(params["url"].orEmpty()))
	}
}
