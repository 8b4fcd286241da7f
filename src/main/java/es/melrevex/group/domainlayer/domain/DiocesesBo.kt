/*
 * Summarises one diocese; every field is nullable except ecclesiasticalProvince, a required list
 * of DiocesesListBo.
 */
package es.melrevex.group.domainlayer.domain

data class DiocesesBo(
    val id: Int?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val ecclesiasticalProvince: List<DiocesesListBo>
)
