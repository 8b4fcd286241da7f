/*
 * Builds a query URL for the BeSoccer alerts API from a params map and fetches selected-team
 * alerts through BeSoccerService, with requestApi handling the call. The constants below name the
 * query keys and the known values that go into that map.
 */
package es.melrevex.group.datalayer.datasource.besoccer

import es.melrevex.group.datalayer.base.ApiRetrofitDataSource
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import es.melrevex.group.datalayer.service.BeSoccerService

class SelectedTeamDataSource : ApiRetrofitDataSource<SelectedTeamAlertsDto>() {

    private val rootScope = getKoin().rootScope
    private val service by lazy { rootScope.get<BeSoccerService>() }

    override fun request(params: Map<String, String>): SelectedTeamAlertsDto? {

        // Each value is inserted as given, so a missing key becomes the literal text "null" in the
        // query instead of raising an error, and the finished URL ends with an ampersand.
        val url = "$BESOCCER_ALERTS_BASE_URL" +
                "$BESOCCER_DEVICE=${params[BESOCCER_DEVICE]}&" +
                "$BESOCCER_KEY=YOUR_BESOCCER_API_KEY&" +
                "$BESOCCER_FORMAT=${params[BESOCCER_FORMAT]}&" +
                "$BESOCCER_SITE=${params[BESOCCER_SITE]}&" +
                "$BESOCCER_REQUEST=${params[BESOCCER_REQUEST]}&" +
                "$BESOCCER_TYPE=${params[BESOCCER_TYPE]}&" +
                "$BESOCCER_VALUE=${params[BESOCCER_VALUE]}&" +
                "$BESOCCER_TOKEN=${params[BESOCCER_TOKEN]}&"

        return requestApi(service.getSelectedTeamAlerts(url))
    }
}


const val BESOCCER_ALERTS_BASE_URL = "https://apiclient.besoccerapps.com/scripts/api/api.php?"
const val BESOCCER_DEVICE = "device"
const val BESOCCER_KEY = "key"
const val BESOCCER_FORMAT = "format"
const val BESOCCER_SITE = "site"
const val BESOCCER_REQUEST = "req"
const val BESOCCER_TYPE = "type"
const val BESOCCER_VALUE = "value"
const val BESOCCER_TOKEN = "token"

/**
 * None of the keys from here down appears in the URL that request builds, so params entries under
 * them are ignored there.
 */
const val BESOCCER_ALERTS = "alerts"
const val BESOCCER_LANG = "lang"
const val BESOCCER_TIMEZONE = "tz"
const val BESOCCER_APP_VERSION = "version_app"
const val BESOCCER_OS_VERSION = "vesion_os"
const val BESOCCER_ISOCODE = "isocode"
const val BESOCCER_ACTION = "action"
const val BESOCCER_ACTION_ADD_VALUE = "add"
const val BESOCCER_ACTION_DELETE_VALUE = "del"

const val BESOCCER_FORMAT_JSON = "json"
const val BESOCCER_SITE_COPE = "cope"
const val BESOCCER_REQ_TOKEN = "token"
const val BESOCCER_REQ_ALERT_CHECK = "alert_check"
const val BESOCCER_REQ_ALERT_EDIT = "alert_edit"
const val BESOCCER_REQ_MY_ALERTS = "alerts_token"
const val BESOCCER_TYPE_TEAM = "team"
const val BESOCCER_DEVICE_ANDROID = "android"
