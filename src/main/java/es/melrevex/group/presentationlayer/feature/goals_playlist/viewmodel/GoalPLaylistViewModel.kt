/*
 * Drives the goal playlist screen through a chain of bridge calls, each started by the success
 * handler of the one before. Loading competitions picks a competition and loads its seasons. The
 * first season leads to the current round, then to the round list, then to the goals, which are
 * rendered. The chosen competition, season, round and the round list are kept as shared state that
 * later requests and round navigation read. Any failed request renders an error state through
 * handleError instead.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModelRender
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.CompetitionVo
import es.melrevex.group.presentationlayer.domain.RoundVo
import es.melrevex.group.presentationlayer.domain.SeasonVo
import es.melrevex.group.presentationlayer.domain.boToVoCompetition
import es.melrevex.group.presentationlayer.domain.boToVoCompetitionList
import es.melrevex.group.presentationlayer.domain.boToVoCurrentRound
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.domain.boToVoGoalsList
import es.melrevex.group.presentationlayer.domain.boToVoRoundList
import es.melrevex.group.presentationlayer.domain.boToVoSeasonList
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.state.GoalPlaylistState

class GoalPLaylistViewModel : BaseMvvmViewModelRender<GoalsPlaylistDomainLayerBridge, GoalPlaylistState>() {

    override fun getDomainLayerBridgeId(): String = "goalPlaylistBridge"

    private val state = MutableLiveData<ScreenState<GoalPlaylistState>>()

    val goalPlaylistState: LiveData<ScreenState<GoalPlaylistState>> get() = state

    /**
     * Cast on first access, which is the init-time competitions request; a bridge of another type
     * throws ClassCastException there.
     */
    private val goalPlaylistBridge: GoalsPlaylistDomainLayerBridge by lazy {
        domainLayerBridge as GoalsPlaylistDomainLayerBridge
    }

    private val competitions = MutableLiveData<List<CompetitionVo>>()
    val competitionsGoal: LiveData<List<CompetitionVo>> get() = competitions

    private val seasons = MutableLiveData<List<SeasonVo>>()
    val seasonsGoal: LiveData<List<SeasonVo>> get() = seasons

    private val rounds = MutableLiveData<List<RoundVo>>()
    val roundsGoal: LiveData<List<RoundVo>> get() = rounds

    val currentCompetition = MutableLiveData<CompetitionVo>()
    /**
     * Stays empty until handleSeasons runs, so a goals request made before that sends an empty
     * season.
     */
    private var currentSeason: String = ""
    val currentRound = MutableLiveData<RoundVo>()
    /**
     * Defaults hold before any rounds load: previous is not at a boundary, next is treated as the
     * last round.
     */
    val isFirstRound = MutableLiveData<Boolean>(false)
    val isLastRound = MutableLiveData<Boolean>(true)

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the fields it
     * writes through the callback chain.
     */
    init {
        requestCompetitions()
    }

    /**
     * The url argument is only a label naming the failed request, e.g.
     * "request_rounds_for_season_2" for season "2".
     */
    override fun handleError(failureBo: FailureBo, url: String) {
        super.handleError(failureBo, url)
        state.value =
            ScreenState.Render(GoalPlaylistState.ShowError(failureBo.boToVoFailure()))
    }

    fun requestCompetitions() {
        // either takes the failure handler first and the success handler second.
        goalPlaylistBridge.requestCompetitions(this) { either ->
            either.either(
                { handleError(it, "request_competitions") },
                ::handleCompetitions
            )
        }
    }

    fun requestSeasons(competition: String) {
        goalPlaylistBridge.requestSeasons(competition, this) { either ->
            either.either(
                { handleError(it, "request_seasons_for_competition_$competition") },
                ::handleSeasons
            )
        }
    }

    fun requestCurrentRound(competition: String, season: String) {
        goalPlaylistBridge.requestCurrentRound(competition, season, this) { either ->
            either.either(
                { handleError(it, "request_current_round_for_season_$season") },
                ::handleCurrentRound
            )
        }
    }

    fun requestRounds(season: String) {
        goalPlaylistBridge.requestRounds(season, this) { either ->
            either.either(
                { handleError(it, "request_rounds_for_season_$season") },
                ::handleRounds
            )
        }
    }

    fun requestGoals(competition: String, season: String, round: String) {
        goalPlaylistBridge.requestGoals(competition, season, round, this) { either ->
            either.either(
                { handleError(it, "request_goals_for_round_$round") },
                ::handleGoals
            )
        }
    }

    /**
     * Steps one index forward from the current round in the list. With rounds [r1, r2, r3] and
     * current r2, index 1 becomes 2, so r3 is selected and isLastRound becomes true. If the list
     * itself is null, the index falls back to 0.
     */
    fun nextRound() {
        currentRound.value = rounds.value?.getOrNull(rounds.value?.indexOf(currentRound.value)?.plus(
            1
        ) ?: 0)
        isLastRound.value = currentRound.value == rounds.value?.last()
        isFirstRound.value = false
        requestGoals(
            currentCompetition.value?.uid ?: "",
            currentSeason,
            currentRound.value?.uid ?: ""
        )
    }

    /**
     * Mirror of nextRound: with rounds [r1, r2, r3] and current r2, index 1 becomes 0, so r1 is
     * selected and isFirstRound becomes true.
     */
    fun previousRound() {
        currentRound.value = rounds.value?.getOrNull(rounds.value?.indexOf(currentRound.value)?.minus(
            1
        ) ?: 0)
        isFirstRound.value = currentRound.value == rounds.value?.first()
        isLastRound.value = false
        requestGoals(
            currentCompetition.value?.uid ?: "",
            currentSeason,
            currentRound.value?.uid ?: ""
        )
    }

    /**
     * A null round is ignored. Only this path emits Loading before the goals request; round
     * stepping does not.
     */
    fun setRound(round: RoundVo?) {
        round?.let {
            currentRound.value = round
            isFirstRound.value = currentRound.value == rounds.value?.first()
            isLastRound.value = currentRound.value == rounds.value?.last()
            state.value = ScreenState.Loading
            requestGoals(
                currentCompetition.value?.uid ?: "",
                currentSeason,
                currentRound.value?.uid ?: ""
            )
        }
    }

    /**
     * Reloads seasons only; handleSeasons then resets the season to the first one and repeats the
     * whole round and goals chain.
     */
    fun setCompetition(competition: CompetitionVo?) {
        competition?.let {
            currentCompetition.value = competition
            requestSeasons(competition.uid ?: "")
        }
    }

    @VisibleForTesting
    fun handleCompetitions(competitions: List<CompetitionBo>?) {
        if (!competitions.isNullOrEmpty()) {
            this.competitions.value = competitions.boToVoCompetitionList()
            // A competition is auto-selected only when none is set, so repeating the request keeps
            // the user's choice. The last competition in the list becomes the default.
            if (currentCompetition.value == null) {
                currentCompetition.value = competitions.last().boToVoCompetition()
                requestSeasons(currentCompetition.value?.uid ?: "")
            }
        }
    }

    @VisibleForTesting
    fun handleSeasons(seasons: List<SeasonBo>?) {
        if (!seasons.isNullOrEmpty()) {
            this.seasons.value = seasons.boToVoSeasonList()
            // The first season in the list becomes the current one, and the season is never taken
            // from the caller.
            currentSeason = seasons.first().uid ?: ""
            requestCurrentRound(currentCompetition.value?.uid ?: "", currentSeason)
        }
    }

    @VisibleForTesting
    fun handleCurrentRound(round: RoundBo?) {
        // A null round stops the chain, so rounds and goals are not requested.
        if (round != null) {
            currentRound.value = round.boToVoCurrentRound()
            requestRounds(currentSeason)
        }
    }

    @VisibleForTesting
    fun handleRounds(rounds: List<RoundBo>?) {
        val roundList = mutableListOf<RoundVo>()
        // Rounds up to (not including) the current one; the current round is appended last
        val previousRounds = rounds?.takeWhile { it.uid != currentRound.value?.uid }
        // A null list from takeWhile falls back to an empty list before the current round is
        // added.
        roundList.addAll(previousRounds.boToVoRoundList() ?: mutableListOf())
        currentRound.value?.let { roundList.add(it) }
        this.rounds.value = roundList
        isFirstRound.value = currentRound.value == roundList.firstOrNull()
        isLastRound.value = currentRound.value == roundList.lastOrNull()
        requestGoals(
            currentCompetition.value?.uid ?: "",
            currentSeason,
            currentRound.value?.uid ?: ""
        )
    }

    @VisibleForTesting
    fun handleGoals(goals: List<GoalBo>?) {
        // Null goals leave the state as it was, so a Loading set by setRound stays on screen.
        if (goals != null) {
            state.value =
                ScreenState.Render(GoalPlaylistState.ShowGoalPlaylist(goals.boToVoGoalsList()))
        }
    }

    override fun sendAnalytics(pageBo: PageBo) {
        // Implement here Page Analytics if needed
    }
}
