/*
 * Describes a program item with nullable metadata, host, hours, image and nested streaming, theme
 * and tipo values, usable as an ItemNewsViewType.ItemType.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType

data class ItemProgramVo (
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val host: String?,
    val hours: String?,
    val image: String?,
    val streaming: StreamingVo?,
    val theme: ThemeVo?,
    val tipo: TypeVo?
): ItemNewsViewType.ItemType()
