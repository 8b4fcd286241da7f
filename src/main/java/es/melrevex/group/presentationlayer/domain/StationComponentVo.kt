/*
 * Plain value holder with ids, dates, titles, divider flags, ads, items and type, where every
 * field is nullable.
 */
package es.melrevex.group.presentationlayer.domain

data class StationComponentVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?,
    val name: String?,
    val endDivider: Boolean?,
    val titleDivider: Boolean?,
    val ads: String?,
    val items: List<StationItemVo>?,
    val type: TypeVo?,
)
