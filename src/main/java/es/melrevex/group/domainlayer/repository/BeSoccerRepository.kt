/*
 * Declares the remote football-data contract: leagues, matches, rankings, quiniela, team lists,
 * token registration and team alert settings. Every call returns an Either holding a FailureBo on
 * one side or the requested business object on the other, so callers must handle both outcomes.
 */
package es.melrevex.group.domainlayer.repository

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
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import es.melrevex.group.domainlayer.usecase.SelectedTeamAlertsQueryBo

interface BeSoccerRepository {

  fun sendBesoccerToken(token: String): Either<FailureBo, BesoccerTokenBo>

  fun getLeagues(): Either<FailureBo, LeaguesBo>

  /**
   * League, round and group are all passed as plain strings, and the format is left to the
   * implementation.
   */
  fun getMatches(league: String, round: String, group: String): Either<FailureBo, MatchesBo>

  fun getQuiniela(round: String): Either<FailureBo, QuinielaBo>

  fun getRanking(league: String, group: String): Either<FailureBo, RankingBo>

  fun getMyTeamsAlerts(token: String): Either<FailureBo, MyTeamAlertsBo>

  fun getTeams(league: String): Either<FailureBo, TeamListBo>

  /**
   * Shares its query type with getSelectedTeamAlerts. Writing yields a ChangeTeamAlertsResponseBo,
   * while reading yields a SelectedTeamAlertsBo.
   */
  fun setSelectedTeamAlerts(query: SelectedTeamAlertsQueryBo): Either<FailureBo, ChangeTeamAlertsResponseBo>

  fun getSelectedTeamAlerts(query: SelectedTeamAlertsQueryBo): Either<FailureBo, SelectedTeamAlertsBo>

}
