/*
 * Function object that resolves PlayerDomainBridge from a Koin scope with the stored qualifier and
 * parameters. Each invoke asks the scope again, so the scope's definition decides whether calls
 * share one instance.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resuelve [PlayerDomainBridge] desde el [Scope] de Koin.
 */
class PlayerDomainBridgeInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerDomainBridge {
    override fun invoke(): PlayerDomainBridge {
        return scope.get(PlayerDomainBridge::class, qualifier, parameters)
    }
}
