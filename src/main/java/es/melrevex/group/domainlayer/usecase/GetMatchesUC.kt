/*
 * Fetches matches from BeSoccerRepository for the league, round and group read from a string-keyed
 * map.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MatchesBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import java.util.HashMap
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetMatchesUC : UseCase<MatchesBo, HashMap<String, String>>(), KoinComponent {

    private val repository: BeSoccerRepository by inject()

    /**
     * Arguments go in the order league, round, group; absent keys become empty strings, so
     * {"league"="1"} calls getMatches("1", "", "").
     */
    override suspend fun run(
        params: HashMap<String, String>
    ) = repository.getMatches(
        params["league"] ?: "",
        params["round"] ?: "",
        params["group"] ?: ""
    )

}
