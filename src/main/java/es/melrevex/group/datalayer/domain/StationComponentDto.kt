/*
 * Plain data holder for one station component, with mostly nullable fields.
 */
package es.melrevex.group.datalayer.domain

data class StationComponentDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val name: String?,
    val endDivider: Boolean?,
    val titleDivider: Boolean?,
    val ads: String?,
    val items: List<StationItemDto>,
    val type: TypeDto?
)
