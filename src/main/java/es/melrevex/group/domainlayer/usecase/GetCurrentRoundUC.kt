/*
 * Reads competition and season from a map and asks the repository for the current round, returning
 * its Either unchanged.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCurrentRoundUC : UseCase<RoundBo, HashMap<String, String>>(), KoinComponent {
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: HashMap<String, String>): Either<FailureBo, RoundBo> {
        // Absent keys are sent as empty strings, so an empty map asks for ("", "").
        return repository.getCurrentRound(params["competition"] ?: "", params["season"] ?: "")
    }
}
