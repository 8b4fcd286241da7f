/*
 * Builds an api.php query URL from the params map and passes the injected service's
 * getMyTeamsAlerts call on that URL to requestApi.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.service.BeSoccerService

class MyTeamAlertsDataSource : ApiRetrofitDataSource<MyTeamAlertsDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): MyTeamAlertsDto? {
        // Pairs here follow device and key in the order they are added: format, site, req, token,
        // isocode, lang, tz.
        val params_array = mutableListOf<String>()
        val device = "device=${params["device"]}&"
        val format = "format=${params["format"]}&"; params_array.add(format)
        val site = "site=${params["site"]}&"; params_array.add(site)
        val req = "req=${params["req"]}&"; params_array.add(req)
        val token = "token=${params["token"]}&"; params_array.add(token)
        val isocode = "isocode=${params["isocode"]}&"; params_array.add(isocode)
        val lang = "lang=${params["lang"]}&"; params_array.add(lang)
        val tz = "tz=${params["tz"]}&"; params_array.add(tz)

        // With device=d and tz=z, the URL starts api.php?device=d& followed by the key pair, and
        // ends tz=z&. Absent keys render as null.
        val url = "https://apiclient.besoccerapps.com/scripts/api/api.php?" +
                device +
                "key=YOUR_BESOCCER_API_KEY&" +
                params_array.joinToString("")

        return requestApi(
            service.getMyTeamsAlerts(url)
        )
    }
}
