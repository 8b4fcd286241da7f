/*
 * Value class whose fields are mostly nullable; themeName and allowDownload are non-null, so every
 * instance must supply them.
 */
package es.melrevex.group.datalayer.domain

data class FeaturedDto(
	val id: Int?,
	val title: String?,
	val themeName: String,
	val duration: Int?,
	val image : String?,
	val type: String?,
	val contentUrl: String?,
	val contentApiUrl: String?,
	val allowDownload: Boolean,
	val media: List<MediaFeaturedDto>?
)
