/*
 * Fetches a news asset by turning the media type into a one-letter code and sending it with the
 * media id to RockFMService.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.NewsAssetDto
import es.melrevex.group.datalayer.service.RockFMService

const val MEDIA_ID = "media_id"
const val MEDIA_TYPE = "media_type"
const val TYPE_AUDIO = "audio"

class DetailNewsMediaDataSource : ApiRetrofitDataSource<NewsAssetDto>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): NewsAssetDto? {
        // "a" for audio assets, "v" for everything else
        val type = if (params[MEDIA_TYPE] == TYPE_AUDIO)"a" else "v"
        val id = params[MEDIA_ID] ?: ""
        return requestApi(service.getNewsAsset(type,id))
    }
}
