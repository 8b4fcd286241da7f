/*
 * Implements the detail-news bridge by forwarding each request to a use case that Koin resolves by
 * name, passing the caller's scope, argument and callback straight through. showMediaInfo instead
 * pushes mapped media data into the player repository.
 */
package es.melrevex.group.domainlayer.feature.detail

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class DetailNewsLayerBridgeImpl : DetailNewsLayerBridge {

    /**
     * Koin's inject delegates resolve lazily, so each dependency is looked up on first access, and
     * the qualifier names must match the module definitions.
     */
    private val detailNews: UseCase<DetailNewsBo?, String> by inject(named("detailNewsApiUc"))
    private val detailFooterNews: UseCase<List<DetailNewsFooterBO>?, String> by inject(named("detailFooterNewsApiUc"))
    private val playerRepository: PlayerRepository by inject()
    /**
     * This use case takes the media type and id packed as a Pair, in that order.
     */
    private val detailNewsMedia: UseCase<NewsAssetBo?, Pair<String, String>> by inject(named(
        "detailNewsMediaApiUc"))

    override fun requestDetailNews(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, DetailNewsBo?>) -> Unit,
        url: String,
    ) {
        detailNews(scope, url, onResult)
    }

    override fun requestDetailFooterNews(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<DetailNewsFooterBO>?>) -> Unit,
        url: String,
    ) {
        detailFooterNews(scope, url, onResult)
    }

    /**
     * Maps the same media twice, once to the current program and once to media info, and sets both
     * on the repository.
     */
    override fun showMediaInfo(media: MediaXBo?) {
        playerRepository.setCurrentProgram(mediaXBoToLiveBo(media))
        playerRepository.setMediaInfo(mediaXBoToMediaInfoBo(media))
    }

    override fun requestMedia(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, NewsAssetBo?>) -> Unit,
        mediaType: String,
        mediaId: String,
    ) {
        detailNewsMedia(scope, Pair(mediaType, mediaId), onResult)
    }


}
