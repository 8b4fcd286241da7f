/*
 * Builds the use case for deleting media from a playlist and wires it to the PlaylistRepository
 * that Koin resolves from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.usecase.DeleteMediaOnPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteMediaOnPlaylistUseCaseFactory :
        Function2<Scope, DefinitionParameters, DeleteMediaOnPlaylistUC> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteMediaOnPlaylistUC {
        // A PlaylistRepository definition must be reachable from this scope; if it is not, Koin
        // fails here before the use case is built.
        val repository = scope.get<PlaylistRepository>()
        return DeleteMediaOnPlaylistUC(repository)
    }
}
