/*
 * Declares the domain-layer requests behind a goals playlist, each running in the caller's scope
 * and reporting either a failure or its result through a callback.
 */
package es.melrevex.group.domainlayer.feature.goals_playlist

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import kotlinx.coroutines.CoroutineScope

interface GoalsPlaylistDomainLayerBridge : BaseDomainLayerBridge {

    fun requestCompetitions(scope: CoroutineScope, onResult: (Either<FailureBo, List<CompetitionBo>>) -> Unit)

    fun requestSeasons(competition: String, scope: CoroutineScope, onResult: (Either<FailureBo, List<SeasonBo>>) -> Unit)

    fun requestRounds(season: String, scope: CoroutineScope, onResult: (Either<FailureBo, List<RoundBo>>) -> Unit)

    /**
     * Unlike requestRounds, which takes only a season, this needs both competition and season and
     * returns a single round rather than a list.
     */
    fun requestCurrentRound(competition: String, season: String, scope: CoroutineScope, onResult: (Either<FailureBo, RoundBo>) -> Unit)

    /**
     * Goals are selected by competition, season and round together; none of these callbacks has a
     * default, so every caller must supply one.
     */
    fun requestGoals(competition: String, season: String, round: String, scope: CoroutineScope, onResult: (Either<FailureBo, List<GoalBo>>) -> Unit)
}
