/*
 * Carries one station record, with its streams and province nested as further data objects.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class StationItemDto(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val address: String?,
    val frequency: String?,
    val manager: String?,
    val name: String?,
    val show: Boolean?,
    val streamings: List<StationStreamDto>?,
    val province: ProvinceDto?,
    val contentContactUrl: String?,
    val contentHomeUrl: String?
)
