/*
 * Turns remote football data requests into domain results by wrapping nine injected data sources,
 * one per remote call. Each public method builds a string parameter map, calls request on its own
 * data source, then reads that same source's isSuccessful and failure properties, so the outcome
 * relies on the source holding state from its most recent request. A non-null DTO from a
 * successful source goes through the matching dtoToBo function into Either.Right. Anything else
 * becomes Either.Left via getErrorTypeBo. Because this is a singleton object, every caller shares
 * the same data-source instances.
 */
package es.melrevex.group.domainlayer.repository

import android.os.Build
import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.base.FailureDto
import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.domain.LeaguesDto
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.domain.QuinielaDto
import es.melrevex.group.datalayer.domain.RankingDto
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import es.melrevex.group.datalayer.domain.TeamListDto
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BesoccerTokenBo
import es.melrevex.group.domainlayer.domain.LeaguesBo
import es.melrevex.group.domainlayer.domain.MatchesBo
import es.melrevex.group.domainlayer.domain.MyTeamAlertsBo
import es.melrevex.group.domainlayer.domain.QuinielaBo
import es.melrevex.group.domainlayer.domain.RankingBo
import es.melrevex.group.domainlayer.domain.SelectedTeamAlertsBo
import es.melrevex.group.domainlayer.domain.TeamListBo
import es.melrevex.group.domainlayer.domain.dtoToBoBesoccerToken
import es.melrevex.group.domainlayer.domain.dtoToBoChangeTeamAlerts
import es.melrevex.group.domainlayer.domain.dtoToBoLeagues
import es.melrevex.group.domainlayer.domain.dtoToBoMatches
import es.melrevex.group.domainlayer.domain.dtoToBoMyTeamAlerts
import es.melrevex.group.domainlayer.domain.dtoToBoQuiniela
import es.melrevex.group.domainlayer.domain.dtoToBoRanking
import es.melrevex.group.domainlayer.domain.dtoToBoSelectedTeamAlerts
import es.melrevex.group.domainlayer.domain.dtoToBoTeamsAlerts
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import es.melrevex.group.domainlayer.usecase.SelectedTeamAlertsQueryBo
import java.util.Locale
import java.util.TimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

object BeSoccerRepositoryImpl : BeSoccerRepository , KoinComponent {

    /**
     * Koin resolves each data source lazily on first access, keyed by its string qualifier. The
     * name must match the one used when the definition was registered, or Koin throws when the
     * property is first read.
     */
    private val quinielaDS by inject<BaseDataSource<QuinielaDto>>(qualifier = named("quiniela"))
    private val matchesDS by inject<BaseDataSource<MatchesDto>>(qualifier = named("matches"))
    private val leaguesDS by inject<BaseDataSource<LeaguesDto>>(qualifier = named("leagues"))
    private val rankingDS by inject<BaseDataSource<RankingDto>>(qualifier = named("ranking"))
    private val teamsDS by inject<BaseDataSource<TeamListDto>>(qualifier = named("teams"))
    private val selectedTeamAlertsDS by inject<BaseDataSource<SelectedTeamAlertsDto>>(qualifier = named("selected_team_alerts"))
    private val changeTeamAlertsDS by inject<BaseDataSource<ChangeTeamAlertsResponseDto>>(qualifier = named("change_team_alerts"))
    private val myTeamsAlertsDS by inject<BaseDataSource<MyTeamAlertsDto>>(qualifier = named("my_team_alerts"))
    private val besoccerTokenDS by inject<BaseDataSource<BesoccerTokenDto>>(qualifier = named("besoccer_token"))

    /**
     * Sends only the round under the key "round".
     */
    override fun getQuiniela(round:String): Either<FailureBo, QuinielaBo> {
        val params = mutableMapOf<String, String>().apply {
            put("round",round)
        }
        // The result is nullable. Both a null result and a failed request end in Either.Left built
        // from the data source's failure state.
        val result = quinielaDS.request(params = params)
        return if (result != null) {
            // A non-null DTO is not enough on its own. isSuccessful must also be true, otherwise
            // the method falls back to the failure branch.
            if(quinielaDS.isSuccessful) Either.Right(dtoToBoQuiniela(result))
            else Either.Left(getErrorTypeBo(quinielaDS.failure))
        } else
            Either.Left(getErrorTypeBo(quinielaDS.failure))
    }

