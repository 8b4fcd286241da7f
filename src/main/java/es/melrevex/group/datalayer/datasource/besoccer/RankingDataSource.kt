/*
 * Fetches a ranking from BeSoccerService for a league and group given in the params map, resolving
 * the service lazily from Koin's root scope and handing the call to requestApi.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.RankingDto
import es.melrevex.group.datalayer.service.BeSoccerService

class RankingDataSource : ApiRetrofitDataSource<RankingDto>() {

    private val rootScope = getKoin().rootScope
    private val service by lazy { rootScope.get<BeSoccerService>() }

    override fun request(params: Map<String, String>): RankingDto? {
        // If the "league" or "group" key is missing, an IllegalStateException is thrown before any
        // network call is made.
        val leagueId = params[RANKING_LEAGUE] ?: throw IllegalStateException("")
        val groupId = params[RANKING_GROUP] ?: throw IllegalStateException("")
        return requestApi(service.getRanking(leagueId, groupId))
    }
}

const val RANKING_LEAGUE = "league"
const val RANKING_GROUP = "group"
