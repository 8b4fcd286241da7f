/*
 * Supplies Koin with the author-details use case, building it without resolving anything from the
 * scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import es.melrevex.group.domainlayer.usecase.GetAuthorDetailsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthorDetailsUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<AuthorDetailBo, String>> {
    /**
     * The declared type hides GetAuthorDetailsUC behind UseCase<AuthorDetailBo, String>, and every
     * invocation constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<AuthorDetailBo, String> =
        GetAuthorDetailsUC()
}
