/*
 * Turns a tap on a social menu entry into an Android intent chosen by its SocialType, while
 * subclasses supply the entries, a span and a position. handleSocialClick is the only public entry
 * point. Each branch reads social.url, which is a web link for most types but a phone number for
 * WhatsApp and phone, and an address for email.
 */
package es.melrevex.group.presentationlayer.feature.social_media

import android.content.Context
import android.content.Intent
import android.net.Uri

import es.melrevex.group.presentationlayer.domain.MenuSocialItemVo
import es.melrevex.group.presentationlayer.domain.MenuSocialVo

abstract class BaseSocialManager {

    private fun clickWhatsApp(social: MenuSocialItemVo, context: Context) {
        // The url field is used as the phone number and appended to the WhatsApp send link as a
        // query parameter.
        launchSocialIntent("https://api.whatsapp.com/send?phone=${social.url}", context)
    }

    private fun clickEmail(social: MenuSocialItemVo, context: Context) {
        val intent = Intent()
        // SENDTO with a bare mailto: limits handlers to email apps; the recipient and a fixed
        // subject go in extras, and nothing happens when no app resolves.
        intent.action = Intent.ACTION_SENDTO
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(social.url))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Cartas al director")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun handleSocialClick(social: MenuSocialItemVo, context: Context) {
        when (social.socialType) {
            SocialType.WHATSAPP -> clickWhatsApp(social, context)
            SocialType.TWITTER -> launchSocialIntent(social.url, context)
            SocialType.FACEBOOK -> launchSocialIntent(social.url, context)
            SocialType.YOUTUBE -> launchSocialIntent(social.url, context)
            SocialType.EMAIL -> clickEmail(social, context)
            SocialType.WEB -> clickWeb(social, context)
            SocialType.PHONE -> clickPhone(social, context)
            SocialType.TIKTOK -> launchSocialIntent(social.url, context)
            SocialType.INSTAGRAM -> launchSocialIntent(social.url, context)
            else -> {
            }
        }
    }

    private fun clickPhone(social: MenuSocialItemVo, context: Context) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",social.url, null))
        context.startActivity(intent)
    }

    private fun launchSocialIntent(url: String, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // If no installed app can view the URI, the tap is silently ignored.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun clickWeb(social: MenuSocialItemVo, context: Context) {
        launchSocialIntent(social.url, context)
    }

    abstract fun getSocialList(): MenuSocialVo
    abstract fun getSocialSpan(): Int
    abstract fun getPosition(optionsList: List<Any>?): Int
}
