/*
 * Fetches the BishopsBo collection with no input needed: run ignores its None argument and returns
 * RockFmRepository.getBishops' Either directly.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetBishopsUC: UseCase<BishopsBo, UseCase.None>(), KoinComponent {
    /**
     * Captured at construction, which requires Koin to be started first; only the repository
     * itself waits for first use.
     */
    private val rootScope: Scope = getKoin().rootScope
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: None): Either<FailureBo, BishopsBo> =
        repository.getBishops()
}
