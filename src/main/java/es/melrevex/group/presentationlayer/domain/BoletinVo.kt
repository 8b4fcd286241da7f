/*
 * Models a bulletin item with dates, text, media lists, theme and links, and passes id, type and
 * title up to BaseHighlightVo.
 */
package es.melrevex.group.presentationlayer.domain

/**
 * Every property is nullable, and the generated equals and hashCode compare all fourteen
 * constructor properties.
 */
data class BoletinVo(val id: Int?,
                     val lastModifiedDate: String?,
                     val publicationDate: String?,
                     val type: String?,
                     val title: String?,
                     val lead: String?,
                     val footer: String?,
                     val thumb: List<AssetMediaVo>?,
                     val media: List<AssetMediaVo>?,
                     val theme: ThemeVo?,
                     val audiotype: List<ThemeVo>?,
                     val contentUrl: String?,
                     val contentRssUrl: String?,
                     val contentApiUrl: String?) : BaseHighlightVo(id, type, title)
