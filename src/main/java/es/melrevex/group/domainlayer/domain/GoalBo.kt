/*
 * Holds one content item as an immutable value, nesting AssetMediaBo lists and ThemeBo entries.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Every property is nullable and has no default, so callers must pass each one explicitly.
 */
data class GoalBo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val shortTitle: String?,
    val lead: String?,
    val footer: String?,
    val thumb: List<AssetMediaBo>?,
    val media: List<AssetMediaBo>?,
    val theme: ThemeBo?,
    val audiotype: List<ThemeBo>?,
    val contentUrl: String?,
    val contentApiUrl: String?
)
