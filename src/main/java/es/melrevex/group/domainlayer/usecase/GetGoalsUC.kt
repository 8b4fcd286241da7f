/*
 * Fetches goals for a competition, season and round by reading those three entries from a string
 * map and passing them to RockFmRepository.getGoals.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import java.util.HashMap
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetGoalsUC : UseCase<List<GoalBo>, HashMap<String, String>>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    /**
     * Keys must match exactly; a missing key becomes an empty string rather than null, so
     * {"round"="5"} calls getGoals("", "", "5").
     */
    override suspend fun run(params: HashMap<String, String>): Either<FailureBo, List<GoalBo>> {
        val competition = params["competition"] ?: ""
        val season = params["season"] ?: ""
        val round = params["round"] ?: ""
        return repository.getGoals(competition, season, round)
    }

}
