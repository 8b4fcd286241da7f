/*
 * Fetches a list of goals filtered by the competition, season and round params, passing the
 * service call to requestApi and returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.GoalDto
import es.melrevex.group.datalayer.service.RockFMService

class GoalsDataSource : ApiRetrofitDataSource<List<GoalDto>>() {

	private val rootScope = getKoin().rootScope

	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): List<GoalDto>? {
		val competition = params["competition"].orEmpty()
		val season = params["season"].orEmpty()
		// Any absent key is sent as an empty string.
		return requestApi(service.getGoals(competition, season, params["round"].orEmpty()))
	}
}
