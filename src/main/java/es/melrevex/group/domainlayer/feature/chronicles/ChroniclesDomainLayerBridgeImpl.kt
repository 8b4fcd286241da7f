/*
 * Implements the chronicles bridge by forwarding each request to a Koin-injected use case, passing
 * the caller's scope and callback through unchanged. Composite keys are packed into a HashMap
 * whose key names the use case receives, and showMediaInfo pushes one media item into the player
 * repository as both current program and media info.
 */
package es.melrevex.group.domainlayer.feature.chronicles

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.MediaXBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.domain.mediaXBoToLiveBo
import es.melrevex.group.domainlayer.domain.mediaXBoToMediaInfoBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class ChroniclesDomainLayerBridgeImpl : ChroniclesDomainLayerBridge {

    private val playerRepository: PlayerRepository by inject()

    /**
     * Each use case is resolved lazily on first access by its Koin qualifier name, so a name
     * missing from the Koin modules fails only at that first call.
     */
    private val competitionsUC : UseCase<List<CompetitionBo>, UseCase.None?>
        by inject(named("competitionsUC"))
    private val seasonsUC : UseCase<List<SeasonBo>, String>
            by inject(named("seasonsUC"))
    private val currentRoundUC : UseCase<RoundBo?, HashMap<String, String>>
            by inject(named("currentRoundUC"))
    private val roundsUC : UseCase<List<RoundBo>?, String>
            by inject(named("roundsUC"))
    private val chroniclesUC : UseCase<List<ItemBo>?, HashMap<String, String>>
            by inject(named("chroniclesUC"))

    /**
     * UseCase.None is passed because listing competitions needs no input.
     */
    override fun requestCompetitions(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<CompetitionBo>>) -> Unit) =
        competitionsUC.invoke( scope, onResult = onResult, params = UseCase.None )

    override fun requestSeasons(
        competition: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<SeasonBo>>) -> Unit) =
        seasonsUC.invoke(scope, params = competition, onResult = onResult)

    /**
     * The map keys "competition" and "season" are what the current round use case receives, so
     * renaming them here changes its parameters.
     */
    override fun requestCurrentRound(
        competition: String,
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, RoundBo?>) -> Unit) =
        currentRoundUC.invoke(scope,
            hashMapOf("competition" to competition, "season" to season), onResult)

    override fun requestRounds(
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<RoundBo>?>) -> Unit) =
        roundsUC.invoke(scope, season, onResult)

    /**
     * All three keys travel in one map, e.g. competition "c", season "s" and round "r" become
     * {competition=c, season=s, round=r}.
     */
    override fun requestNews(
        competition: String,
        season: String,
        round: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<ItemBo>?>) -> Unit) =
        chroniclesUC.invoke(scope,
            hashMapOf("competition" to competition,
                "season" to season,
                "round" to round
            ), onResult)

    /**
     * The same possibly null media is mapped twice, once to a live program and once to media info,
     * and both results are stored in the repository in that order.
     */
    override fun showMediaInfo(media: MediaXBo?) {
        playerRepository.setCurrentProgram(mediaXBoToLiveBo(media))
        playerRepository.setMediaInfo(mediaXBoToMediaInfoBo(media))
    }

}
