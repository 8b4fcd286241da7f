/*
 * Holds one breadcrumb entry, a title paired with a url, both nullable.
 */
package es.melrevex.group.datalayer.domain

data class BreadcrumbDto(
    val title: String?,
    val url: String?
)
