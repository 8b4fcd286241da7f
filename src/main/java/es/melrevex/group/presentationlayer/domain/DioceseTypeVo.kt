/*
 * Pairs a diocese type's uid with its name; either may be null.
 */
package es.melrevex.group.presentationlayer.domain

data class DioceseTypeVo(
    val uid: String?,
    val name: String?
)
