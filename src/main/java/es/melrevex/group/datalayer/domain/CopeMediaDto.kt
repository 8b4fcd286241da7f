/*
 * Describes one media file with thumbnail, duration and a non-nullable preset.
 */
package es.melrevex.group.datalayer.domain

data class CopeMediaDto(
    val id: Int?,
    val thumb: String?,
    val file: String?,
    val duration: Int?,
    val preset: PresetCopeDto
)
