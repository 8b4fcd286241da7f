/*
 * Fetches program details for podcast screens through RockFMService.getProgramDetails, taking the
 * target from the params map and wrapping the call with requestApi.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import es.melrevex.group.datalayer.service.RockFMService
import org.koin.core.inject

const val URL_PODCAST = "url"

class PodcastDataSource : ApiRetrofitDataSource<ProgramDetailsDto>() {

    private val service: RockFMService by inject()

    override fun request(params: Map<String, String>): ProgramDetailsDto? {
        // The lookup key is URL_PROGRAM_DETAILS, whose value "url" matches URL_PODCAST; error("")
        // throws IllegalStateException with an empty message when the key is absent.
        val idUrl = params[URL_PROGRAM_DETAILS] ?: error("")

        return requestApi(service.getProgramDetails(idUrl))
    }
}
