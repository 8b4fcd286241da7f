/*
 * Supplies a Koin definition function that builds GetFeaturedsUC, exposed as a UseCase with a List
 * of FeaturedBo and UseCase.None as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.FeaturedBo
import es.melrevex.group.domainlayer.usecase.GetFeaturedsUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFeaturedsDefinition : (Scope, DefinitionParameters) -> UseCase<List<FeaturedBo>, UseCase.None> {
    /**
     * Each call creates a new instance; nothing is resolved from the scope or read from the
     * parameters.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UseCase<List<FeaturedBo>, UseCase.None> =
        GetFeaturedsUC()
}
