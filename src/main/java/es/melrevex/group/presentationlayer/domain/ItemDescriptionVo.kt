/*
 * Holds a text content and its type string, passing type to the DescriptionItem base.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.detail.view.adapter.viewtype.ItemDescriptionViewType

data class ItemDescriptionVo(val content: String, val type: String) : ItemDescriptionViewType.DescriptionItem(type)
