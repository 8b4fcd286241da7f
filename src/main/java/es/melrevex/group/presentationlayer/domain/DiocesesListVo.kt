/*
 * Names a category by name and uid; only relatedToCategory, holding its diocese summaries, is
 * non-null.
 */
package es.melrevex.group.presentationlayer.domain

data class DiocesesListVo(
   val name: String?,
   val uid: String?,
   val relatedToCategory: DiocesesRelatedVo
)
