/*
 * Groups bishop categories into cardinal, archbishop, auxiliary and diocesan slots, each possibly
 * null.
 */
package es.melrevex.group.datalayer.domain

data class BishopListDto(
    val cardinal: BishopCategoryDto?,
    val archbishops: BishopCategoryDto?,
    val auxiliaryBishops: BishopCategoryDto?,
    val diocesanBishops: BishopCategoryDto?,
)
