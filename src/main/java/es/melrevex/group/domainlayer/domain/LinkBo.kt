/*
 * Describes a linked content item with all fields nullable; dates stay strings, and only id is
 * numeric.
 */
package es.melrevex.group.domainlayer.domain

data class LinkBo(
    val contentApiUrl:String?,
    val contentUrl:String?,
    val description:String?,
    val icineticType:String?,
    val icon:String?,
    val id: Int?,
    val lastModifiedDate:String?,
    val publicationDate:String?,
    val title:String?
)
