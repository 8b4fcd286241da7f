/*
 * Implements author details lookup by passing the author URL, scope and callback straight to a use
 * case that Koin resolves by name. Producing the Either result happens in that use case, not here.
 */
package es.melrevex.group.domainlayer.feature.author_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class AuthorDetailsDomainLayerBridgeImpl: AuthorDetailsDomainLayerBridge {

    /**
     * Koin resolves this lazily on first access.
     */
    private val authorDetailsUC: UseCase<AuthorDetailBo, String> by inject(named("authorDetailsUC"))

    override fun requestAuthorDetails(
        authorUrl: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AuthorDetailBo>) -> Unit
    ) {
        authorDetailsUC.invoke(scope, authorUrl, onResult)
    }

}
