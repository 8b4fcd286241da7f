/*
 * Wraps the PlaylistDao resolved from Koin in a PlaylistDataSource, so a PlaylistDao definition
 * must be registered in the same graph.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.datasource.PlaylistDataSource
import org.koin.core.definition.Definition

internal val PlaylistDataSourceDefinition: Definition<PlaylistDataSource> =
    {
        val dao: PlaylistDao = get()
        PlaylistDataSource(dao)
    }
