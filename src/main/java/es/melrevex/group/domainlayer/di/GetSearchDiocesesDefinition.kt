/*
 * Supplies a Koin definition function that builds GetSearchDiocesesUC, exposed as a UseCase with
 * SearchResultBo and String as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.usecase.GetSearchDiocesesUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSearchDiocesesDefinition : (Scope, DefinitionParameters) -> UseCase<SearchResultBo, String> {
    /**
     * Each call returns a new instance; the scope and parameters are not read.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<SearchResultBo, String> =
        GetSearchDiocesesUC()
}
