/*
 * Declares Retrofit GET endpoints for football data. The fixed-path methods all call one api.php
 * script: the req query value picks the operation, and league, group or round are added as further
 * query parameters. The alert and token methods instead take a complete URL built by the caller.
 * Each method returns an unexecuted Call, which the caller must execute or enqueue.
 */
package es.melrevex.group.datalayer.service

import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.domain.LeaguesDto
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.domain.QuinielaDto
import es.melrevex.group.datalayer.domain.RankingDto
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import es.melrevex.group.datalayer.domain.TeamListDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface BeSoccerService {
    @GET("scripts/api/api.php?req=cope_competitions")
    fun getLeagues(): Call<LeaguesDto>

    @GET("scripts/api/api.php?req=teams")
    fun getTeams(@Query(value = "league") league: String): Call<TeamListDto>

    @GET("scripts/api/api.php?req=tables")
    fun getRanking(
        @Query(value = "league") league: String,
        @Query(value = "group") group: String,
    ): Call<RankingDto>

    @GET
    fun getSelectedTeamAlerts(
        @Url selectedTeamAlertsUrl: String?
    ): Call<SelectedTeamAlertsDto>

    @GET
    fun setTeamAlerts(
        @Url teamAlertsUrl: String?
    ): Call<ChangeTeamAlertsResponseDto>

    @GET
    fun getMyTeamsAlerts(
        @Url myTeamAlertsUrl: String?
    ): Call<MyTeamAlertsDto>

    @GET("scripts/api/api.php?req=matchs")
    fun getMatches(
        @Query(value = "league") league: String,
        @Query(value = "round") round: String,
        @Query(value = "group") group: String,
    ): Call<MatchesDto>

    @GET("scripts/api/api.php?req=quiniela")
    fun getQuiniela(
        @Query(value = "round") round: String
    ): Call<QuinielaDto>

    @GET
    fun sendBesoccerToken(
        @Url besoccerTokenUrl: String?
    ): Call<BesoccerTokenDto>
}
