/*
 * Fetches the bishops list; params is ignored, and if the call fails, requestApi returns null and
 * records a failure.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.BishopsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class BishopsDataSource : ApiRetrofitDataSource<BishopsDto>() {

    private val service by inject<RockFMService>()

    override fun request(params: Map<String, String>): BishopsDto? {
        return requestApi(service.getBishops())
    }
}
