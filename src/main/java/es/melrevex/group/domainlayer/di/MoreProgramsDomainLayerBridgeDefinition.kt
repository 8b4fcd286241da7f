/*
 * Supplies the more-programs bridge to Koin as a definition function that receives the resolving
 * scope and call-site parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.more_programs.MoreProgramsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.more_programs.MoreProgramsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object MoreProgramsDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, MoreProgramsDomainLayerBridge> {
    /**
     * Ignores both arguments and constructs a new MoreProgramsDomainLayerBridgeImpl on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoreProgramsDomainLayerBridge =
        MoreProgramsDomainLayerBridgeImpl()
}
