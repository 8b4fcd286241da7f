/*
 * Fetches matches for one league, round and group through the injected BeSoccerService. Each value
 * is read from params under the keys defined above the class.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.service.BeSoccerService

const val MATCHES_LEAGUE = "league"
const val MATCHES_ROUND = "round"
const val MATCHES_GROUP = "group"

class MatchesDataSource : ApiRetrofitDataSource<MatchesDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): MatchesDto? {
        // All three keys are required. The first missing one throws IllegalStateException before
        // the service is called.
        val league = params[MATCHES_LEAGUE] ?: error("")
        val round = params[MATCHES_ROUND] ?: error("")
        val group = params[MATCHES_GROUP] ?: error("")

        return requestApi(
            service.getMatches(league, round, group)
        )
    }
}
