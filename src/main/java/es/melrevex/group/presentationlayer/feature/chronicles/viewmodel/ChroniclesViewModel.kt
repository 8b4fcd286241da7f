/*
 * Drives a screen that browses chronicle items by competition, season and round, exposing each
 * level's list and current selection as LiveData and the screen's status as a ScreenState stream.
 * Loading is a chain started in init: competitions, then the chosen competition's seasons, then
 * its current round, then the round list, then the chronicle items, each handler firing the next
 * request through the chronicles bridge. Every request first emits Loading, and failures become a
 * ShowError render. Navigation and set methods change one selection, recompute the first/last
 * flags and restart the chain from the level below. Playback goes through a player bridge resolved
 * from Koin.
 */
package es.melrevex.group.presentationlayer.feature.chronicles.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.feature.chronicles.ChroniclesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.CompetitionVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.RoundVo
import es.melrevex.group.presentationlayer.domain.SeasonVo
import es.melrevex.group.presentationlayer.domain.boToVoCompetition
import es.melrevex.group.presentationlayer.domain.boToVoCompetitionList
import es.melrevex.group.presentationlayer.domain.boToVoCurrentRound
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoItemList
import es.melrevex.group.presentationlayer.domain.boToVoRoundList
import es.melrevex.group.presentationlayer.domain.boToVoSeasonList
import es.melrevex.group.presentationlayer.domain.goalToMediaXVo
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.chronicles.view.state.ChroniclesState
import es.melrevex.group.presentationlayer.utils.MediaUtils

import kotlinx.coroutines.CoroutineScope

import org.koin.core.qualifier.named

class ChroniclesViewModel : BaseMvvmViewModelRender<ChroniclesDomainLayerBridge, ChroniclesState>() {

    /**
     * Single source of screen status; every request sets Loading and each result or failure
     * replaces it with a Render.
     */
    private val state = MutableLiveData<ScreenState<ChroniclesState>>()

    /**
     * Lazy so the cast runs only on first use, after the base class has set domainLayerBridge; the
     * cast throws if that bridge is of another type.
     */
    private val chroniclesDomainLayerBridge: ChroniclesDomainLayerBridge by lazy {
        domainLayerBridge as ChroniclesDomainLayerBridge
    }

    //Data
    private val competitions = MutableLiveData<List<CompetitionVo>>()
    private val seasons = MutableLiveData<List<SeasonVo>>()
    private val rounds = MutableLiveData<List<RoundVo>>()

    /**
     * Current selections are public and mutable so the view can observe them; their uids feed
     * every request below.
     */
    val currentCompetition = MutableLiveData<CompetitionVo>()
    val currentSeason = MutableLiveData<SeasonVo>()
    val currentRound = MutableLiveData<RoundVo>()

    /**
     * Defaults before any list loads: not first, but last. Recomputed by checkRoundPosition and
     * setRound.
     */
    val isFirstRound = MutableLiveData<Boolean>(false)
    val isLastRound = MutableLiveData<Boolean>(true)

    val isFirstSeason = MutableLiveData<Boolean>(false)
    val isLastSeason = MutableLiveData<Boolean>(true)

    private val rootScope = getKoin().rootScope

    /**
     * Resolved by name from the Koin root scope on first playback, not at construction.
     */
    private val playerBridge: PlayerDomainBridge by lazy {
        rootScope.get<PlayerDomainBridge>(named("playerDomainBridge"))
    }

    val chroniclesState: LiveData<ScreenState<ChroniclesState>>
        get() = state

    val competitionsGoal: LiveData<List<CompetitionVo>>
        get() = competitions

    val seasonsGoal: LiveData<List<SeasonVo>>
        get() = seasons

    val roundsGoal: LiveData<List<RoundVo>>
        get() = rounds

    /**
     * Identifier of the bridge this view model works with, returned to the base class.
     */
    override fun getDomainLayerBridgeId(): String = "chroniclesBridge"

    override fun sendAnalytics(pageBo: PageBo) {

    }

    /**
     * Starts the load chain at construction; the fields above are ready because Kotlin runs
     * property initialisers and init blocks in declaration order.
     */
    init {
        requestCompetitions()
    }

