/*
 * Retrieves an AuthorDetailBo for the String handed to run by delegating to
 * RockFmRepository.getAuthorDetails, with the result passed back untouched.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope

class GetAuthorDetailsUC: UseCase<AuthorDetailBo, String>(), KoinComponent {
    private val rootScope: Scope = getKoin().rootScope
    /**
     * `by lazy` looks the repository up once per instance and caches it, so later runs reuse the
     * same object even if Koin's definitions change.
     */
    private val repository by lazy { rootScope.get<RockFmRepository>() }

    override suspend fun run(params: String): Either<FailureBo, AuthorDetailBo> =
        repository.getAuthorDetails(params)
}
