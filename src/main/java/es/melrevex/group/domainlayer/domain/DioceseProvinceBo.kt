/*
 * Names the ecclesiastical province of DioceseDetailsBo by nullable uid and name.
 */
package es.melrevex.group.domainlayer.domain

data class DioceseProvinceBo(
    val uid: String?,
    val name: String?
)
