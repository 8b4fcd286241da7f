package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Implementamos la interfaz "PodcastDomainLayerBridge" anteriormente definida
 * y realizamos la inyeccion de las dependencias externas a traves del contenedor Koin
 * ,que se encarga de buscar las instancias del caso de uso "podcastApiUC" y del PlayerRepository
 * que utilizan requestPodcast() y showMediaInfo()
 */

class PodcastDomainLayerBridgeImpl : PodcastDomainLayerBridge{

    /**
     * Lookup uses the qualifier "podcastApiUC"; it must match the Koin module name exactly or
     * first use fails.
     */
    private val podcast by inject<UseCase<ProgramDetailsBo, String>>(named("podcastApiUC"))
    private val playerRepository : PlayerRepository by inject()
    override fun requestPodcast(
        url: String,
        scope: CoroutineScope,
        onResult: (result: Either<FailureBo, ProgramDetailsBo>) -> Unit
    ) {
        podcast(scope , url){result ->
            onResult(result)
        }
    }

    override fun showMediaInfo(media: MediaXBo?) {
        // Overwrites whatever program and media info were set before; the same two assignments
        // appear in the complete-hours bridge.
        playerRepository.setCurrentProgram(mediaXBoToLiveBo(media))
        playerRepository.setMediaInfo(mediaXBoToMediaInfoBo(media))
    }



}
