/*
 * Holds a featured media file, which is required, with an optional thumbnail and type.
 */
package es.melrevex.group.presentationlayer.domain

data class MediaFeaturedVo(
    val thumb: String?,
    val file: String,
    val type: String?
)
