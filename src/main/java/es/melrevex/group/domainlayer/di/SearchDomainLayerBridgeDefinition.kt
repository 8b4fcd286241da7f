/*
 * Supplies a Koin definition function that hands out SearchDomainLayerBridgeImpl typed only as the
 * SearchDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridge
import es.melrevex.group.domainlayer.feature.search.SearchDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> SearchDomainLayerBridge {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): SearchDomainLayerBridge =
        SearchDomainLayerBridgeImpl()
}
