/*
 * Forwards bulletin and highlights requests to two use cases that are looked up from Koin by name.
 * It passes each use case's Either result to the caller unchanged.
 */
package es.melrevex.group.domainlayer.feature.player

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BoletinBo
import es.melrevex.group.domainlayer.domain.FeaturedBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named

class PlayerHighlightsDomainLayerBridgeImpl : PlayerHighlightsDomainLayerBridge {

    /**
     * Looked up under the name "featuredUC" on first use. If nothing is bound under that name, the
     * failure shows on the first requestHighlights call, not at construction.
     */
    private val featuredsUC: UseCase<List<FeaturedBo>, UseCase.None> by lazy {
        getKoin().rootScope.get(
            qualifier = named("featuredUC")
        )
    }

    /**
     * Resolved the same way under "bulletinUC", on the first requestBulletin call.
     */
    private val bulletinUC: UseCase<BoletinBo, UseCase.None> by lazy {
        getKoin().rootScope.get(
            qualifier = named("bulletinUC")
        )
    }

    override fun requestHighlights(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<FeaturedBo>>) -> Unit
    ) {
        // UseCase.None marks that no parameters are needed. The lambda forwards the result without
        // mapping it.
        featuredsUC.invoke(scope, UseCase.None) { result: Either<FailureBo, List<FeaturedBo>> ->
            onResult(result)
        }
    }

    override fun requestBulletin(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, BoletinBo>) -> Unit
    ) {
        bulletinUC.invoke(scope, UseCase.None) { result: Either<FailureBo, BoletinBo> ->
            onResult(result)
        }
    }
}
