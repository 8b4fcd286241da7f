/*
 * Function object that resolves CurrentLiveManager from a Koin scope with the stored qualifier and
 * parameters. Each invoke asks the scope again, so the scope's definition decides whether calls
 * share one instance.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resuelve [CurrentLiveManager] desde el [Scope] de Koin.
 */
class CurrentLiveManagerInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CurrentLiveManager {
    override fun invoke(): CurrentLiveManager {
        return scope.get(CurrentLiveManager::class, qualifier, parameters)
    }
}
