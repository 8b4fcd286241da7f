/*
 * Sends the given string to the repository's sendBesoccerToken and returns the BesoccerTokenBo it
 * yields, or a FailureBo, without change.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BesoccerTokenBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendBesoccerTokenUC : UseCase<BesoccerTokenBo, String>(), KoinComponent {
    /**
     * Resolved lazily by Koin on first access inside run.
     */
    private val repository: BeSoccerRepository by inject()

    override suspend fun run(params: String): Either<FailureBo, BesoccerTokenBo> =
        repository.sendBesoccerToken(params)

}
