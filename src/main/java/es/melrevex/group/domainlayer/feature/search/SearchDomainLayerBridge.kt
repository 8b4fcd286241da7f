/*
 * Contract for search requests: a first query with a chosen order, a follow-up fetch driven by a
 * continuation string, and separate artist and diocese lookups, all answering through the same
 * callback type.
 */
package es.melrevex.group.domainlayer.feature.search

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.SearchResultBo
import kotlinx.coroutines.CoroutineScope

interface SearchDomainLayerBridge:  BaseDomainLayerBridge {
    fun requestResults(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        order: SearchOrder,
        query: String
    )
    /**
     * Takes a continuation string in place of a query and order.
     */
    fun requestNextResults(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        next: String
    )
    fun requestArtists(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        query: String
    )
    fun requestDioceses(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        query: String
    )
}
