/*
 * Loads the seasons of one competition from the injected RockFMService and returns the list that
 * the inherited requestApi yields.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SeasonDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

internal const val COMPETITION = "competition"
class SeasonsDataSource : ApiRetrofitDataSource<List<SeasonDto>>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): List<SeasonDto>? {
        // An absent COMPETITION key is sent as an empty string.
        val competition = params[COMPETITION] ?: ""
        return requestApi(service.getSeasons(competition))

    }
}
