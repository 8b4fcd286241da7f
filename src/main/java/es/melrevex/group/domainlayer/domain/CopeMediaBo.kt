/*
 * Media entry; every field may be null except preset, which is required.
 */
package es.melrevex.group.domainlayer.domain

data class CopeMediaBo(
    val id: Int?,
    val thumb: String?,
    val file: String?,
    val duration: Int?,
    val preset: PresetCopeBo
)
