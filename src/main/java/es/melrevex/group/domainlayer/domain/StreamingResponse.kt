/*
 * Models a streaming lookup's three outcomes; only Correct carries data: a possibly null current
 * program.
 */
package es.melrevex.group.domainlayer.domain

sealed class StreamingResponse {

    data class Correct(val currentProgram: BroadcastItemBo?): StreamingResponse()
    object ProgramEnded: StreamingResponse()
    object Error: StreamingResponse()

}
