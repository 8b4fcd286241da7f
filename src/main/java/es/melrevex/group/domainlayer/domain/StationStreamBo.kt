/*
 * Immutable value holding a station stream's metadata and per-platform URLs, with every field
 * nullable, so callers must handle absent values.
 */
package es.melrevex.group.domainlayer.domain

data class StationStreamBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val name: String?,
    val urlIos: String?,
    val urlWeb: String?,
    val urlAndroid: String?,
    val urlConfig: String?,
    val urlStreaming: String?,
    val slugId: String?,
    val type: TypeBo?,
)
