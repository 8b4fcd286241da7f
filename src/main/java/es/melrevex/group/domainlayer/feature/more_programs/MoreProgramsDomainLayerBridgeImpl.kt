/*
 * Fulfils the programs request by forwarding scope, URL and callback unchanged to a lazily
 * injected use case.
 */
package es.melrevex.group.domainlayer.feature.more_programs

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MoreProgramsBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class MoreProgramsDomainLayerBridgeImpl : MoreProgramsDomainLayerBridge {

    /**
     * The qualifier must match the registered name; a mismatch surfaces only on first access, not
     * at construction.
     */
    private val morePrograms: UseCase<MoreProgramsBo, String> by inject(named("moreProgramsApiUC"))

    override fun requestMorePrograms(
        scope: CoroutineScope,
        url: String,
        onResult: (Either<FailureBo, MoreProgramsBo>) -> Unit
    ) {
        morePrograms(scope, url, onResult)
    }

}
