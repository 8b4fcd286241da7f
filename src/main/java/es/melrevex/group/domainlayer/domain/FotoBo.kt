/*
 * Immutable value object with every field nullable, including its MediaBo list and ThemeBo;
 * equality compares all fields.
 */
package es.melrevex.group.domainlayer.domain

data class FotoBo(
        val footer: String?,
        val id: Int?,
        val lastModifiedDate: String?,
        val lead: String?,
        val media: List<MediaBo>?,
        val publicationDate: String?,
        val theme: ThemeBo?,
        val title: String?,
        val type: String?
)
