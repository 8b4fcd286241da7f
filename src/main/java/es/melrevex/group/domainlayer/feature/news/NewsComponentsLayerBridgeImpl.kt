/*
 * Fulfils the news-components request by passing scope, URL and callback unchanged to a use case
 * injected lazily by Koin.
 */
package es.melrevex.group.domainlayer.feature.news

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ItemBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class NewsComponentsLayerBridgeImpl: NewsComponentsLayerBridge {

    private val newsUC: UseCase<List<ItemBo>, String> by inject(named("newsComponentsApiUc"))

    override fun requestNewsComponents(scope: CoroutineScope, onResult: (Either<FailureBo, List<ItemBo>>) -> Unit, url: String) {
        // Parameter order differs from the interface: the use case takes the URL before the
        // callback.
        newsUC(scope, url, onResult)
    }
}
