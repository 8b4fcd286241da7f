/*
 * Wraps a non-null list of diocese summaries; the list may be empty but never null.
 */
package es.melrevex.group.presentationlayer.domain

data class DiocesesRelatedVo(
    val items: List<DiocesesItemsVo>
)
