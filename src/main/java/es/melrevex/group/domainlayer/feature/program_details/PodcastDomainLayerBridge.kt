package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.feature.player.MediaPlayerDataInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Procedemos a crear una interfaz extendiendo de la clase BaseDomainLayerBridge y MediaPlayerDataInfo
 * por un lado y en lo relativo a la reproduccion del Podcast seleccionado, y por otro lado
 * y en lo relativo a la peticion del Podcast , definimos el metodo "requestPodcast()" respectivamente..
 */
interface PodcastDomainLayerBridge : BaseDomainLayerBridge , MediaPlayerDataInfo{
    /**
     * The result Either is passed through unchanged, failure included; playback info comes
     * separately through showMediaInfo.
     */
    fun requestPodcast(
        url: String,
        scope : CoroutineScope,
        onResult : (result : Either<FailureBo, ProgramDetailsBo>) -> Unit
    )
}
