/*
 * Pairs optional live metadata with an optional list of media entries.
 */
package es.melrevex.group.datalayer.domain

data class LiveDto(
    val metadata: LiveMetadataDto?,
    val medias: List<LiveMediaDto>?
)
