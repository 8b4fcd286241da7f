/*
 * Pairs a plain image string with a list of media assets.
 */
package es.melrevex.group.datalayer.domain

data class ItemMediaDto (
    val imageString: String?,
    val imageMedia: List<AssetMediaDto>?
)
