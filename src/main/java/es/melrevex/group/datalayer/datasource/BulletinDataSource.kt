/*
 * Fetches the bulletin with no parameters; callers check isSuccessful and failure afterwards,
 * since a failed call returns null rather than throwing.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.BoletinDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

class BulletinDataSource : ApiRetrofitDataSource<BoletinDto>() {

    private val service by inject<RockFMService>()

    override fun request(params: Map<String, String>): BoletinDto? {
        return requestApi(service.getBulletin())
    }

}
