/*
 * Wraps the PlaylistDao resolved from Koin in a DeleteMediaOnPlaylistDataSource, so a PlaylistDao
 * definition must be registered in the same graph.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.datasource.DeleteMediaOnPlaylistDataSource
import org.koin.core.definition.Definition

internal val DeleteMediaOnPlaylistDataSourceDefinition: Definition<DeleteMediaOnPlaylistDataSource> =
    {
        val dao: PlaylistDao = get()
        DeleteMediaOnPlaylistDataSource(dao)
    }
