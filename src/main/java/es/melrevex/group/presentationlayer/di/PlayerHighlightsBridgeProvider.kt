/*
 * Supplies a PlayerHighlightsDomainLayerBridgeImpl typed as BaseDomainLayerBridge, so code
 * resolving it through Koin sees only the base type.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerHighlightsBridgeProvider : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    /**
     * Uses neither the scope nor the parameters and creates a new bridge instance on each call.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): BaseDomainLayerBridge {
        return PlayerHighlightsDomainLayerBridgeImpl()
    }
}
