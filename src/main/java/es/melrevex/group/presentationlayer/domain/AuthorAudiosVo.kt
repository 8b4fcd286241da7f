/*
 * Groups author audio items with a nullable next string and an integer title.
 */
package es.melrevex.group.presentationlayer.domain

data class AuthorAudiosVo(
    val items: MutableList<MediaXAudioVo>?,
    val next: String?,
    val title: Int
)