    /**
     * The url argument is only a label naming the failed request, e.g.
     * request_seasons_for_competition_X.
     */
    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value =
            ScreenState.Render(ChroniclesState.ShowError(failureBo.boToVoFailure()))
    }


    /**
     * Results go to handleCompetitions; the rest of the chain is triggered from there.
     */
    fun requestCompetitions() {
        state.value = ScreenState.Loading
        chroniclesDomainLayerBridge.requestCompetitions(
            scope = this
        ) {
            it.either(
                { failure -> handleError(failure, "request_competitions") },
                ::handleCompetitions
            )
        }
    }

    fun requestSeasons(competition: String) {
        state.value = ScreenState.Loading
        chroniclesDomainLayerBridge.requestSeasons(
            competition,
            scope = this
        ) {
            it.either(
                { failure -> handleError(failure, "request_seasons_for_competition_${competition}") },
                ::handleSeasons
            )
        }
    }

    fun requestCurrentRound(competition: String, season: String) {
        state.value = ScreenState.Loading
        chroniclesDomainLayerBridge.requestCurrentRound(
            competition,
            season,
            scope = this
        ) {
            it.either(
                { failure -> handleError(failure, "request_current_round_for_season_${season}") },
                ::handleCurrentRound
            )
        }
    }

    fun requestRounds(season: String) {
        state.value = ScreenState.Loading
        chroniclesDomainLayerBridge.requestRounds(
            season,
            scope = this
        ) {
            it.either(
                { failure -> handleError(failure, "request_rounds_for_season_${season}") },
                ::handleRounds
            )
        }
    }

    /**
     * Missing selections are sent as empty ids. The failure label appends the round uid with no
     * separator.
     */
    fun requestChronicles() {
        state.value = ScreenState.Loading
        chroniclesDomainLayerBridge.requestNews(
            currentCompetition.value?.uid ?: "",
            currentSeason.value?.uid ?: "",
            currentRound.value?.uid ?: "",
            scope = this
        ) {
            it.either(
                { failure -> handleError(failure, "request_chronicles${currentRound.value?.uid}") },
                ::handleChronicles
            )
        }
    }


    fun nextSeason() {
        // indexOf returns -1 when the current season is absent, giving position 0. Past the end,
        // getOrNull yields null, and the flags recomputed afterwards tell the view whether another
        // step exists.
        val nextPos = seasons.value?.indexOf(currentSeason.value)?.plus(1)
        currentSeason.value = nextPos?.let { pos ->
            seasons.value?.getOrNull(pos)
        }

        checkSeasonPosition()
        // A season change invalidates the round, so the chain restarts from the current round of
        // the new season.
        requestCurrentRound(
            currentCompetition.value?.uid ?: "",
            currentSeason.value?.uid ?: ""
        )
    }

    fun previousSeason() {
        val previousPos = seasons.value?.indexOf(currentSeason.value)?.minus(1)
        currentSeason.value = previousPos?.let { pos ->
            seasons.value?.getOrNull(pos)
        }
        checkSeasonPosition()
        requestCurrentRound(
            currentCompetition.value?.uid ?: "",
            currentSeason.value?.uid ?: ""
        )
    }

    fun nextRound() {
        // Same index arithmetic as nextSeason, over rounds. Only the chronicles are reloaded
        // because the round list is unchanged.
        val nextPos = rounds.value?.indexOf(currentRound.value)?.plus(1)
        currentRound.value = nextPos?.let { pos ->
            rounds.value?.getOrNull(pos)
        }
        checkRoundPosition()
        requestChronicles()
    }

    fun previousRound() {
        val previousPos = rounds.value?.indexOf(currentRound.value)?.minus(1)
        currentRound.value = previousPos?.let { pos ->
            rounds.value?.getOrNull(pos)
        }
        checkRoundPosition()
        requestChronicles()
    }

    /**
     * Compares with RoundVo equality, not uid, so the current round must equal an element of
     * rounds. nextRound takes it from the list, and handleRounds appends it, which keeps this
     * true.
     */
    private fun checkRoundPosition() {
        isFirstRound.value = currentRound.value == rounds.value?.first()
        isLastRound.value = currentRound.value == rounds.value?.last()
    }

    private fun checkSeasonPosition() {
        isFirstSeason.value = currentSeason.value == seasons.value?.first()
        isLastSeason.value = currentSeason.value == seasons.value?.last()
    }

    /**
     * Selecting a competition matches it by uid, then restarts the chain from its seasons.
     */
    fun setCompetition(competitionId: String) {
        currentCompetition.value = competitions.value?.get(competitions.value?.indexOfFirst {
            it.uid == competitionId
        } ?: 0)
        requestSeasons(currentCompetition.value?.uid ?: "")
    }

    /**
     * Sets the first/last flags inline, the same as checkSeasonPosition, before reloading the
     * current round.
     */
    fun setSeason(seasonId: String) {
        currentSeason.value = seasons.value?.get(seasons.value?.indexOfFirst {
            it.uid == seasonId
        } ?: 0)
        isFirstSeason.value = currentSeason.value == seasons.value?.first()
        isLastSeason.value = currentSeason.value == seasons.value?.last()
        requestCurrentRound(currentCompetition.value?.uid ?: "", currentSeason.value?.uid ?: "")

    }

    /**
     * Matches the round by uid and reloads only the chronicles, keeping the round list.
     */
    fun setRound(roundId: String) {
        currentRound.value = rounds.value?.get(rounds.value?.indexOfFirst {
            it.uid == roundId
        } ?: 0)
        isLastRound.value = currentRound.value == rounds.value?.last()
        isFirstRound.value = currentRound.value == rounds.value?.first()
        requestChronicles()
    }


    //Handlers
    internal fun handleCompetitions(competitions: List<CompetitionBo>?) {
        // A null or empty list changes nothing, so the state stays Loading. A default, the last
        // competition, is chosen only when none is selected, so a later refresh keeps the user's
        // choice and does not restart the chain.
        if (!competitions.isNullOrEmpty()) {
            this@ChroniclesViewModel.competitions.value = competitions.boToVoCompetitionList()
            if (currentCompetition.value == null) {
                currentCompetition.value =
                    competitions.last().boToVoCompetition()
                requestSeasons(currentCompetition.value?.uid ?: "")
            }
        }
    }


    internal fun handleSeasons(seasons: List<SeasonBo>?) {
        if (!seasons.isNullOrEmpty()) {
            // The order is reversed and the last entry selected, which is the first season the
            // bridge returned. For example, [S3, S2, S1] becomes [S1, S2, S3] with S3 current, so
            // isLastSeason is true and isFirstSeason false.
            this@ChroniclesViewModel.seasons.value = seasons.reversed().boToVoSeasonList()
            currentSeason.value = this@ChroniclesViewModel.seasons.value?.last()
            checkSeasonPosition()
            requestCurrentRound(currentCompetition.value?.uid ?: "", currentSeason.value?.uid ?: "")
        }
    }

    internal fun handleCurrentRound(round: RoundBo?) {
        // A null round stops the chain with the state left at Loading.
        round?.let {
            currentRound.value = round.boToVoCurrentRound()
            // Runs against the previous rounds list until handleRounds replaces it.
            checkRoundPosition()
            requestRounds(currentSeason.value?.uid ?: "")
        }
    }



    internal fun handleRounds(rounds: List<RoundBo>?) {
        // Rounds up to the current one, with the current round appended last
        val chronicleRounds = mutableListOf<RoundVo>()
        // For example, rounds R1..R4 with R3 current give [R1, R2] from takeWhile and [R1, R2, R3]
        // after the append, so the current round ends up last and isLastRound is true. If no uid
        // matches, all rounds are kept and the current one is appended after them.
        chronicleRounds.addAll(rounds?.takeWhile {
            it.uid != currentRound.value?.uid
        }.boToVoRoundList() ?: emptyList())
        currentRound.value?.let { chronicleRounds.add(it) }
        this@ChroniclesViewModel.rounds.value = chronicleRounds
        checkRoundPosition()
        requestChronicles()
    }

    internal fun handleChronicles(chronicles: List<ItemBo>?) {
        // A null or empty result is shown as an error with the message No info rather than as an
        // empty list.
        if(!chronicles.isNullOrEmpty()){
            state.value = ScreenState.Render(
                ChroniclesState.ShowChronicles(
                    chronicles.boToVoItemList()
                )
            )
        }else{
            state.value = ScreenState.Render(
                ChroniclesState.ShowError(FailureVo.ErrorMessage("No info"))
            )
        }
    }

    /**
     * Media of type podcast plays as AudioType.Podcast; anything else, including null media, plays
     * as Audio. Playback is tied to this view model's scope, then the media info is handed to the
     * chronicles bridge.
     */
    fun playPodcast(media: MediaXVo?) {
        val file = MediaUtils.Presset.getBestMedia(media?.media)?.file
        val audioType = when (media?.type) {
            "podcast" -> AudioType.Podcast
            else -> AudioType.Audio
        }
        playerBridge.playAudio(true, file, audioType, null, this)
        chroniclesDomainLayerBridge.showMediaInfo(media.voToBoMediaX())
    }

    /**
     * Unlike playPodcast, playback runs in the caller's scope and always as Audio. The goal is
     * converted to media info for display.
     */
    fun playGoal(goal: GoalVo, scope: CoroutineScope) {
        val file = MediaUtils.Presset.getBestMedia(goal.media)?.file
        playerBridge.playAudio(true, file, AudioType.Audio, null, scope)
        val media = goalToMediaXVo(goal)
        chroniclesDomainLayerBridge.showMediaInfo(media.voToBoMediaX())
    }

}
