/*
 * Implements search by routing each request to its own use case obtained from Koin by qualifier
 * name, passing the caller's scope and callback through unchanged. Only the ordered search bundles
 * two arguments, packing order and query into a Pair.
 */
package es.melrevex.group.domainlayer.feature.search

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SearchResultBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class SearchDomainLayerBridgeImpl: SearchDomainLayerBridge {

    /**
     * Its parameter is a Pair so that a single-parameter use case can carry both the order and the
     * query.
     */
    private val searchUC: UseCase<SearchResultBo, Pair<SearchOrder, String>> by inject(named("searchUC"))

    /**
     * This use case and the two below all take a single String parameter, and each is found under
     * its own Koin qualifier.
     */
    private val searchNextUC: UseCase<SearchResultBo, String> by inject(named("searchNextUC"))

    private val searchArtistsUC: UseCase<SearchResultBo, String> by inject(named("searchArtistsUC"))

    private val searchDiocesesUC: UseCase<SearchResultBo, String> by inject(named("searchDiocesesUC"))

    override fun requestResults(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        order: SearchOrder,
        query: String
    ) {
        // The order goes first in the Pair, matching the declared type of searchUC.
        searchUC.invoke(scope, Pair(order, query), onResult)
    }

    override fun requestNextResults(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        next: String
    ) {
        searchNextUC.invoke(scope, next,  onResult)
    }

    override fun requestArtists(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        query: String
    ) {
        searchArtistsUC.invoke(scope, query,  onResult)
    }

    override fun requestDioceses(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, SearchResultBo>) -> Unit,
        query: String
    ) {
        searchDiocesesUC.invoke(scope, query,  onResult)
    }
}
