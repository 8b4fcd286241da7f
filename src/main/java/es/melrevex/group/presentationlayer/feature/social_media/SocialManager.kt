/*
 * Supplies a fixed menu of Facebook, Twitter and Instagram entries built from string resources at
 * construction, so the context is read only in the constructor.
 */
package es.melrevex.group.presentationlayer.feature.social_media

import android.content.Context

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.MenuSocialItemVo
import es.melrevex.group.presentationlayer.domain.MenuSocialVo

class SocialManager(context: Context) : BaseSocialManager() {

    /**
     * Span of 3, matching the three entries in the list.
     */
    private val socialSpan = 3
    private val twitter = MenuSocialItemVo(2, context.getString(R.string.details_more_twitter), context.getString(R.string.url_twitter), R.drawable.ic_social_twitter, SocialType.TWITTER)
    private val facebook = MenuSocialItemVo(3, context.getString(R.string.details_more_facebook), context.getString(R.string.url_facebook), R.drawable.ic_social_facebook, SocialType.FACEBOOK)
    private val instagram = MenuSocialItemVo(4, context.getString(R.string.details_more_instagram), context.getString(R.string.url_instagram), R.drawable.ic_social_instagram, SocialType.INSTAGRAM)

    /**
     * Order is Facebook, Twitter, Instagram, not the order of the ids 3, 2, 4.
     */
    override fun getSocialList() = MenuSocialVo(listOf(facebook, twitter, instagram))

    override fun getSocialSpan() = socialSpan

    /**
     * Returns the option count, so a list of 5 gives 5; null gives 0.
     */
    override fun getPosition(optionsList: List<Any>?) = optionsList?.size ?: 0
}
