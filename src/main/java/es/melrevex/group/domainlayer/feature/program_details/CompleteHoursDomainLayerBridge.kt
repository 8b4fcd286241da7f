/*
 * Declares two operations: an asynchronous fetch of complete hours by URL that reports either a
 * FailureBo or a CompleteHoursBo through a callback, and a handover of one MediaXBo for player
 * display.
 */
package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.domain.MediaXBo
import kotlinx.coroutines.CoroutineScope

interface CompleteHoursDomainLayerBridge : BaseDomainLayerBridge{
    /**
     * The scope passed in decides where the use case runs.
     */
    fun requestCompleteHours(
        url: String,
        scope : CoroutineScope,
        onResult : (result : Either<FailureBo, CompleteHoursBo>) -> Unit
    )

    fun showMediaPlayerDataInfo(media: MediaXBo)
}
