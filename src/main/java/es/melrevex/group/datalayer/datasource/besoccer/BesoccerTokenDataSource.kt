/*
 * Builds a full api.php query URL from the params map and sends it through the injected service's
 * sendBesoccerToken call, handing that call to requestApi. The device pair comes first, then the
 * key pair, then the other pairs in the order they were added to params_array.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import es.melrevex.group.datalayer.service.BeSoccerService

class BesoccerTokenDataSource : ApiRetrofitDataSource<BesoccerTokenDto>() {

    private val service: BeSoccerService by getKoin().rootScope.inject()

    override fun request(params: Map<String, String>): BesoccerTokenDto? {
        // Holds every pair after device and key. Each pair ends with an ampersand, so the joined
        // URL ends with one too.
        val params_array = mutableListOf<String>()
        // A missing key renders as the text null in the query, so an absent device gives
        // device=null&.
        val device = "device=${params["device"]}&"
        val isocode = "isocode=${params["isocode"]}&"; params_array.add(isocode)
        val lang = "lang=${params["lang"]}&"; params_array.add(lang)
        val req = "req=${params["req"]}&"; params_array.add(req)
        val site = "site=${params["site"]}&"; params_array.add(site)
        val token = "token=${params["token"]}&"; params_array.add(token)
        val tz = "tz=${params["tz"]}&"; params_array.add(tz)
        val version_app = "version_app=${params["version_app"]}&"; params_array.add(version_app)
        val vesion_os = "vesion_os=${params["vesion_os"]}&"; params_array.add(vesion_os)
        val format = "format=${params["format"]}&"; params_array.add(format)

        val url = "https://apiclient.besoccerapps.com/scripts/api/api.php?" +
                device +
                "key=YOUR_BESOCCER_API_KEY&" +
                params_array.joinToString("")

        return requestApi(
            service.sendBesoccerToken(url)
        )
    }
}
