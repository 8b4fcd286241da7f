/*
 * Immutable featured entry where only themeName and allowDownload are non-null, so every
 * construction must supply both.
 */
package es.melrevex.group.domainlayer.domain

data class FeaturedBo(
        val id: Int?,
        val title: String?,
        val themeName: String,
        val duration: Int?,
        val image: String?,
        val type: String?,
        val contentUrl: String?,
        val contentApiUrl: String?,
        val allowDownload: Boolean,
        val media: List<MediaFeaturedBo>?)
