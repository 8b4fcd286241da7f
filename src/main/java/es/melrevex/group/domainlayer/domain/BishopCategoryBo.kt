/*
 * Groups BishopItemBo entries under catName and catUID, all of them nullable.
 */
package es.melrevex.group.domainlayer.domain

data class BishopCategoryBo(
    val items: List<BishopItemBo>?,
    val catName: String?,
    val catUID: String?
)
