/*
 * Groups two media lists, both mutable and left null unless set.
 */
package es.melrevex.group.datalayer.domain

data class MediaContainerDTO(
    var mediaXList: List<MediaXDto>? = null,
    var mediaList: List<MediaDto>? = null
)
