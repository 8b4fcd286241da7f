/*
 * Groups bishops into four BishopCategoryBo slots, and any of them may be null.
 */
package es.melrevex.group.domainlayer.domain

data class BishopListBo(
    val cardinal: BishopCategoryBo?,
    val archbishops: BishopCategoryBo?,
    val auxiliaryBishops: BishopCategoryBo?,
    val diocesanBishops: BishopCategoryBo?
)
