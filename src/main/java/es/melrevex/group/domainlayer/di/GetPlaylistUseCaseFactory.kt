/*
 * Builds GetPlaylistUC around a PlaylistRepository taken from the Koin scope; the playlist bridge
 * factory resolves GetPlaylistUC in turn.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlaylistUseCaseFactory : Function2<Scope, DefinitionParameters, GetPlaylistUC> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaylistUC {
        // Because the repository is resolved and not constructed here, the PlaylistRepository
        // definition decides its construction and lifetime.
        val repository = scope.get<PlaylistRepository>()
        return GetPlaylistUC(repository)
    }
}
