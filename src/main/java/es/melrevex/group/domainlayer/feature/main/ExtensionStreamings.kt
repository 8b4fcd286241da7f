/*
 * Chooses which broadcast is on air now from a list of StreamingItemBo schedules and wraps it in a
 * StreamingResponse, comparing start and end against the system clock and treating a missing bound
 * as 0. getCurrentProgramTDJ, getCurrentProgramCope and getSelectedProgram produce the chosen
 * BroadcastItemBo. buildLiveItem turns it into a LiveBo that also lists the other broadcasts on
 * air and the upcoming ones. requestLivesCopeTdj hands that LiveBo to a callback.
 */
package es.melrevex.group.domainlayer.feature.main

import android.util.Log
import es.melrevex.group.domainlayer.domain.BroadcastItemBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.LiveItemBo
import es.melrevex.group.domainlayer.domain.LiveMediaBo
import es.melrevex.group.domainlayer.domain.LiveMetadataBo
import es.melrevex.group.domainlayer.domain.LiveStreamsBo
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.domain.StreamingResponse
import kotlinx.coroutines.CoroutineScope

// Among sports broadcasts on now, prefers the antenna one, then net1..net4 streams; otherwise the antenna program.
fun List<StreamingItemBo>.getCurrentProgramTDJ(): StreamingResponse {
    val timeNow = System.currentTimeMillis()
    val broadcastSportsSchedules = mutableListOf<BroadcastItemBo>()

    // Sports broadcasts from every streaming are gathered into one list, keeping schedule order.
    this.forEach { streamingToday ->
        streamingToday.broadcasts
            ?.filter { it.typeProgram == "TY_SPORTS" }
            ?.takeIf { it.isNotEmpty() }?.let { list -> broadcastSportsSchedules.addAll(list) }
    }
    if (broadcastSportsSchedules.isNotEmpty()) {
        broadcastSportsSchedules.filter {
            val start = it.start ?: 0
            val end = it.end ?: 0
            // Bounds are inclusive, so start 100, end 200 at time 200 is kept. A null end becomes
            // 0 and is never on air.
            !(start > timeNow || end < timeNow)
        }.takeIf { it.isNotEmpty() }?.let { broadcasts ->
            broadcasts.firstOrNull { it.isAtenna }?.let {
                return StreamingResponse.Correct(currentProgram = it)
            }
            // Only the first streaming's URL is tested, and the suffix is matched against the
            // whole string. The four checks run in order, so a net1 match wins over net2 even if
            // it appears later in the list.
            broadcasts.firstOrNull { it.streamings?.firstOrNull()?.urlStreaming?.endsWith("net1") == true }?.let {
                return StreamingResponse.Correct(currentProgram = it)
            }
            broadcasts.firstOrNull { it.streamings?.firstOrNull()?.urlStreaming?.endsWith("net2") == true }?.let {
                return StreamingResponse.Correct(currentProgram = it)
            }
            broadcasts.firstOrNull { it.streamings?.firstOrNull()?.urlStreaming?.endsWith("net3") == true }?.let {
                return StreamingResponse.Correct(currentProgram = it)
            }
            broadcasts.firstOrNull { it.streamings?.firstOrNull()?.urlStreaming?.endsWith("net4") == true }?.let {
                return StreamingResponse.Correct(currentProgram = it)
            }
        }
    }

    // Also reached when sports broadcasts exist but none is on air or none matches the antenna or
    // net rules.
    return getProgramInAntenna()
}

/**
 * Returns Error for a null selection. Otherwise it looks for the first streaming that has a
 * broadcast with the selected title.
 */
fun List<StreamingItemBo>.getSelectedProgram(selected: LiveBo?): StreamingResponse {

    selected?.let { liveBo ->

        this.forEach { streamingToday ->

            streamingToday.broadcasts?.let { broadcasts ->

                val broadcastItemBo = broadcasts.firstOrNull {
                    // A null metadata title matches broadcasts whose title is also null.
                    it.title == liveBo.metadata?.title
                }

                if (broadcastItemBo != null) {

                    val timeNow = System.currentTimeMillis()

                    // Bounds are strict here, unlike in getProgramInAntenna, so a broadcast
                    // starting exactly now is not yet on air.
                    if ((broadcastItemBo.start?:0) < timeNow && timeNow < (broadcastItemBo.end?:0)) {

                        return StreamingResponse.Correct(currentProgram = broadcastItemBo)

                    }

                    // Falls back to any broadcast on air within that same streaming's list.
                    broadcasts.forEach { broadcastItem ->

                        if ((broadcastItem.start?:0) < timeNow && timeNow < (broadcastItem.end?:0)) {

                            return StreamingResponse.Correct(currentProgram = broadcastItem)

                        }
                    }

                    // Returns without looking at later streamings, even though they might hold a
                    // broadcast on air.
                    return StreamingResponse.ProgramEnded

                }
            }

        }

        // No streaming held a broadcast with the selected title.
        return StreamingResponse.ProgramEnded

    } ?: return StreamingResponse.Error
}

/**
 * Unlike the TDJ variant, there is no sports preference, only the antenna broadcast on air.
 */
