/*
 * Reads every stored playlist row through the constructor-supplied PlaylistDao and returns them
 * directly, with no network call.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.database.PlaylistEntity

class PlaylistDataSource(
    private val playlistDao: PlaylistDao
) : BaseDataSource<List<PlaylistEntity>>() {

    /**
     * The params map is ignored; the result is whatever getAll returns.
     */
    override fun request(params: Map<String, String>): List<PlaylistEntity> {
        return playlistDao.getAll()
    }
}
