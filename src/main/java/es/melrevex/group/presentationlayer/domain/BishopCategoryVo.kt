/*
 * Groups a nullable BishopItemVo list with a nullable catName and catUID.
 */
package es.melrevex.group.presentationlayer.domain

data class BishopCategoryVo(
    val items: List<BishopItemVo>?,
    val catName: String?,
    val catUID: String?
)
