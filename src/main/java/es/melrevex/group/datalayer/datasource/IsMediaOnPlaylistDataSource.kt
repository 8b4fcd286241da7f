package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.database.PlaylistDao

/**
 * Devuelve true si el entity playlist ya esta en la base de datos o false en caso contrario
 */
class IsMediaOnPlaylistDataSource(private val playlistDao: PlaylistDao) : BaseDataSource<Boolean>() {

	/**
	 * getValue throws if the "id" key is absent, and toInt throws if the value is not an integer.
	 */
	override fun request(params: Map<String, String>): Boolean =
		playlistDao.findById(params.getValue(ID).toInt()) != null

	companion object {
		/**
		 * Key under which callers pass the playlist id.
		 */
		const val ID = "id"
	}
}
