/*
 * Supplies a Koin definition function that hands out PlayerHighlightsDomainLayerBridgeImpl typed
 * only as the PlayerHighlightsDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.PlayerHighlightsDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayerHighlightsDomainLayerBridgeDefinition :
    (Scope, DefinitionParameters) -> PlayerHighlightsDomainLayerBridge {
    /**
     * Each call builds a new instance with no arguments and reads neither the scope nor the
     * parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerHighlightsDomainLayerBridge =
        PlayerHighlightsDomainLayerBridgeImpl()
}
