/*
 * Supplies a Koin definition function that hands out LiveDomainLayerBridgeImpl typed only as the
 * LiveDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridge
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> LiveDomainLayerBridge {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LiveDomainLayerBridge =
        LiveDomainLayerBridgeImpl()
}
