/*
 * Immutable holder for one media asset's fields, every one nullable.
 */
package es.melrevex.group.datalayer.domain

data class AssetMediaDto(
    val id: Int?,
    val image: String?,
    val file: String?,
    val duration: String?,
    val milliseconds: Long?,
    val preset: String?
)
