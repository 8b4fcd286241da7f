/*
 * Declares the Smart AdServer slot calls. The three banner slots fill a caller's SASBannerView and
 * take an optional BannerListener that defaults to null, while getInterstitial returns an
 * SASInterstitialManager for a Context.
 */
package es.melrevex.group.presentationlayer.ads.smartadserver

import android.content.Context

import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.ui.SASInterstitialManager

import kotlinx.coroutines.CoroutineScope

interface SASAdsEvents {

    fun getBanner(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener? = null)
    fun getRoba1(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener? = null)
    fun getRoba2(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener? = null)
    fun getInterstitial(context: Context): SASInterstitialManager

}
