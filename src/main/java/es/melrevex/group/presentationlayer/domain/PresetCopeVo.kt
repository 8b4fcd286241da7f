package es.melrevex.group.presentationlayer.domain

/**
 * [PresetCopeVo] domain object of the preset in the presentation layer.
 */
data class PresetCopeVo(
    val uid: String?,
    val name: String?
){}
