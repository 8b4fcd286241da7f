/*
 * A program entry with ids, dates, links, host, hours and image, plus nested streaming, theme and
 * type objects, all nullable.
 */
package es.melrevex.group.datalayer.domain

data class ItemProgramDto (
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val host: String?,
    val hours: String?,
    val image: String?,
    val streaming: StreamingDto?,
    val theme: ThemeDto?,
    val tipo: TypeDto?
)