fun List<StreamingItemBo>.getCurrentProgramCope(): StreamingResponse {
    return getProgramInAntenna()
}

/**
 * The receiver list built by run collects the other broadcasts now on air, and listNext collects
 * those not yet started. Ended ones are dropped, and currentProgram is skipped by equality.
 */
fun List<StreamingItemBo>.buildLiveItem(
    currentProgram: BroadcastItemBo
): LiveBo =

    mutableListOf<LiveItemBo>().run {

        val listNext= mutableListOf<LiveItemBo>()
        val timeNow = System.currentTimeMillis()

        this@buildLiveItem.forEach { streamingToday ->
            streamingToday.broadcasts?.forEach { broadcastItem ->
                if (currentProgram == broadcastItem) {
                    // do nothing
                } else {
                    val broadcastStart = broadcastItem.start ?: 0
                    val broadcastEnd = broadcastItem.end ?: 0

                    // A broadcast starting or ending exactly now fails both tests and lands in
                    // neither list.
                    if (broadcastStart < timeNow && timeNow < broadcastEnd) {
                        add(broadcastItem.broadcastItemToLiveItemBo())
                    } else if (broadcastStart > timeNow) {
                        listNext.add(broadcastItem.broadcastItemToLiveItemBo())
                    }
                }
            }
        }

        Log.d("STREAMINGS ONTHEAIR", this.toString())
        Log.d("STREAMINGS NEXT", listNext.toString())

        // The duration is end minus start, with a null start taken as 0, for example 1000 to 4000
        // gives 3000. A null end gives 0. The subtitle and description both use description,
        // falling back to host.
        LiveBo(
            metadata = LiveMetadataBo(
                id = currentProgram.broadcastId,
                duration = currentProgram.end?.let { it - (currentProgram.start ?: 0) } ?: 0,
                startTime = currentProgram.start,
                endTime = currentProgram.end,
                labels = null,
                language = null,
                streams = LiveStreamsBo(
                    this,
                    listNext
                ),
                type = currentProgram.type,
                typeProgram = currentProgram.typeProgram,
                title = currentProgram.title,
                url = currentProgram.streamings?.firstOrNull()?.urlStreaming,
                slugId = currentProgram.slugId,
                contentUrl = currentProgram.programApiUrl,
                contentApiUrl = currentProgram.streamings?.firstOrNull()?.contentApiUrl,
                subtitle = currentProgram.description ?: currentProgram.host,
                description = currentProgram.description ?: currentProgram.host,
                hours = currentProgram.hours,
                image = currentProgram.extendedImage,
                imageApp = currentProgram.image,
                extendedImage = currentProgram.extendedImage,
                poster = currentProgram.extendedImage
            ),
            medias = listOf(
                LiveMediaBo(
                    url = currentProgram.streamings?.firstOrNull()?.urlAndroid,
                    type = currentProgram.streamings?.firstOrNull()?.type,
                )
            ),
            type = currentProgram.type
        )
    }

/**
 * streamingId is the last path segment of urlStreaming parsed as an Int. For example, a URL ending
 * in "/1234" gives 1234 and one ending in "/net1" gives null. urlStreaming itself is filled from
 * urlAndroid.
 */
private fun BroadcastItemBo.broadcastItemToLiveItemBo(): LiveItemBo = LiveItemBo(
    id = broadcastId,
    slugId = slugId,
    urlStreaming = this.streamings?.firstOrNull()?.urlAndroid,
    contentApiUrl = programApiUrl,
    programApiUrl = programApiUrl,
    streamingId = this.streamings?.firstOrNull()?.urlStreaming?.substringAfterLast("/")?.toIntOrNull(),
    title = title,
    type = type,
    typeProgram = typeProgram,
    labels = null,
    startTime = start,
    endTime = end,
    image = extendedImage,
    imageApp = image,
    hours = hours,
    description = this.description,
    host = this.host
)

/**
 * Returns the first antenna broadcast in list order whose inclusive bounds contain now, or Error
 * if there is none.
 */
private fun List<StreamingItemBo>.getProgramInAntenna(): StreamingResponse {
    val timeNow = System.currentTimeMillis()
    this.forEach { streamingToday ->
        streamingToday.broadcasts?.forEach { broadcast ->
            val broadcastStart = broadcast.start ?: 0
            val broadcastEnd = broadcast.end ?: 0
            if (broadcast.isAtenna &&
                broadcastStart <= timeNow &&
                broadcastEnd >= timeNow) {
                return StreamingResponse.Correct(currentProgram = broadcast)
            }
        }
    }
    return StreamingResponse.Error
}

/**
 * Invokes the callback exactly once on the calling thread, passing the given scope along. The
 * LiveBo is null when currentProgram is null.
 */
fun List<StreamingItemBo>.requestLivesCopeTdj(
    scope: CoroutineScope,
    currentProgram: BroadcastItemBo?,
    callback: (coroutineScope: CoroutineScope, liveBo: LiveBo?) -> Unit
) {
    currentProgram?.let {
        callback(scope, this.buildLiveItem(currentProgram))
    } ?: run {
        callback(scope, null)
    }
}
