/*
 * Fetches the featured content wrapper, ignoring params, by passing the service call to requestApi
 * and returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.FeaturedWrapperDto
import es.melrevex.group.datalayer.service.RockFMService

class FeaturedDataSource : ApiRetrofitDataSource<FeaturedWrapperDto>() {

	private val rootScope = getKoin().rootScope

	/**
	 * Resolved from the root scope on the first request.
	 */
	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): FeaturedWrapperDto? {
		return requestApi(service.getFeatured())
	}
}
