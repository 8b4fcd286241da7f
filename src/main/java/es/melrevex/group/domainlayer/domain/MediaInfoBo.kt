/*
 * Open, non-data class with media and trackMedia lists of MediaXBo, so it can be subclassed but
 * has no generated equals or copy.
 */
package es.melrevex.group.domainlayer.domain

open class MediaInfoBo(val id: Int?,
                       val title: String?,
                       val type: String?,
                       val author: String?,
                       val media: List<MediaXBo>?,
                       val trackMedia: List<MediaXBo>?)
