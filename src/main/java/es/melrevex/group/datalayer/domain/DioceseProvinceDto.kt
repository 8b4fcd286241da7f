/*
 * Pairs a uid with a name; either may be null.
 */
package es.melrevex.group.datalayer.domain

data class DioceseProvinceDto(
    val uid: String?,
    val name: String?
)
