/*
 * Holds one program entry with nested streaming, theme and TypeBo values.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Properties have no defaults, so every argument must be passed, even when it is null.
 */
data class ItemProgramBo(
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
    val streaming: StreamingBo?,
    val theme: ThemeBo?,
    val tipo: TypeBo?
)
