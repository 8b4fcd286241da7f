/*
 * Holds one media item; every field defaults to null, so callers can set only the ones they have.
 */
package es.melrevex.group.domainlayer.domain

data class AssetMediaBo(
    val id: Int? = null,
    val thumb: String? = null,
    val file: String? = null,
    val duration: Long? = null,
    val preset: TypeBo? = null
)
