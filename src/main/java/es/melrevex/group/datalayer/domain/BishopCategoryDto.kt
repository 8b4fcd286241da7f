package es.melrevex.group.datalayer.domain

/**
 * Data class para le respuesta de obtener una categoría de Obispos.
 */
data class BishopCategoryDto(
    val items: List<BishopItemDto>?,
    val catName: String?,
    val catUID: String?
)
