/*
 * Supplies a Koin definition function that builds GetStreamingDynamicUC, exposed as a UseCase with
 * StreamingTodayBo and UseCase.None as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StreamingTodayBo
import es.melrevex.group.domainlayer.usecase.GetStreamingDynamicUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStreamingDynamicDefinition :
    (Scope, DefinitionParameters) -> UseCase<StreamingTodayBo, UseCase.None> {
    /**
     * Each call returns a new instance; nothing is resolved from the scope or taken from the
     * parameters.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UseCase<StreamingTodayBo, UseCase.None> =
        GetStreamingDynamicUC()
}
