/*
 * Builds Google Ad Manager views for three fixed slots and loads them into a caller's
 * ConstraintLayout. The companion object implements GoogleAdsEvents, so callers use the class name
 * with no instance, and the interface's null listener default still applies. Each method creates a
 * new AdManagerAdView, picks its unit id by AdsType, and attaches the caller's listener or a
 * logging one. It then resizes the container, adds the view and loads one shared request.
 */
package es.melrevex.group.presentationlayer.ads.googleads

import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import es.melrevex.group.presentationlayer.ads.AdsType
import es.melrevex.group.presentationlayer.utils.toDp

import kotlinx.coroutines.CoroutineScope

class GoogleAdsManager {
    companion object: GoogleAdsEvents {

        const val TAG = "GOOGLE_ADS"
        /**
         * The 320 by 50 and 300 by 250 sizes below match AdSize.BANNER and
         * AdSize.MEDIUM_RECTANGLE, so each container is sized to its ad.
         */
        private const val BANNER_HEIGHT = 50
        private const val BANNER_WIDTH = 320

        private const val ROBA1_HEIGHT = 250
        private const val ROBA1_WIDTH = 300

        private const val ROBA2_HEIGHT = 250
        private const val ROBA2_WIDTH = 300

        /**
         * Built once, with no options set, when the companion initialises, and reused by every
         * loadAd call below.
         */
        private val adRequest = AdManagerAdRequest.Builder().build()

        /**
         * NATIVE, ROBA1 and ROBA2 all return the same string, so both medium-rectangle slots
         * request from one unit.
         */
        private fun getGoogleAdUnitId(type: AdsType): String {
            return when(type) {
                AdsType.BANNER -> "YOUR_SIDEBAR_AD_UNIT_ID"
                AdsType.INTERSTITIAL -> "YOUR_X01_AD_UNIT_ID"
                AdsType.NATIVE -> "YOUR_LEFT_AD_UNIT_ID"
                AdsType.ROBA1 -> "YOUR_LEFT_AD_UNIT_ID"
                AdsType.ROBA2 -> "YOUR_LEFT_AD_UNIT_ID"
            }
        }

        /**
         * This listener only logs load, failure, open, click and close events under TAG.
         */
        private fun getBannerListener(scope: CoroutineScope): AdListener {
            return object: AdListener() {
                override fun onAdLoaded() {
                    Log.i(TAG, "Banner loading completed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(TAG, "Banner loading failed: ${adError.message}")
                }

                override fun onAdOpened() {
                    Log.i(TAG, "Banner was opened")
                }

                override fun onAdClicked() {
                    Log.i(TAG, "Banner was clicked")
                }

                override fun onAdClosed() {
                    Log.i(TAG, "Banner was closed")
                }
            }
        }

        override fun getBanner(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener?) {
            val adBannerView =
                AdManagerAdView(adsBannerView.context).apply {
                    setAdSize(AdSize.BANNER)
                    adUnitId = getGoogleAdUnitId(AdsType.BANNER)
                    // A listener from the caller replaces the logging one entirely, so none of its
                    // events are logged here.
                    adListener = bannerListener ?: getBannerListener(scope)
                }

            // Edits the container's existing layout params in place, so the container must already
            // have them, for example from inflation into a parent.
            adsBannerView.layoutParams.height = BANNER_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = BANNER_WIDTH.toDp(adsBannerView.context)
            // Each call adds one more ad view, and views from earlier calls on the same container
            // stay in place.
            adsBannerView.addView(adBannerView)
            // Loading starts after attachment, and its outcome reaches only the listener set
            // above.
            adBannerView.loadAd(adRequest)
        }

        override fun getRoba1(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener?) {
            val adBannerView =
                AdManagerAdView(adsBannerView.context).apply {
                    // Follows the same flow as getBanner, with a 300 by 250 slot and the ROBA1
                    // unit id.
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adUnitId = getGoogleAdUnitId(AdsType.ROBA1)
                    adListener = bannerListener ?: getBannerListener(scope)
                }

            adsBannerView.layoutParams.height = ROBA1_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = ROBA1_WIDTH.toDp(adsBannerView.context)
            adsBannerView.addView(adBannerView)
            adBannerView.loadAd(adRequest)
        }

        override fun getRoba2(adsBannerView: ConstraintLayout, scope: CoroutineScope, bannerListener: AdListener?) {
            val adBannerView =
                AdManagerAdView(adsBannerView.context).apply {
                    // Identical to getRoba1 apart from the ROBA2 key, which maps to the same unit
                    // id string.
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adUnitId = getGoogleAdUnitId(AdsType.ROBA2)
                    adListener = bannerListener ?: getBannerListener(scope)
                }

            adsBannerView.layoutParams.height = ROBA2_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = ROBA2_WIDTH.toDp(adsBannerView.context)
            adsBannerView.addView(adBannerView)
            adBannerView.loadAd(adRequest)
        }
    }
}
