/*
 * Fetches one diocese's details by passing the service call for the URL under DIOCESE_URL to
 * requestApi and returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.DioceseDetailsDto
import es.melrevex.group.datalayer.service.RockFMService

const val DIOCESE_URL = "diocese_url"

class DioceseDetailsDataSource : ApiRetrofitDataSource<DioceseDetailsDto>() {

	private val rootScope = getKoin().rootScope

	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): DioceseDetailsDto? {
		// A missing key becomes an empty string rather than null.
		val diocesUrl = params[DIOCESE_URL].orEmpty()
		return requestApi(service.getDioceseDetails(diocesUrl))
	}
}
