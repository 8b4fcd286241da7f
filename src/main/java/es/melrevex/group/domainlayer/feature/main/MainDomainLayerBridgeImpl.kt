/*
 * Turns the streaming schedule and live program data into player state. requestStreamingsToday and
 * requestStreamingsDynamic fetch the schedule, store the current and selected streaming in the
 * shared CurrentLiveManager, and then start a live-info fetch. requestPlayerDataInfo repeats that
 * live-info fetch on a timer held in job, and cancelRequestPlayerDataInfo stops it. Every
 * live-info path ends in updateData, which publishes the program, any video streaming and the
 * media info to PlayerRepository. sendBesoccerToken is separate from this flow and only logs its
 * outcome.
 */
package es.melrevex.group.domainlayer.feature.main

import android.util.Log
import es.melrevex.group.domainlayer.BuildConfig
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BesoccerTokenBo
import es.melrevex.group.domainlayer.domain.BroadcastItemBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.ProgramingBo
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.domain.StreamingResponse
import es.melrevex.group.domainlayer.domain.StreamingTodayBo
import es.melrevex.group.domainlayer.repository.PlayerRepository
import es.melrevex.group.player.AudioType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Log tag for token messages; sendBesoccerToken writes the same string as a literal, so changing
 * this value alone does not change its tag.
 */
const val TAG_BESOCCER_ALERTS = "besoccer_alerts"

class MainDomainLayerBridgeImpl : MainDomainLayerBridge {

    /**
     * Handle of the polling coroutine; it is never reset to null, so after cancellation it still
     * refers to the finished job.
     */
    override var job: Job? = null
    private val updateDataTime: Long = BuildConfig.DELAY_UPDATE_DATA

    private val streamingTodayUC by inject<UseCase<List<StreamingItemBo>, UseCase.None>>(named("streamingTodayUC"))
    private val streamingDynamicUC by inject<UseCase<StreamingTodayBo,UseCase.None >>(named("streamingDynamicUC"))
    private val mediaInfoUC by inject<UseCase<MediaInfoBo, UseCase.None>>(named("mediaInfoApiUc"))
    private val programingUC by inject<UseCase<ProgramingBo, UseCase.None>>(named("programingApiUc"))
    private val playerRepository by inject<PlayerRepository>()
    private val liveUC by inject<UseCase<LiveBo, String>>(named("liveInfoUC"))
    private val liveMoreUC by inject<UseCase<LiveBo, String>>(named("liveMoreUC"))
    private val currentLiveManager by inject<CurrentLiveManager>(named("currentLiveManager"))
    override fun requestStreamingsToday(scope: CoroutineScope, callback: () -> Unit) {
        streamingTodayUC.invoke(scope, UseCase.None) { result ->
            result.either(
                {
                    requestLives(scope)
                    callback()
                }, { data ->
                    val response: StreamingResponse = if (!currentLiveManager.selectedStreamingInitialized)
                        data.getCurrentProgramCope()
                    else
                        data.getSelectedProgram(currentLiveManager.selectedStreamingLive)
                    val currentCopeProgram = when (response) {
                        is StreamingResponse.Correct -> {
                            // update main Streaming
                            currentLiveManager.currentStreaming = response.currentProgram?.streamings?.firstOrNull()
                            // When a refresh was requested, for example after a ProgramEnded
                            // result, the player restarts on the current streaming URL and keeps
                            // its active-or-not state. The flag is then cleared so this happens
                            // only once.
                            if (currentLiveManager.isRequireRefreshStreaming()) {
                                playerRepository.apply {
                                    playAudio(
                                        isPlayerActiveNow(),
                                        currentLiveManager.getCurrentStreamingUrl(),
                                        AudioType.Streaming, getDelay(), scope
                                    )
                                }
                                currentLiveManager.requireRefreshStreaming = false
                            }
                            // Only the first successful pass, or the first one after a reset,
                            // copies the program's URLs into the selected content.
                            if (currentLiveManager.selectedStreamingInitialized.not()) {
                                response.currentProgram?.let { initSelectedContent(it) }
                            }
                            response.currentProgram
                        }
                        is StreamingResponse.ProgramEnded -> {
                            // An ended program forces a fresh selection and a player refresh. The
                            // schedule is fetched again and this pass returns early, so the live
                            // fetch and callback below are left to the repeated call.
                            currentLiveManager.selectedStreamingInitialized = false
                            currentLiveManager.requireRefreshStreaming = true
                            requestStreamingsToday(scope, callback)
                            return@either Unit
                        }
                        is StreamingResponse.Error -> {
                            // Marking the selection as initialized here makes the next call use
                            // getSelectedProgram with the URLs that were just reset.
                            currentLiveManager.resetUrls()
                            currentLiveManager.selectedStreamingInitialized = true
                            null
                        }
                        else -> null
                    }
                    // Gets live info for the chosen program, which is null on error. A returned
                    // LiveBo is published directly; otherwise live info is fetched from the
                    // selected content URL.
                    data.requestLivesCopeTdj(scope = scope, currentProgram = currentCopeProgram) { liveScope, liveBo ->

                        if (liveBo != null)
                            updateData(liveScope, liveBo)
                        else
                            requestLives(liveScope)

                    }

                    callback()

                }
            )
        }
    }



