/*
 * Supplies a Koin definition function that builds GetLiveInfoUC, exposed as a UseCase with LiveBo
 * and String as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.usecase.GetLiveInfoUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveInfoDefinition : (Scope, DefinitionParameters) -> UseCase<LiveBo, String> {
    /**
     * Each call returns a new instance built with no arguments.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<LiveBo, String> =
        GetLiveInfoUC()
}
