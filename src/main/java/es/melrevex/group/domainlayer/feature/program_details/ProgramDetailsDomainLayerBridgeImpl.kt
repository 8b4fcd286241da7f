/*
 * Relays program-detail requests to a use case looked up in Koin by name, and forwards the Either
 * result to the caller's callback unchanged.
 */
package es.melrevex.group.domainlayer.feature.program_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProgramDetailsDomainLayerBridgeImpl : ProgramDetailsDomainLayerBridge {

    /**
     * Resolved lazily on first access, so the qualifier must match a registered definition or that
     * first request fails.
     */
    private val programDetails by inject<UseCase<ProgramDetailsBo, String>>(named("programDetailsApiUc"))


    override fun requestProgramDetails(
        url: String,
        scope: CoroutineScope,
        onResult: (result: Either<FailureBo, ProgramDetailsBo>) -> Unit
    ) {
        programDetails(scope, url){result ->
            onResult(result)
        }
    }
}
