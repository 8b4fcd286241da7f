/*
 * Assembles the playlist repository from four data-layer sources resolved through Koin, named for
 * checking, inserting, deleting and listing playlist media. The result is exposed as
 * PlaylistRepository. The delete, get, insert and is-on-playlist use-case factories each resolve
 * that type, so this definition is where those domain use cases reach the data layer.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.datalayer.datasource.DeleteMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.InsertMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.IsMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.PlaylistDataSource
import es.melrevex.group.domainlayer.repository.PlaylistRepository
import es.melrevex.group.domainlayer.repository.PlaylistRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

    internal object PlaylistRepositoryFactory :
        Function2<Scope, DefinitionParameters, PlaylistRepository> {


    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlaylistRepository {
            // All four sources need Koin definitions reachable from this scope, because a missing
            // one fails this invocation before the repository is constructed.
            val isOnPlaylistSource = scope.get<IsMediaOnPlaylistDataSource>()
            val insertSource = scope.get<InsertMediaOnPlaylistDataSource>()
            val deleteSource = scope.get<DeleteMediaOnPlaylistDataSource>()
            val playlistSource = scope.get<PlaylistDataSource>()
            return PlaylistRepositoryImpl(
                isOnPlaylistSource,
                insertSource,
                deleteSource,
                playlistSource
            )
        }
    }
