/*
 * Declares the domain contract for the chronicles feature, narrowing from competition to season to
 * round and then to that round's news items. Every request runs in the caller's CoroutineScope and
 * answers through onResult with an Either of FailureBo or the data, while media player calls come
 * from MediaPlayerDataInfo.
 */
package es.melrevex.group.domainlayer.feature.chronicles

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.feature.player.MediaPlayerDataInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Chronicles module domain bridge.
 */
interface ChroniclesDomainLayerBridge : BaseDomainLayerBridge, MediaPlayerDataInfo {

    /**
     * Request available competitions to select one.
     */
    fun requestCompetitions(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<CompetitionBo>>) -> Unit
    )

    /**
     * Requests available seasons for the selected competition
     */
    fun requestSeasons(
        competition: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<SeasonBo>>) -> Unit
    )

    /**
     * A success may carry a null round, which callers must tell apart from a failure.
     */
    fun requestCurrentRound(
        competition: String,
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, RoundBo?>) -> Unit
    )

    /**
     * Keyed by season alone, without a competition, and the list may be null on success.
     */
    fun requestRounds(
        season: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<RoundBo>?>) -> Unit
    )

    /**
     * Needs all three keys, and a null list is also a success value.
     */
    fun requestNews(
        competition: String,
        season: String,
        round: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, List<ItemBo>?>) -> Unit
    )

}
