/*
 * Supplies a Koin definition function that builds GetSearchResultsUC, exposed as a UseCase whose
 * second type argument pairs a SearchOrder with a String.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.domainlayer.usecase.GetSearchResultsUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Unlike the other search definitions, the second type argument is a Pair, so this type is unique
 * among them.
 */
internal object GetSearchResultsDefinition :
    (Scope, DefinitionParameters) -> UseCase<SearchResultBo, Pair<SearchOrder, String>> {
    /**
     * Each call builds a new instance with no arguments.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UseCase<SearchResultBo, Pair<SearchOrder, String>> =
        GetSearchResultsUC()
}
