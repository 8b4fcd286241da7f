/*
 * Holds an audio item's dates, links, text, download flag, media, authors, socials and theme, with
 * every field nullable.
 */
package es.melrevex.group.presentationlayer.domain

data class MediaXAudioVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socials: SocialsVo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val lead: String?,
    val footer: String?,
    val allowDownload: Boolean?,
    val media: List<MediaXVo>?,
    val authors: List<AuthorVo>?,
    val theme: ThemeVo?

)
