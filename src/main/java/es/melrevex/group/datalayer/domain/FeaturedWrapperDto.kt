/*
 * Wraps a non-null list of FeaturedDto entries; an empty list is still a valid value.
 */
package es.melrevex.group.datalayer.domain

data class FeaturedWrapperDto(
    val featured: List<FeaturedDto>,
)
