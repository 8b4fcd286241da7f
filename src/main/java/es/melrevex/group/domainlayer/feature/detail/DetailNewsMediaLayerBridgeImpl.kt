/*
 * Implements the media-only bridge by handing the scope, id and callback to a use case that Koin
 * resolves by name.
 */
package es.melrevex.group.domainlayer.feature.detail

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class DetailNewsMediaLayerBridgeImpl : DetailNewsMediaLayerBridge {

    private val detailNewsMedia: UseCase<NewsAssetBo?, String> by inject(named("detailNewsMediaApiUc"))

    override fun requestMedia(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, NewsAssetBo?>) -> Unit,
        mediaId: String,
    ) {
        // The id is passed on unchanged, and any result or failure reaches the caller only through
        // onResult.
        detailNewsMedia(scope, mediaId, onResult)
    }


}
