/*
 * Loads a BishopDetailBo by giving the String parameter to RockFmRepository.getBishopDetails and
 * returning its Either exactly as produced.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopDetailBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetBishopDetailsUC: UseCase<BishopDetailBo, String>(), KoinComponent {
    private val rootScope: Scope = getKoin().rootScope
    /**
     * The lookup is deferred until run first needs the repository. Any Koin resolution error
     * surfaces inside that suspend call rather than when the use case is built.
     */
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: String): Either<FailureBo, BishopDetailBo> =
            repository.getBishopDetails(params)
}
