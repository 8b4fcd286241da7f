/*
 * Holds one bulletin entry: dates, title, lead, footer, media, theme and content links, all
 * nullable.
 */
package es.melrevex.group.datalayer.domain

/**
 * Thumb, image and media share one asset type; audiotype lists theme values.
 */
data class BoletinDto(
        val id: Int?,
        val lastModifiedDate: String?,
        val publicationDate: String?,
        val type: String?,
        val title: String?,
        val lead: String?,
        val footer: String?,
        val thumb: List<AssetMediaDto>?,
        val image: List<AssetMediaDto>?,
        val media: List<AssetMediaDto>?,
        val theme: ThemeDto?,
        val audiotype: List<ThemeDto>?,
        val contentUrl: String?,
        val contentRssUrl: String?,
        val contentApiUrl: String?
    )
