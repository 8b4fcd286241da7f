/*
 * Fetches the competition list from the repository. run ignores its None argument, which only
 * fills the UseCase parameter type.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCompetitionsUC: UseCase<List<CompetitionBo>, None>(), KoinComponent {
    /**
     * Koin resolves this lazily at the first run call, so Koin must be started before then.
     */
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: None): Either<FailureBo, List<CompetitionBo>> {
        return repository.getCompetitions()
    }
}
