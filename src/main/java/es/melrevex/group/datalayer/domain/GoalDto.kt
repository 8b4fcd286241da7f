/*
 * Holds one item's fields as a value-compared data class; any field may be null, dates stay
 * strings, thumb and media share AssetMediaDto, theme and audiotype share ThemeDto.
 */
package es.melrevex.group.datalayer.domain

data class GoalDto(
    val id:Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val shortTitle: String?,
    val lead: String?,
    val footer: String?,
    val thumb: List<AssetMediaDto>?,
    val media: List<AssetMediaDto>?,
    val theme: ThemeDto?,
    val audiotype: List<ThemeDto>?,
    val contentUrl: String?,
    val contentApiUrl: String?
)
