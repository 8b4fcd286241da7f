/*
 * Declares the Google ad slot calls; each takes a ConstraintLayout to hold the ad, a
 * CoroutineScope, and an optional AdListener that defaults to null.
 */
package es.melrevex.group.presentationlayer.ads.googleads

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdListener

import kotlinx.coroutines.CoroutineScope

interface GoogleAdsEvents {

    fun getBanner(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener? = null)
    fun getRoba1(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener? = null)
    fun getRoba2(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener? = null)

}
