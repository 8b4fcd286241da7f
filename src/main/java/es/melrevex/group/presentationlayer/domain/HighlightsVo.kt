/*
 * Holds an optional boletin and an optional list of streaming highlight items.
 */
package es.melrevex.group.presentationlayer.domain

data class HighlightsVo(val boletin: BoletinVo?, val highlights: List<StreamingItemVo>?)
