/*
 * Declares the contract for fetching news components from a URL; the callback receives either a
 * failure or a list of items.
 */
package es.melrevex.group.domainlayer.feature.news

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ItemBo
import kotlinx.coroutines.CoroutineScope

interface NewsComponentsLayerBridge: BaseDomainLayerBridge {
    fun requestNewsComponents(scope: CoroutineScope, onResult: (Either<FailureBo, List<ItemBo>>) -> Unit, url: String)
}
