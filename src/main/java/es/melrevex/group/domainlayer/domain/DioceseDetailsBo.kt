/*
 * Groups a diocese's contact data, type, ecclesiastical province, photos and bishop into one value
 * object whose fields may all be null.
 */
package es.melrevex.group.domainlayer.domain

data class DioceseDetailsBo(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val address: String?,
    val zipcode: String?,
    val phone: String?,
    val diocesisType: DioceseTypeBo?,
    val ecclesiasticalProvince: DioceseProvinceBo?,
    val media: List<FotoBo>?,
    val bishop: BishopsBo?
)
