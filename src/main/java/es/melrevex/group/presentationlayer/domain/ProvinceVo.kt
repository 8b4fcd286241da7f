/*
 * Holds a province's nullable uid and name strings.
 */
package es.melrevex.group.presentationlayer.domain

data class ProvinceVo(
    val uid: String?,
    val name: String?,
)
