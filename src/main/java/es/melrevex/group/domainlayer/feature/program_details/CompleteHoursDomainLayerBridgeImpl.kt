package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * implementación delegada que la capa de presentacion utiliza para invocar el caso de uso
 * y recibir la respuesta desde el mismo desde el modulo de la capa de cominio
 */

class CompleteHoursDomainLayerBridgeImpl : CompleteHoursDomainLayerBridge{

    /**
     * Resolved lazily from Koin by the qualifier "completeHoursApiUC"; a missing or renamed
     * definition fails at first use, not at construction.
     */
    private val completeHours  by inject< UseCase<CompleteHoursBo, String>>(named("completeHoursApiUC"))
    private val playerRepository : PlayerRepository by inject()

    override fun requestCompleteHours(
        url: String,
        scope: CoroutineScope,
        onResult: (result: Either<FailureBo, CompleteHoursBo>) -> Unit
    ) {
        // The result is forwarded as is, with no mapping or error handling in this layer.
        completeHours( scope  , url ){result ->
            onResult (result)
        }
    }

    override fun showMediaPlayerDataInfo(media: MediaXBo) {
        // Both repository fields are written from the same media, current program first then media
        // info; keep them in step so readers never see a mix of two programs.
        playerRepository.setCurrentProgram(mediaXBoToLiveBo(media))
        playerRepository.setMediaInfo(mediaXBoToMediaInfoBo(media))
    }

}
