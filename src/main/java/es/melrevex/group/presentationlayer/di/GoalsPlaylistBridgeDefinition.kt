/*
 * Koin definition that creates a GoalsPlaylistDomainLayerBridgeImpl with no dependencies and
 * returns it as a BaseDomainLayerBridge, ignoring the scope and parameters.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoalsPlaylistBridgeDefinition :
    (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge = GoalsPlaylistDomainLayerBridgeImpl()
}
