/*
 * Describes one media entry, with every field nullable, including the id.
 */
package es.melrevex.group.domainlayer.domain

data class MediaBo(val id: Int?,
				   val image: String?,
				   val file: String?,
				   val duration: String?,
				   val milliseconds: String?,
				   val preset: String?)
