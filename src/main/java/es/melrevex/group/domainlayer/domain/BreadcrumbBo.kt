/*
 * Holds a breadcrumb's title and url; either may be null.
 */
package es.melrevex.group.domainlayer.domain

data class BreadcrumbBo(
    val title: String?,

    val url: String?
)
