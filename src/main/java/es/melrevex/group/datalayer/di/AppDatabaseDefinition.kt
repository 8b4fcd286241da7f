/*
 * Tells Koin how to build the Room AppDatabase, stored in a file named "database", using the
 * Android context registered with Koin.
 */
package es.melrevex.group.datalayer.di

import androidx.room.Room
import es.melrevex.group.datalayer.database.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val AppDatabaseDefinition: Definition<AppDatabase> =
    {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "database")
            .fallbackToDestructiveMigration()
                .build()
    }
