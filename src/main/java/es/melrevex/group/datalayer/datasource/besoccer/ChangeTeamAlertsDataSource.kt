/*
 * Assembles an api.php query that either adds or deletes a team's alerts and sends it through the
 * injected service's setTeamAlerts call via requestApi.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.service.BeSoccerService

class ChangeTeamAlertsDataSource : ApiRetrofitDataSource<ChangeTeamAlertsResponseDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): ChangeTeamAlertsResponseDto? {
        val url = StringBuilder("https://apiclient.besoccerapps.com/scripts/api/api.php?")
        // Each fixed pair ends with an ampersand so the action pair appended last joins cleanly. A
        // missing key shows up as the text null.
        url.append("device=${params["device"]}&")
        url.append("key=YOUR_BESOCCER_API_KEY&")
        url.append("format=${params["format"]}&")
        url.append("site=${params["site"]}&")
        url.append("req=${params["req"]}&")
        url.append("type=${params["type"]}&")
        url.append("value=${params["value"]}&")
        url.append("token=${params["token"]}&")
        // Without alerts the team's alerts are removed
        if (params["alerts"].isNullOrEmpty()) {
            url.append("action=del")
        } else {
            // For alerts=x the query ends action=add&alerts=x. An empty or absent value ends it
            // with action=del and no trailing ampersand.
            url.append("action=add&")
            url.append("alerts=${params["alerts"]}")
        }

        return requestApi(
            service.setTeamAlerts(url.toString())
        )
    }
}
