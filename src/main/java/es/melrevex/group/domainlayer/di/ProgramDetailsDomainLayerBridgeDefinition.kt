/*
 * Builds the ProgramDetailsDomainLayerBridge, registered by type with factory in
 * domainLayerModules, so each injection receives its own ProgramDetailsDomainLayerBridgeImpl.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProgramDetailsDomainLayerBridgeDefinition: Function2<Scope, DefinitionParameters, ProgramDetailsDomainLayerBridge> {
    /**
     * The implementation takes no constructor arguments, so nothing is read from the scope or the
     * parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ProgramDetailsDomainLayerBridge = ProgramDetailsDomainLayerBridgeImpl()
}
