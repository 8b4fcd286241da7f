/*
 * Fetches the diocese list, ignoring params, by passing the service call to requestApi and
 * returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.DiocesesDto
import es.melrevex.group.datalayer.service.RockFMService

class DiocesesDataSource : ApiRetrofitDataSource<DiocesesDto>() {

	private val rootScope = getKoin().rootScope

	/**
	 * Looked up on the first request, not at construction.
	 */
	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): DiocesesDto? {
		return requestApi(service.getDioceses())
	}
}
