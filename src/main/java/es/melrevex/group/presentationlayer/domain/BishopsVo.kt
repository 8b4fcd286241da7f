/*
 * Carries one bishops record as an immutable value with two bishop groups.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Only actual and emeritus are non-null; every other field accepts null.
 */
data class BishopsVo(val id: Int?,
                     val contentUrl: String?,
                     val contentUrlAbsolute: String?,
                     val contentApiUrl: String?,
                     val type: String?,
                     val name: String?,
                     val actual: BishopListVo,
                     val emeritus: BishopListVo)
