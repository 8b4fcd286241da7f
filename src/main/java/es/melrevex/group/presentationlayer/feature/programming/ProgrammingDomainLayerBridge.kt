/*
 * Contract the presentation layer uses to fetch the programming schedule, handing back either a
 * failure or the schedule through a callback, with the work running in a caller-supplied coroutine
 * scope.
 */
package es.melrevex.group.presentationlayer.feature.programming

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ProgramingBo
import kotlinx.coroutines.CoroutineScope

interface ProgrammingDomainLayerBridge : BaseDomainLayerBridge {

    fun requestProgramming(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ProgramingBo>) -> Unit
    )
}
