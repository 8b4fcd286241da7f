/*
 * Looks up media info for a title and author pair, passing the service call to requestApi and
 * returning its nullable result.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.MediaInfoDto
import es.melrevex.group.datalayer.service.RockFMService

/**
 * Params keys; a missing one is sent as an empty string.
 */
const val TITLE = "title"
const val AUTHOR = "author"

class MediaInfoDataSource : ApiRetrofitDataSource<MediaInfoDto>() {

	private val rootScope = getKoin().rootScope

	private val service: RockFMService by lazy { rootScope.get() }

	override fun request(params: Map<String, String>): MediaInfoDto? {
		val title = params[TITLE].orEmpty()
		val author = params[AUTHOR].orEmpty()
		return requestApi(service.getMediaInfo(title, author))
	}
}
