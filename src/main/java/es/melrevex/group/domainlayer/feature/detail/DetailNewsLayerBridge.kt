/*
 * Declares the detail-news contract. Each request takes a coroutine scope to run in, a URL or
 * media identifiers, and a callback that receives either a FailureBo or a result that may be null.
 */
package es.melrevex.group.domainlayer.feature.detail

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.feature.player.MediaPlayerDataInfo
import kotlinx.coroutines.CoroutineScope

interface DetailNewsLayerBridge : BaseDomainLayerBridge, MediaPlayerDataInfo {

    fun requestDetailNews(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, DetailNewsBo?>) -> Unit,
        url: String
    )

    fun requestDetailFooterNews(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<DetailNewsFooterBO>?>) -> Unit,
        url: String
    )

    /**
     * Media is looked up by two strings, a type and an id, whereas DetailNewsMediaLayerBridge
     * takes only an id.
     */
    fun requestMedia(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, NewsAssetBo?>) -> Unit,
        mediaType: String,
        mediaId: String
    )

}
