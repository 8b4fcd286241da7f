package es.melrevex.group.datalayer.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlaylistDao {

    /**
     * Modelo de base de datos para pedir los programas que hemos escuchado localmente
     */

    @Query("SELECT * FROM playlist ORDER BY addedTime DESC")
    fun getAll(): List<PlaylistEntity>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM playlist " +
            "WHERE id = :id "
    )
    fun findById(id: Int): PlaylistEntity?

    /**
     * IGNORE keeps the existing row when the id is already present, so a repeated insert does not
     * refresh addedTime.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(playlist: PlaylistEntity)

    @Query("DELETE FROM playlist WHERE id = :id")
    fun deleteById(id: Int)

}
