/*
 * Supplies a Koin definition function that builds GetLiveMoreUC, exposed as a UseCase with LiveBo
 * and String as its type arguments.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.usecase.GetLiveMoreUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveMoreDefinition : (Scope, DefinitionParameters) -> UseCase<LiveBo, String> {
    /**
     * The declared type matches GetLiveInfoDefinition's, so the two differ only in the class they
     * build.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<LiveBo, String> =
        GetLiveMoreUC()
}
