/*
 * Holds the fields shown in a news header, such as titles, dates, media, people, results, goals
 * and socials. Every field is nullable, so callers must allow for any of them to be missing.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

/**
 * As a subclass of ItemSearchViewType.HeaderItem, an instance can be used wherever that header
 * type is expected.
 */
data class NewsHeaderVo(
    val title:String?,
    val lead: String?,
    val lastModifiedDate: String?,
    val heading: String?,
    val media: List<MediaXVo>?,
    val readTime: Int?,
    val shortTitle: String?,
    val authors: List<AuthorDetailsVo>?,
    val artists: List<ArtistVo>?,
    val artistGroups: List<ArtistVo>?,
    val results: List<HtmlCopeVo>?,
    val goals: List<GoalVo>?,
    val publicationDate:String?,
    val socials: SocialsVo?,
    val streaming: MediaXVo?
) : ItemSearchViewType.HeaderItem()
