/*
 * Routes banner requests to the ad SDK chosen by the build's ADS_PROVIDER, either SASAdsManager or
 * GoogleAdsManager. Each public entry point takes the view for that SDK out of CopeAdBannerView,
 * wraps the caller's optional AdsBannerListener in an SDK-specific listener, and passes the view,
 * the coroutine scope and the wrapper to the manager's method of the same name. The wrappers
 * forward only load success and load failure, as onBannerLoaded and onBannerFailed. Every other
 * SDK event is only logged. No state is kept between calls, because each call builds a fresh
 * wrapper.
 */
package es.melrevex.group.presentationlayer.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView
import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.ads.googleads.GoogleAdsManager
import es.melrevex.group.presentationlayer.ads.smartadserver.SASAdsManager
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView
import kotlinx.coroutines.CoroutineScope

class AdsBannerManager {

    /**
     * All entry points live in the companion, so callers use them as AdsBannerManager.getBanner
     * and so on, without an instance.
     */
    companion object {

        /**
         * The view that matches ADS_PROVIDER must be non-null, because the !! throws
         * NullPointerException otherwise. The other view is never read, so it may be null. For
         * example, with GOOGLE_ADS, bannerGoogleView goes to GoogleAdsManager.getBanner with a
         * Google wrapper, and bannerSASBanner is ignored.
         */
        fun getBanner(
            adsBannerView: CopeAdBannerView,
            scope: CoroutineScope,
            bannerListener: AdsBannerListener? = null
        ) {
            // For any value not listed, nothing is requested and the listener is never called.
            when (BuildConfig.ADS_PROVIDER) {
                AdsProvider.SMART_AD_SERVER -> SASAdsManager.getBanner(
                    adsBannerView.bannerSASBanner!!,
                    scope,
                    getSASBannerListener(bannerListener)
                )
                AdsProvider.GOOGLE_ADS -> GoogleAdsManager.getBanner(
                    adsBannerView.bannerGoogleView!!,
                    scope,
                    getGoogleBannerListener(bannerListener)
                )
                else -> {
                }
            }
        }

        /**
         * Same dispatch as getBanner but to each manager's getRoba1, with the same rule that the
         * matching view must be non-null.
         */
        fun getRoba1(
            adsBannerView: CopeAdBannerView,
            scope: CoroutineScope,
            bannerListener: AdsBannerListener? = null
        ) {
            when (BuildConfig.ADS_PROVIDER) {
                AdsProvider.SMART_AD_SERVER -> SASAdsManager.getRoba1(
                    adsBannerView.bannerSASBanner!!,
                    scope,
                    getSASBannerListener(bannerListener)
                )
                AdsProvider.GOOGLE_ADS -> GoogleAdsManager.getRoba1(
                    adsBannerView.bannerGoogleView!!,
                    scope,
                    getGoogleBannerListener(bannerListener)
                )
                else -> {
                }
            }
        }

        /**
         * Same dispatch again, routed to each manager's getRoba2.
         */
        fun getRoba2(
            adsBannerView: CopeAdBannerView,
            scope: CoroutineScope,
            bannerListener: AdsBannerListener? = null
        ) {
            when (BuildConfig.ADS_PROVIDER) {
                AdsProvider.SMART_AD_SERVER -> SASAdsManager.getRoba2(
                    adsBannerView.bannerSASBanner!!,
                    scope,
                    getSASBannerListener(bannerListener)
                )
                AdsProvider.GOOGLE_ADS -> GoogleAdsManager.getRoba2(
                    adsBannerView.bannerGoogleView!!,
                    scope,
                    getGoogleBannerListener(bannerListener)
                )
                else -> {
                }
            }
        }

        //region BANNER TOOLS
        private fun getSASBannerListener(bannerListener: AdsBannerListener?) =
            object : SASBannerView.BannerListener {
                // On success the event is logged and then forwarded. With a null listener the
                // event is only logged.
                override fun onBannerAdLoaded(bannerView: SASBannerView, adElement: SASAdElement) {
                    Log.i("SMART_ADS", "Banner loading completed")
                    bannerListener?.onBannerLoaded()
                }

                // If e.message is null, the string template logs the word "null". The caller
                // learns only that the load failed, not why.
                override fun onBannerAdFailedToLoad(bannerView: SASBannerView, e: Exception) {
                    Log.i("SMART_ADS", "Banner loading failed: ${e.message}")
                    bannerListener?.onBannerFailed()
                }

                // Click, expand, collapse, resize, close and video events are logged under
                // SMART_ADS and never reach AdsBannerListener.
                override fun onBannerAdClicked(bannerView: SASBannerView) {
                    Log.i("SMART_ADS", "Banner was clicked")
                }

                override fun onBannerAdExpanded(bannerView: SASBannerView) {
                    Log.i("SMART_ADS", "Banner was expanded")
                }

                override fun onBannerAdCollapsed(bannerView: SASBannerView) {
                    Log.i("SMART_ADS", "Banner was collapsed")
                }

                override fun onBannerAdResized(bannerView: SASBannerView) {
                    Log.i("SMART_ADS", "Banner was resized")
                }

                override fun onBannerAdClosed(bannerView: SASBannerView) {
                    Log.i("SMART_ADS", "Banner was closed")
                }

                override fun onBannerAdVideoEvent(bannerView: SASBannerView, videoEvent: Int) {
                    Log.i("SMART_ADS", "Video event $videoEvent was triggered on Banner")
                }
            }

        /**
         * Google counterpart of the SAS wrapper: an AdListener subclass in which only onAdLoaded
         * and onAdFailedToLoad reach the caller's listener.
         */
        private fun getGoogleBannerListener(bannerListener: AdsBannerListener?) =
            object : AdListener() {
                override fun onAdLoaded() {
                    Log.i("GOOGLE_ADS", "Banner loading completed")
                    bannerListener?.onBannerLoaded()
                }

                // Only the error message is logged, and the caller receives no error details.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("GOOGLE_ADS", "Banner loading failed: ${adError.message}")
                    bannerListener?.onBannerFailed()
                }

                // Open, click and close events are logged under GOOGLE_ADS only.
                override fun onAdOpened() {
                    Log.i("GOOGLE_ADS", "Banner was opened")
                }

                override fun onAdClicked() {
                    Log.i("GOOGLE_ADS", "Banner was clicked")
                }

                override fun onAdClosed() {
                    Log.i("GOOGLE_ADS", "Banner was closed")
                }
            }
        //endregion
    }
}
