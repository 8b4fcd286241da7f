/*
 * Supplies a Koin definition function that builds GetStreamingTodayUC, exposed as a UseCase with a
 * List of StreamingItemBo and UseCase.None as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.usecase.GetStreamingTodayUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStreamingTodayDefinition :
    (Scope, DefinitionParameters) -> UseCase<List<StreamingItemBo>, UseCase.None> {
    /**
     * Each call returns a new instance; nothing is resolved from the scope or taken from the
     * parameters.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UseCase<List<StreamingItemBo>, UseCase.None> =
        GetStreamingTodayUC()
}
