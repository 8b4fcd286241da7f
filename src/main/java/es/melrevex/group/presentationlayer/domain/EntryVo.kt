/*
 * Groups a nullable title with a nullable list of media items.
 */
package es.melrevex.group.presentationlayer.domain

data class EntryVo(
        val title: String?,
        val items: List<MediaXVo>?
)
