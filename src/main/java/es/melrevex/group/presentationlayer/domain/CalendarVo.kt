/*
 * Carries a single nullable url as an immutable value.
 */
package es.melrevex.group.presentationlayer.domain

data class CalendarVo(
    val url: String?
)
