/*
 * Builds the playlist bridge by resolving GetPlaylistUC from the Koin scope and handing it to
 * PlaylistBridgeImpl, which is exposed only as PlaylistBridge.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridge
import es.melrevex.group.domainlayer.feature.playlist.PlaylistBridgeImpl
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

    internal object PlaylistBridgeFactory : Function2<Scope, DefinitionParameters, PlaylistBridge> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaylistBridge {
        // Resolution fails here if no GetPlaylistUC definition is reachable from this scope, so
        // that use case must be registered alongside the bridge.
        val getPlaylistUC = scope.get<GetPlaylistUC>()
        return PlaylistBridgeImpl(getPlaylistUC)
    }
}
