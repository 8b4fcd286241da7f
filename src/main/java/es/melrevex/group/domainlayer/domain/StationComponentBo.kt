/*
 * Describes one section of a station page: titled, optionally divided, and holding a list of
 * station items.
 */
package es.melrevex.group.domainlayer.domain

data class StationComponentBo(
        val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val title: String?,
        val name: String?,
        val endDivider: Boolean?,
        val titleDivider: Boolean?,
        val ads: String?,
        val items: List<StationItemBo>?,
        val type: TypeBo?
)
