/*
 * Holds a diocese's nullable id, URLs, type and name, with a non-null ecclesiastical province
 * list.
 */
package es.melrevex.group.presentationlayer.domain

data class DiocesesVo(
        val id: Int?,
        val contentUrl: String?,
        val contentUrlAbsolute: String?,
        val contentApiUrl: String?,
        val type: String?,
        val name: String?,
        val ecclesiasticalProvince: List<DiocesesListVo>
)
