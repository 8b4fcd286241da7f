/*
 * Immutable domain model of a content component, with optional artists, items, links, HTML blocks,
 * dividers and type.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Every property has a default, so ComponentBo() is valid; only titleDivider is non-null,
 * defaulting to false.
 */
data class ComponentBo(
	val ads: String? = null,
	val artistGroups: List<ArtistBo>? = null,
	val artists: List<ArtistBo>? = null,
	val endDivider: Boolean? = null,
	val id: Int? = null,
	val items: List<ItemBo>? = null,
	val lastModifiedDate: String? = null,
	val link: String? = null,
	val links: List<LinkBo>? = null,
	val name: String? = null,
	val publicationDate: String? = null,
	val title: String? = null,
	val titleDivider: Boolean = false,
	val htmls: List<HtmlCopeBo>? = null,
	val type: TypeBo? = null
)
