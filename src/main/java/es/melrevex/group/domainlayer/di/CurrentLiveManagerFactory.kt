/*
 * Gives Koin a way to build a CurrentLiveManager, which needs nothing from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentLiveManagerFactory:
    Function2<Scope, DefinitionParameters, CurrentLiveManager> {
    /**
     * A new manager is constructed on every invocation of this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentLiveManager =
        CurrentLiveManager()
}
