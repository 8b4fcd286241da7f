/*
 * Wraps a single optional name string as a domain value.
 */
package es.melrevex.group.domainlayer.domain

data class NameBo(
    val name: String?
)
