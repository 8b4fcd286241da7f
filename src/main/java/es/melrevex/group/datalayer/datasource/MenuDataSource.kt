/*
 * Fetches the menu, ignoring params, by passing the service call to requestApi and returning its
 * nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.MenuDto
import es.melrevex.group.datalayer.service.RockFMService

class MenuDataSource : ApiRetrofitDataSource<MenuDto>() {

	private val rootScope = getKoin().rootScope

	/**
	 * Resolved on the first request.
	 */
	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): MenuDto? {
		return requestApi(service.getMenu())
	}
}
