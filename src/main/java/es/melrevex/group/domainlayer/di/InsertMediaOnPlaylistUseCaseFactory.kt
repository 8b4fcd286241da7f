/*
 * Builds the use case for inserting media into a playlist and wires it to the PlaylistRepository
 * that Koin resolves from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InsertMediaOnPlaylistUseCaseFactory :
        Function2<Scope, DefinitionParameters, InsertMediaOnPlaylistUC> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InsertMediaOnPlaylistUC {
        // A PlaylistRepository definition must be reachable from this scope; if it is not, Koin
        // fails here before the use case is built.
        val repository = scope.get<PlaylistRepository>()
        return InsertMediaOnPlaylistUC(repository)
    }
}
