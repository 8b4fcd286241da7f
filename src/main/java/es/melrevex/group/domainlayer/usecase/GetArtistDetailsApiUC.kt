/*
 * Gets artist details by passing the String given to run straight to
 * RockFmRepository.getArtistDetails and returning that Either without mapping.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetArtistDetailsApiUC: UseCase<ArtistDetailsBo, String>(), KoinComponent {
    private val rootScope: Scope = getKoin().rootScope
    /**
     * The repository is resolved from the root scope on the first call to run, not at
     * construction. A missing Koin definition therefore fails at that point.
     */
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: String): Either<FailureBo, ArtistDetailsBo> =
        repository.getArtistDetails(params)
}
