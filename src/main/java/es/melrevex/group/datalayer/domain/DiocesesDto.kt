/*
 * Unlike DioceseDetailsDto, ecclesiasticalProvince here is a non-null list of DiocesesListDto; all
 * other fields are nullable.
 */
package es.melrevex.group.datalayer.domain

data class DiocesesDto(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val ecclesiasticalProvince: List<DiocesesListDto>
)
