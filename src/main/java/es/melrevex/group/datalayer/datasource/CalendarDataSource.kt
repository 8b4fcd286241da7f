/*
 * Fetches the calendar as a list of strings from RockFMService, ignoring params; the service is
 * resolved from the Koin root scope on first request.
 */
package es.melrevex.group.datalayer.datasource

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.service.RockFMService

class CalendarDataSource :ApiRetrofitDataSource<List<String>>() {
    private val rootScope = getKoin().rootScope
    private val service: RockFMService by lazy { rootScope.get() }
    override fun request(params: Map<String, String>): List<String>? {
        return requestApi(service.getCalendar())
    }
}
