/*
 * Koin definition function that builds a new GoalsPlaylistDomainLayerBridgeImpl on every call,
 * ignoring scope and parameters, and returns it typed as GoalsPlaylistDomainLayerBridge, so
 * injection sites see only that type.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridge
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoalsPlaylistDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, GoalsPlaylistDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoalsPlaylistDomainLayerBridge
            = GoalsPlaylistDomainLayerBridgeImpl()
}
