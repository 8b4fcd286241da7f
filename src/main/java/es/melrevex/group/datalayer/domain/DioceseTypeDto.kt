/*
 * Same uid-and-name shape as DioceseProvinceDto, both fields nullable.
 */
package es.melrevex.group.datalayer.domain

data class DioceseTypeDto(
    val uid: String?,
    val name: String?
)
