/*
 * Builds the PodcastDomainLayerBridge, registered by type with factory in domainLayerModules, next
 * to the podcast use case under PODCAST_API_UC_TAG.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridge
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PodcastDomainLayerBridgeDefinition: Function2<Scope, DefinitionParameters, PodcastDomainLayerBridge> {
    /**
     * Each lookup constructs a new PodcastDomainLayerBridgeImpl and ignores scope and parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PodcastDomainLayerBridge = PodcastDomainLayerBridgeImpl()
}
