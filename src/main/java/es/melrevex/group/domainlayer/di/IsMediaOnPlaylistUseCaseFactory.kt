/*
 * Builds the use case that checks whether media is on a playlist and backs it with the
 * PlaylistRepository resolved from the Koin scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsMediaOnPlaylistUseCaseFactory :
        Function2<Scope, DefinitionParameters, IsMediaOnPlaylistUC> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsMediaOnPlaylistUC {
        // A PlaylistRepository definition must be reachable from this scope; if it is not, Koin
        // fails here before the use case is built.
        val repository = scope.get<PlaylistRepository>()
        return IsMediaOnPlaylistUC(repository)
    }
}
