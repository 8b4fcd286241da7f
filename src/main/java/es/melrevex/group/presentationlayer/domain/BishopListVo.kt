/*
 * Groups bishops into four nullable categories: cardinal, archbishops, auxiliary and diocesan.
 */
package es.melrevex.group.presentationlayer.domain

data class BishopListVo(
    val cardinal: BishopCategoryVo?,
    val archbishops: BishopCategoryVo?,
    val auxiliaryBishops: BishopCategoryVo?,
    val diocesanBishops: BishopCategoryVo?
)
