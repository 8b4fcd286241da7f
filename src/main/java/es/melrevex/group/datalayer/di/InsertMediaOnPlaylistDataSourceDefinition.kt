/*
 * Wraps the PlaylistDao resolved from Koin in an InsertMediaOnPlaylistDataSource, so a PlaylistDao
 * definition must be registered in the same graph.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.datasource.InsertMediaOnPlaylistDataSource
import org.koin.core.definition.Definition

internal val InsertMediaOnPlaylistDataSourceDefinition: Definition<InsertMediaOnPlaylistDataSource> =
    {
        val dao: PlaylistDao = get()
        InsertMediaOnPlaylistDataSource(dao)
    }