    /**
     * Sends round, league and group as three separate keys. Each value is passed through
     * unchanged, including empty strings.
     */
    override fun getMatches(league: String,round:String,group:String): Either<FailureBo, MatchesBo> {
        val params = mutableMapOf<String, String>().apply {
            put("round",round)
            put("league",league)
            put("group",group)
        }
        val result = matchesDS.request(params = params)
        return if (result != null) {
            if(matchesDS.isSuccessful) Either.Right(dtoToBoMatches(result))
            else Either.Left(getErrorTypeBo(matchesDS.failure))
        } else
            Either.Left(getErrorTypeBo(matchesDS.failure))
    }

    /**
     * Calls request with no arguments, so the data source's default parameters apply.
     */
    override fun getLeagues(): Either<FailureBo, LeaguesBo> {
        val result = leaguesDS.request()
        return if (result != null) {
            if(leaguesDS.isSuccessful) Either.Right(dtoToBoLeagues(result))
            else Either.Left(getErrorTypeBo(leaguesDS.failure))
        } else
            Either.Left(getErrorTypeBo(leaguesDS.failure))
    }


    /**
     * Filters the ranking by league and group. The mapping and error handling follow the same
     * pattern as the other getters.
     */
    override fun getRanking(league: String,group:String): Either<FailureBo, RankingBo> {
        val params = mutableMapOf<String, String>().apply {
                    put("league", league)
                    put("group",group)
        }
        val result = rankingDS.request(params = params)
        return if (result != null) {
            if (rankingDS.isSuccessful) Either.Right(dtoToBoRanking(result))
            else Either.Left(getErrorTypeBo(rankingDS.failure))
        } else
            Either.Left(getErrorTypeBo(rankingDS.failure))
    }

    /**
     * Internal auxiliary function.
     *
     * [FailureDto] -> [FailureBo]
     *
     */
    private fun getErrorTypeBo(failureDto: FailureDto?): FailureBo {
        // The subject is nullable, so a null failure falls into else and yields FailureBo.Unknow,
        // as does any other FailureDto subtype. For example, ServerError with code 500 maps to
        // FailureBo.ServerError with the same code and message.
        return when (failureDto) {
            is FailureDto.NetworkConnection -> FailureBo.NetworkConnection
            is FailureDto.ServerError -> FailureBo.ServerError(code = failureDto.code, message = failureDto.message)
            else -> FailureBo.Unknow
        }
    }

    /**
     * Converts the team list with dtoToBoTeamsAlerts rather than a converter named after teams
     * alone.
     */
    override fun getTeams(league: String): Either<FailureBo, TeamListBo> {
        val params = mutableMapOf<String, String>().apply {
            put("league", league)
        }
        val result = teamsDS.request(params = params)
        return if (result != null) {
            if(teamsDS.isSuccessful) Either.Right(dtoToBoTeamsAlerts(result))
            else Either.Left(getErrorTypeBo(teamsDS.failure))
        } else
            Either.Left(getErrorTypeBo(teamsDS.failure))
    }

    /**
     * Combines fixed keys (device, key, format, site, type) with req "alert_check" and with value
     * and token from the query. It only reads the alert state and changes nothing.
     */
    override fun getSelectedTeamAlerts(query: SelectedTeamAlertsQueryBo): Either<FailureBo, SelectedTeamAlertsBo> {
        val params = mutableMapOf<String, String>().apply {
            put("device", "android")
            put("key", "YOUR_BESOCCER_API_KEY")
            put("format", "json")
            put("site", "cope")
            put("req", "alert_check")
            put("type", "team")
            put("value", query.value)
            put("token", query.token)
        }
        val result = selectedTeamAlertsDS.request(params = params)
        return if (result != null) {
            if(selectedTeamAlertsDS.isSuccessful) Either.Right(dtoToBoSelectedTeamAlerts(result))
            else Either.Left(getErrorTypeBo(selectedTeamAlertsDS.failure))
        } else
            Either.Left(getErrorTypeBo(selectedTeamAlertsDS.failure))
    }

