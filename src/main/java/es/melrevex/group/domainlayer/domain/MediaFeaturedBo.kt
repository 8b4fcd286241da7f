/*
 * Featured media entry where file is the only non-null field.
 */
package es.melrevex.group.domainlayer.domain

data class MediaFeaturedBo(val thumb: String?,
					  val file: String,
					  val type: String?)
