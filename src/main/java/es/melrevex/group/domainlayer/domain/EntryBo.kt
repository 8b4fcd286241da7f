/*
 * Groups a nullable title with a nullable list of MediaXBo entries.
 */
package es.melrevex.group.domainlayer.domain

data class EntryBo(
        val title: String?,
        val items: List<MediaXBo>?
)
