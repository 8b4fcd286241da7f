package es.melrevex.group.datalayer.database

import androidx.room.Entity
import java.util.Date

/**
 * Esto modela cada fila de la tabla
 */
@Entity(tableName = "playlist", primaryKeys = ["id"])
data class PlaylistEntity(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val type: String?,
    val urlWeb: String?,
    val urlApiWeb: String?,
    val urlFile: String?,
    val addedTime: Date
)
