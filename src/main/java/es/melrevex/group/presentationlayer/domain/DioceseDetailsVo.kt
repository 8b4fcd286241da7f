/*
 * Immutable value holding one diocese's details; every field may be null, including the nested
 * type, province, media list and bishop.
 */
package es.melrevex.group.presentationlayer.domain

data class DioceseDetailsVo(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val address: String?,
    val zipcode: String?,
    val phone: String?,
    val diocesisType: DioceseTypeVo?,
    val ecclesiasticalProvince: DioceseProvinceVo?,
    val media: List<PhotoVo>?,
    val bishop: BishopsVo?)
