/*
 * Supplies a StationsDomainLayerBridgeImpl, which lives in the presentation layer, typed as
 * BaseDomainLayerBridge for Koin resolution.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StationsBridgeProvider : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    /**
     * Uses neither the scope nor the parameters and creates a new bridge instance on each call.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): BaseDomainLayerBridge {
        return StationsDomainLayerBridgeImpl()
    }
}
