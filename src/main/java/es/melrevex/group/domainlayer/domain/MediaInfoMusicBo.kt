package es.melrevex.group.domainlayer.domain

/**
 * Author and title of the song on air, as read from the now-playing service before its media info
 * is looked up.
 */
data class MediaInfoMusicBo(
    val author: String,
    val title: String
)
