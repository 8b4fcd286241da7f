/*
 * Lists each kind of social link that BaseSocialManager can open.
 */
package es.melrevex.group.presentationlayer.feature.social_media

enum class SocialType {
    WHATSAPP, TWITTER, FACEBOOK, INSTAGRAM, TIKTOK, YOUTUBE, EMAIL, PHONE, WEB
}
