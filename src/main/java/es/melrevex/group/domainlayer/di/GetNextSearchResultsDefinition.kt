/*
 * Supplies a Koin definition function that builds GetNextSearchResultsUC, exposed as a UseCase
 * with SearchResultBo and String as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.usecase.GetNextSearchResultsUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNextSearchResultsDefinition : (Scope, DefinitionParameters) -> UseCase<SearchResultBo, String> {
    /**
     * The declared type is shared with the artist and diocese search definitions, so only the
     * class built tells them apart.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<SearchResultBo, String> =
        GetNextSearchResultsUC()
}
