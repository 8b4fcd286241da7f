/*
 * Pairs an ecclesiastical province's uid with its name; either may be null.
 */
package es.melrevex.group.presentationlayer.domain

data class DioceseProvinceVo(
    val uid: String?,
    val name: String?
)
