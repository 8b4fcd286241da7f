/*
 * Serves news through a lazily injected use case and feeds media into the player repository:
 * requestNews forwards its arguments unchanged, while showMediaInfo converts one media item into
 * two forms and stores both.
 */
package es.melrevex.group.domainlayer.feature.news

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class NewsDomainLayerBridgeImpl : NewsDomainLayerBridge {

    private val newsUC: UseCase<NewsBo, String> by inject(named("newsApiUc"))

    private val playerRepository : PlayerRepository by inject()

    override fun requestNews(scope: CoroutineScope, onResult: (Either<FailureBo, NewsBo>) -> Unit, url: String) {
        newsUC(scope, url, onResult)
    }

    override fun showMediaInfo(media: MediaXBo?) {
        // The nullable media goes to both mappers as is; the current program is set before the
        // media info.
        playerRepository.setCurrentProgram(mediaXBoToLiveBo(media))
        playerRepository.setMediaInfo(mediaXBoToMediaInfoBo(media))
    }
}
