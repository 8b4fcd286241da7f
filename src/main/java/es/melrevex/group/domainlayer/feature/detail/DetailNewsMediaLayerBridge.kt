/*
 * Declares a narrower bridge whose only request fetches a news asset by media id alone. It reports
 * either a failure or an asset that may be null through the callback.
 */
package es.melrevex.group.domainlayer.feature.detail

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import kotlinx.coroutines.CoroutineScope

interface DetailNewsMediaLayerBridge : BaseDomainLayerBridge {
    fun requestMedia(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, NewsAssetBo?>) -> Unit,
        mediaId: String,
    )
}
