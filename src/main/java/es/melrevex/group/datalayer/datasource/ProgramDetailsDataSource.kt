/*
 * Fetches a program's details by passing the "url" parameter to RockFMService.getProgramDetails
 * and wrapping the call with requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

const val URL_PROGRAM_DETAILS = "url"

class ProgramDetailsDataSource : ApiRetrofitDataSource<ProgramDetailsDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): ProgramDetailsDto? {
        // Unlike the news sources, a missing "url" fails fast: error("") throws
        // IllegalStateException with an empty message.
        val idUrl = params[URL_PROGRAM_DETAILS] ?: error("")

        return requestApi(service.getProgramDetails(idUrl))
    }
}
