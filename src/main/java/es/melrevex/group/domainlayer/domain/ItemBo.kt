/*
 * Holds one content item as a domain value: addresses, dates kept as strings, text, nested media,
 * socials, theme, GoalBo lists and two SearchItemBo highlight lists.
 */
package es.melrevex.group.domainlayer.domain

/**
 * Each property is nullable with a null default, so callers can set any subset by name; the
 * generated equals and copy cover all of them.
 */
data class ItemBo(
    val contentApiUrl: String? = null,
    val contentUrl: String? = null,
    val contentUrlAbsolute: String? = null,
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val lead: String? = null,
    val media: List<MediaXBo>? = null,
    val heading: String? = null,
    val place: String? = null,
    val publicationDate: String? = null,
    val shortTitle: String? = null,
    val socials: SocialsBo? = null,
    val theme: ThemeBo? = null,
    val host: String? = null,
    val hours: String? = null,
    val title: String? = null,
    val type: String? = null,
    val image: String? = null,
    val assetUrl: String? = null,
    val results: List<HtmlCopeBo>? = null,
    val golVisitante : List<GoalBo>? = null,
    val golLocal: List<GoalBo>? = null,
    val highlightRelatedsWithImg: List<SearchItemBo>? = null,
    val highlightRelatedsWithoutImg: List<SearchItemBo>? = null,
)
