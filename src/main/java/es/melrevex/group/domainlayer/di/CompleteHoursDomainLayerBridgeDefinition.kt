/*
 * Supplies the CompleteHoursDomainLayerBridge to the dependency container. domainLayerModules
 * registers it with factory, so every lookup runs invoke and gets a fresh
 * CompleteHoursDomainLayerBridgeImpl.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompleteHoursDomainLayerBridgeDefinition: Function2<Scope, DefinitionParameters, CompleteHoursDomainLayerBridge> {
    /**
     * Both scope and parameters are ignored, because the implementation is built with no
     * arguments.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CompleteHoursDomainLayerBridge = CompleteHoursDomainLayerBridgeImpl()
}
