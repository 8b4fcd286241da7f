/*
 * Function object that resolves LiveDomainLayerBridge from a Koin scope with the stored qualifier
 * and parameters. Each invoke asks the scope again, so the scope's definition decides whether one
 * instance is shared.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridge
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resuelve [LiveDomainLayerBridge] desde el [Scope] de Koin.
 */
class LiveDomainBridgeInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LiveDomainLayerBridge {
    override fun invoke(): LiveDomainLayerBridge {
        return scope.get(LiveDomainLayerBridge::class, qualifier, parameters)
    }
}
