/*
 * Pairs a list of audio items with a next string; either may be null.
 */
package es.melrevex.group.domainlayer.domain

data class AuthorAudiosBo(
    val items: List<MediaXAudioBo>?,
    val next:   String?
    )
