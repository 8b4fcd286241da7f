/*
 * Adapts each goals-playlist request to a use case that Koin injects under a qualifier name. The
 * caller's coroutine scope and result callback pass straight through, and results come back only
 * through onResult as an Either of failure or data. Requests with several values pack them into a
 * string map keyed "competition", "season" and "round". Single-value requests pass the string
 * itself, and the competitions request passes UseCase.None.
 */
package es.melrevex.group.domainlayer.feature.goals_playlist

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

class GoalsPlaylistDomainLayerBridgeImpl : GoalsPlaylistDomainLayerBridge {

    /**
     * Koin's inject delegate resolves each field lazily on first access, so every qualifier name
     * here must match a registered definition or that first call fails.
     */
    private val competitionsUC: UseCase<List<CompetitionBo>, UseCase.None> by inject(named("competitionsUC"))
    private val seasonsUC: UseCase<List<SeasonBo>, String> by inject(named("seasonsUC"))
    private val currentRoundUC: UseCase<RoundBo, HashMap<String, String>> by inject(named("currentRoundUC"))
    private val roundsUC: UseCase<List<RoundBo>, String> by inject(named("roundsUC"))
    private val goalsUC: UseCase<List<GoalBo>, HashMap<String, String>> by inject(named("goalsUC"))

    override fun requestCompetitions(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<CompetitionBo>>) -> Unit
    ) {
        competitionsUC(scope, UseCase.None, onResult)
    }

    override fun requestSeasons(
        competition: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<SeasonBo>>) -> Unit
    ) {
        seasonsUC(scope, competition, onResult)
    }

    override fun requestCurrentRound(
        competition: String,
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, RoundBo>) -> Unit
    ) {
        // The keys are fixed strings, so competition "A" and season "B" become {competition=A,
        // season=B}.
        currentRoundUC(scope, hashMapOf("competition" to competition, "season" to season), onResult)
    }

    override fun requestRounds(
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<RoundBo>>) -> Unit
    ) {
        // Rounds are requested by season alone, without the competition.
        roundsUC(scope, season, onResult)
    }

    override fun requestGoals(
        competition: String,
        season: String,
        round: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<GoalBo>>) -> Unit
    ) {
        // Same map as the current round, plus a "round" entry.
        goalsUC(
            scope,
            hashMapOf("competition" to competition, "season" to season, "round" to round),
            onResult
        )
    }
}
