/*
 * Fetches chronicle items for one competition, season and round by reading the three values from
 * params and handing the matching RockFMService call to requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ItemDto
import es.melrevex.group.datalayer.service.RockFMService

class ChroniclesDataSource : ApiRetrofitDataSource<List<ItemDto>>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }

    override fun request(params: Map<String, String>): List<ItemDto>? {
        // Each missing key falls back to an empty string rather than failing.
        val competition = params["competition"] ?: ""
        val season = params["season"] ?: ""
        val round = params["round"] ?: ""

        return requestApi(service.getChronicles(competition, season, round))
    }

}
