/*
 * Takes the PlaylistDao from the AppDatabase that Koin resolves, so the database definition must
 * be registered as well.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.database.AppDatabase
import es.melrevex.group.datalayer.database.PlaylistDao
import org.koin.core.definition.Definition

internal val PlaylistDaoDefinition: Definition<PlaylistDao> =
    { get<AppDatabase>().playlistDao() }
