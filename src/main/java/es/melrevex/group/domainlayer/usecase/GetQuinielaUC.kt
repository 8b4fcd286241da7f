/*
 * Fetches a QuinielaBo by passing the String parameter straight to BeSoccerRepository.getQuiniela.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.QuinielaBo
import es.melrevex.group.domainlayer.repository.BeSoccerRepository
import org.koin.core.KoinComponent

class GetQuinielaUC : UseCase<QuinielaBo, String>(), KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from Koin's root scope on the first run call, so the binding only needs to
     * exist by then.
     */
    private val repository by lazy { rootScope.get<BeSoccerRepository>() }

    override suspend fun run(params: String) = repository.getQuiniela(params)
}
