/*
 * Open, subclassable holder of an item's id, title, type, author and two nullable media lists.
 */
package es.melrevex.group.presentationlayer.domain

open class MediaInfoVo(
    val id: Int?,
    val title: String?,
    val type: String?,
    val author: String?,
    val media: List<MediaXVo>?,
    val trackMedia: List<MediaXVo>?
)
