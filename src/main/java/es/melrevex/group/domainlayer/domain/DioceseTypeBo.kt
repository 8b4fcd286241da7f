/*
 * Names the diocese type of DioceseDetailsBo by nullable uid and name.
 */
package es.melrevex.group.domainlayer.domain

data class DioceseTypeBo(
    val uid: String?,
    val name: String?
)
