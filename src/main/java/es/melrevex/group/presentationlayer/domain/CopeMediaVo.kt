/*
 * Holds one media entry, in which preset is required and every other field may be null.
 */
package es.melrevex.group.presentationlayer.domain

data class CopeMediaVo(
    val id: Int?,
    val thumb: String?,
    val file: String?,
    val duration: Int?,
    val preset: PresetCopeVo
)
