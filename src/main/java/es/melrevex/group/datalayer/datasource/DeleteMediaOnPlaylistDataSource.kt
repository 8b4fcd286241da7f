/*
 * Deletes one playlist entry through PlaylistDao using the id parameter; request returns the Unit
 * result as Any.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.database.PlaylistDao

class DeleteMediaOnPlaylistDataSource(
    private val playlistDao: PlaylistDao
) : BaseDataSource<Any>() {
    companion object  {
        const val ID = "id"
    }

    override fun request(params: Map<String, String>): Any {
        return deleteMediaOnPlaylist(params)
    }

    fun deleteMediaOnPlaylist(params: Map<String, String>) {
        // Example: {id="7"} calls deleteById(7); a missing id or a non-numeric value like "x"
        // throws.
        playlistDao.deleteById(params.getValue(ID).toInt())
    }
}
