/*
 * Wraps the PlaylistDao resolved from Koin in an IsMediaOnPlaylistDataSource, so a PlaylistDao
 * definition must be registered in the same graph.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.datasource.IsMediaOnPlaylistDataSource
import org.koin.core.definition.Definition

internal val IsMediaOnPlaylistDataSourceDefinition: Definition<IsMediaOnPlaylistDataSource> =
    {
        val dao: PlaylistDao = get()
        IsMediaOnPlaylistDataSource(dao)
    }