    /**
     * Uses the same fixed keys as getSelectedTeamAlerts, but req is "alert_edit" and action is
     * always "add", with the alerts string taken from the query. The response goes through
     * changeTeamAlertsDS, a separate source from the one that checks alerts.
     */
    override fun setSelectedTeamAlerts(query: SelectedTeamAlertsQueryBo): Either<FailureBo, ChangeTeamAlertsResponseBo> {
        val params = mutableMapOf<String, String>().apply {
            put("device", "android")
            put("key", "YOUR_BESOCCER_API_KEY")
            put("format", "json")
            put("site", "cope")
            put("req", "alert_edit")
            put("type", "team")
            put("value", query.value)
            put("token", query.token)
            put("action","add")
            put("alerts",query.alerts)
        }
        val result = changeTeamAlertsDS.request(params = params)
        return if (result != null) {
            if(changeTeamAlertsDS.isSuccessful) Either.Right(dtoToBoChangeTeamAlerts(result))
            else Either.Left(getErrorTypeBo(changeTeamAlertsDS.failure))
        } else
            Either.Left(getErrorTypeBo(changeTeamAlertsDS.failure))
    }

    /**
     * isocode and lang both take the default locale's language code, for example "es" under a
     * Spanish locale. tz takes the default time-zone ID, for example "Europe/Madrid". These are
     * read on every call, so a change to the device settings shows up on the next request.
     */
    override fun getMyTeamsAlerts(token: String): Either<FailureBo, MyTeamAlertsBo> {
        val params = mutableMapOf<String, String>().apply {
            put("device", "android")
            put("key", "YOUR_BESOCCER_API_KEY")
            put("isocode", Locale.getDefault().language)
            put("lang", Locale.getDefault().language)
            put("req", "alerts_token")
            put("site", "cope")
            put("token", token)
            put("tz", TimeZone.getDefault().id)
            put("format", "json")
        }
        val result = myTeamsAlertsDS.request(params = params)
        return if (result != null) {
            if(myTeamsAlertsDS.isSuccessful) Either.Right(dtoToBoMyTeamAlerts(result))
            else Either.Left(getErrorTypeBo(myTeamsAlertsDS.failure))
        } else
            Either.Left(getErrorTypeBo(myTeamsAlertsDS.failure))
    }

    /**
     * Sends the token along with locale, time zone, a fixed version_app of "1.0", and the OS
     * release, so the service receives device details alongside the token.
     */
    override fun sendBesoccerToken(token: String): Either<FailureBo, BesoccerTokenBo> {
        val params = mutableMapOf<String, String>().apply {
            put("device", "android")
            put("key", "YOUR_BESOCCER_API_KEY")
            put("isocode", Locale.getDefault().language)
            put("lang", Locale.getDefault().language)
            put("req", "token")
            put("site", "cope")
            put("token", token)
            put("tz", TimeZone.getDefault().id)
            put("version_app", "1.0")
            // Build.VERSION.RELEASE is the user-visible Android version string, for example "10".
            // It is sent under the key exactly as written here.
            put("vesion_os", Build.VERSION.RELEASE)
            put("format", "json")
        }
        // Like every other method, this one does not retry. A failed registration is returned to
        // the caller as Either.Left.
        val result = besoccerTokenDS.request(params = params)
        return if (result != null) {
            if(besoccerTokenDS.isSuccessful) Either.Right(dtoToBoBesoccerToken(result))
            else Either.Left(getErrorTypeBo(besoccerTokenDS.failure))
        } else
            Either.Left(getErrorTypeBo(besoccerTokenDS.failure))
    }
}
