/*
 * Combines the news request contract with MediaPlayerDataInfo, so one implementation both fetches
 * news from a URL and carries the MediaPlayerDataInfo members.
 */
package es.melrevex.group.domainlayer.feature.news

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.feature.player.MediaPlayerDataInfo
import kotlinx.coroutines.CoroutineScope

interface NewsDomainLayerBridge : BaseDomainLayerBridge, MediaPlayerDataInfo {
    fun requestNews(scope: CoroutineScope, onResult: (Either<FailureBo, NewsBo>) -> Unit, url: String)
}
