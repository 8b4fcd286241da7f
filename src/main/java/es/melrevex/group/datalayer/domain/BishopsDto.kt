/*
 * Describes a bishops page whose current and emeritus lists are required, unlike its nullable
 * metadata.
 */
package es.melrevex.group.datalayer.domain

data class BishopsDto(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val actual: BishopListDto,
    val emeritus: BishopListDto,
)
