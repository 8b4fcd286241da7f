package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.database.PlaylistEntity

/**
 * Data source que recibe un entity playlist y lo inserta en la base de datos
 */
class InsertMediaOnPlaylistDataSource(private val playlistDao: PlaylistDao) {

	/**
	 * Inserts the entity as given and returns nothing to the caller.
	 */
	fun request(entity: PlaylistEntity) {
		playlistDao.insert(entity)
	}
}
