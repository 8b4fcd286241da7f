/*
 * Koin definition that builds a PlaylistBridgeImpl around a GetPlaylistUC taken from the scope,
 * and returns it as a BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridgeImpl
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaylistBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        // Koin throws here if no GetPlaylistUC definition can be reached from this scope.
        val playlistUC = scope.get<GetPlaylistUC>()
        return PlaylistBridgeImpl(playlistUC)
    }
}
