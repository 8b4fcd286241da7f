/*
 * Holds a news streaming entry whose properties keep underscored names such as url_ios, unlike
 * StreamingItemDto, which maps them through SerializedName.
 */
package es.melrevex.group.datalayer.domain

data class StreamingNewsDto (

	val id : Int?,
	val lastModifiedDate : String?,
	val publicationDate : String?,
	val name : String?,
	val url_ios : String?,
	val url_web : String?,
	val url_android : String?,
	val url_windows_media : String?,
	val url_config : String?,
	val url_streaming : String?,
	val slugId : String?,
	val type : TypeDto?,
	val contentApiUrl : String?,
	val image : String?
)
