/*
 * Describes one station entry with frequency, province and streaming sources, as listed in a
 * station component.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Only show is non-nullable, so every item needs an explicit show value.
 */
data class StationItemBo(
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
        val show: Boolean,
        val streamings: List<StationStreamBo>?,
        val province: ProvinceBo?,
        val contentContactUrl: String?,
        val contentHomeUrl: String?
)