    /**
     * Unlike requestStreamingsToday, this takes the first streaming as both current and selected
     * content on every call, and it never sets the selected streaming URL or the initialized flag.
     */
    override fun requestStreamingsDynamic(scope: CoroutineScope, callback: () -> Unit) {
        streamingDynamicUC.invoke(scope, UseCase.None) { result ->
            result.either(
                {
                    requestLives(scope)
                    callback()
                }, { data ->
                    // update main Streaming
                    currentLiveManager.currentStreaming = data.streamings?.firstOrNull()

                    //update selected content
                    currentLiveManager.selectedContentApiUrl =
                        data.streamings?.firstOrNull()?.contentApiUrl ?: "https://radio.example/app/directos/audio"

                    //check if need switch the player
                    data.streamings?.let { streamings ->
                        if (streamings.isNotEmpty() &&
                            currentLiveManager.selectedStreamingLive?.type != streamings.first().type
                        )
                            // The player stops when the leading streaming's type differs from the
                            // selected live item's type. A null selected item also counts as
                            // different from any non-null type.
                            playerRepository.stop()
                    }

                    requestLives(scope)
                    callback()

                }
            )
        }
    }

    /**
     * When the program has no streamings, the fixed default URLs are used. Setting the initialized
     * flag switches later schedule passes to getSelectedProgram.
     */
    private fun initSelectedContent(currentProgram: BroadcastItemBo) {
        //update selected content
        currentLiveManager.selectedContentApiUrl =
            currentProgram.streamings?.firstOrNull()?.contentApiUrl ?: "https://radio.example/app/directos/audio"
        //updated selected streaming
        currentLiveManager.selectedStreamingUrl =
            currentProgram.streamings?.firstOrNull()?.urlAndroid ?: "https://stream.example/playlist.m3u8"
        //initialized selected streaming
        currentLiveManager.selectedStreamingInitialized = true
    }

    override fun requestPlayerDataInfo(
        scope: CoroutineScope,
        callback: () -> Unit
    ) {
        // Cancelling the earlier job keeps at most one polling loop alive when this is called
        // repeatedly.
        job?.cancel()
        // The loop polls at once and then after each delay; it ends when the job or the scope is
        // cancelled.
        job = scope.launch {
            while (isActive) {
                requestLives(scope)
                delay(updateDataTime)
            }
        }
    }

    /**
     * A failure is handled as no live program, so updateData clears both the program and the video
     * streaming.
     */
    private fun requestLives(scope: CoroutineScope) {
        liveUC.invoke(scope, currentLiveManager.selectedContentApiUrl) { result ->
            result.either(
                { updateData(scope, null) },
                { liveBo -> updateData(scope, liveBo) }
            )
        }
    }

    override fun cancelRequestPlayerDataInfo() {
        job?.cancel()
    }

    private fun updateData(scope: CoroutineScope, liveBo: LiveBo?) {
        if (liveBo != null) {
            playerRepository.setCurrentProgram(liveBo)

            // Only these metadata types become the selected live item, which both schedule
            // requests later compare against.
            if (listOf("audio-streaming", "video-streaming", "station-streaming", "v", "s")
                    .contains(liveBo.metadata?.type)
            ) {
                currentLiveManager.selectedStreamingLive = liveBo
            }

            // When there are no on-air streams, the video streaming is cleared. When streams exist
            // but none has the type video-streaming, the previous value is left unchanged.
            if (liveBo.metadata?.streams?.onTheAir.isNullOrEmpty()) {
                playerRepository.setCurrentVideoStreaming(null)
            } else
                liveBo.metadata?.streams?.onTheAir?.forEach { onTheAir ->
                    if (onTheAir.type == "video-streaming") {
                        // Each video entry triggers its own detail request, and a missing URL is
                        // sent as an empty string. Each result overwrites the repository value, so
                        // with several entries the last reply wins.
                        val urlDetail = onTheAir.urlStreaming ?: ""
                        liveMoreUC.invoke(scope, urlDetail) { result ->
                            result.either(
                                {
                                    Log.d("Message", "Service Video Streaming notFound.....")
                                    playerRepository.setCurrentVideoStreaming(null)
                                },
                                { liveVideoStreaming ->
                                    playerRepository.setCurrentVideoStreaming(liveVideoStreaming)
                                }
                            )
                        }
                    }
                }
        } else {
            playerRepository.setCurrentProgram(null)
            playerRepository.setCurrentVideoStreaming(null)
        }
        mediaInfoUC.invoke(scope, UseCase.None) { result ->
            result.either(
                {
                    Log.d("Message", "Service mediaData notFound.....")
                    playerRepository.setMediaInfo(null)
                },
                { mediaInfoBo ->
                    playerRepository.setMediaInfo(mediaInfoBo)
                }
            )
        }
    }

    private val tokenBesoccerUC by inject<UseCase<BesoccerTokenBo, String>>(named("besoccerTokenUC"))

    /**
     * The result is only logged, and the caller receives no success or failure signal.
     */
    override fun sendBesoccerToken(scope: CoroutineScope, token: String) {
        tokenBesoccerUC.invoke(scope, token) { result ->
            result.either(
                { failure ->
                    Log.d("besoccer_alerts", "$failure")
                },
                { besoccerToken ->
                    Log.d("besoccer_alerts", besoccerToken.saved)
                }
            )
        }
    }
}
