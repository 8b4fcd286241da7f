/*
 * Immutable value holder for one item; every field is nullable, so readers must handle absent
 * values.
 */
package es.melrevex.group.domainlayer.domain

data class DiocesesItemsBo(
        val id: Int?,
        val lastModifiedDate : String?,
        val publicationDate : String?,
        val contentUrl : String?,
        val contentUrlAbsolute : String?,
        val contentApiUrl : String?,
        val type : String?,
        val name: String?)
