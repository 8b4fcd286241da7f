/*
 * Pairs nullable identifying fields with two BishopListBo groupings, actual and emeritus, which
 * are non-null and always required.
 */
package es.melrevex.group.domainlayer.domain

data class BishopsBo(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val actual: BishopListBo,
    val emeritus: BishopListBo
)
