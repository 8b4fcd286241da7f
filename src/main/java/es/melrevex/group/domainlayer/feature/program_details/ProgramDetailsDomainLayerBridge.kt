/*
 * Declares one callback-based request that fetches program details for a URL within a caller-given
 * scope and reports either a FailureBo or a ProgramDetailsBo.
 */
package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import kotlinx.coroutines.CoroutineScope

interface ProgramDetailsDomainLayerBridge : BaseDomainLayerBridge {
    fun requestProgramDetails(
        url:String,
        scope : CoroutineScope,
        onResult : (result : Either<FailureBo, ProgramDetailsBo>) -> Unit
    )
}
