/*
 * Room database with only the playlist table at schema version 1, using Converters to store Date
 * fields as timestamps.
 */
package es.melrevex.group.datalayer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Base de datos de la app
 */
@Database(entities = [(PlaylistEntity::class)], version = 1)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun playlistDao(): PlaylistDao
}
