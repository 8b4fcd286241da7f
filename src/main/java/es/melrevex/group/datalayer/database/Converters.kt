package es.melrevex.group.datalayer.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Función que permite usar campos de tipo Date para operaciones a la base de datos
 */
class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Null passes through both ways, so nullable Date columns store null.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
