/*
 * Immutable record with value equality; every field is nullable, and it nests a DioceseTypeDto,
 * one DioceseProvinceDto, a BishopsDto and a list of FotoDto.
 */
package es.melrevex.group.datalayer.domain

data class DioceseDetailsDto(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val address: String?,
    val zipcode: String?,
    val phone: String?,
    val diocesisType: DioceseTypeDto?,
    val ecclesiasticalProvince: DioceseProvinceDto?,
    val media: List<FotoDto>?,
    val bishop: BishopsDto?
)
