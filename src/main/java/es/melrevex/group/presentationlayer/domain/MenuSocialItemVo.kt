/*
 * Describes one social-network menu entry, pairing its name, url and integer icon with a
 * SocialType so the menu adapter treats it as a SocialItem.
 */
package es.melrevex.group.presentationlayer.domain

import es.melrevex.group.presentationlayer.feature.menu.view.adapter.ItemMenuViewType
import es.melrevex.group.presentationlayer.feature.social_media.SocialType

data class MenuSocialItemVo(
    val id: Int,
    val name: String,
    val url: String,
    val icon: Int,
    val socialType: SocialType
): ItemMenuViewType.SocialItem()
