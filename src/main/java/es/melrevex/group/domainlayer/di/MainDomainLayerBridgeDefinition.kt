/*
 * Builds the MainDomainLayerBridge, the first entry in domainLayerModules, registered by type with
 * factory, so each injection gets a new MainDomainLayerBridgeImpl.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainDomainLayerBridgeDefinition: Function2<Scope, DefinitionParameters, MainDomainLayerBridge> {
    /**
     * No dependencies are pulled from the scope.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MainDomainLayerBridge = MainDomainLayerBridgeImpl()
}
