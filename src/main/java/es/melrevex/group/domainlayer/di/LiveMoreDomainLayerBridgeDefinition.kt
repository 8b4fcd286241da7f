/*
 * Supplies a Koin definition function that hands out LiveMoreDomainLayerBridgeImpl typed only as
 * the LiveMoreDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridge
import es.melrevex.group.domainlayer.feature.live.LiveMoreDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveMoreDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> LiveMoreDomainLayerBridge {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LiveMoreDomainLayerBridge =
        LiveMoreDomainLayerBridgeImpl()
}
