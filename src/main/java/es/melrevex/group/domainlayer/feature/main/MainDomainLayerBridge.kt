package es.melrevex.group.domainlayer.feature.main

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Bridge between the main feature and the domain layer; its request methods report completion only
 * through a no-argument callback, so results have to be read elsewhere.
 */
interface MainDomainLayerBridge : BaseDomainLayerBridge {
    /**
     * Holds the running job so it can be cancelled later; null when no job is kept.
     */
    var job: Job?
    /**
     * Request to retrieve all the today streamings information.
     */
    fun requestStreamingsToday(
        scope: CoroutineScope,
        callback: () -> Unit
    )
    /**
     * Request to retrieve the dynamic streamings information.
     */
    fun requestStreamingsDynamic(
        scope: CoroutineScope,
        callback: () -> Unit
    )

    /**
     * Request to retrieve the list of possible player data info to ask for
     */
    fun requestPlayerDataInfo(
        scope: CoroutineScope,
        callback: () -> Unit
    )

    /**
     * Cancels the request that is running retrieving the list of possible player data info to ask for.
     */
    fun cancelRequestPlayerDataInfo()

    /**
     * Sends the besoccer token to the backend.
     */
    fun sendBesoccerToken(scope: CoroutineScope, token: String)
}
