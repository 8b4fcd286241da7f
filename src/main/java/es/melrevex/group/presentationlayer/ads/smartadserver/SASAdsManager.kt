/*
 * Builds Smart AdServer placements and wires them to banner views and interstitial managers. All
 * behavior lives in a companion object that implements SASAdsEvents. getBanner, getRoba1 and
 * getRoba2 size the given SASBannerView from fixed dimensions, start loading the placement for the
 * matching AdsType, and then attach either the caller's listener or a default logging one.
 * getInterstitial builds a manager whose default listener shows the ad as soon as it loads. No
 * mutable state is kept, and each call builds a new placement.
 */
package es.melrevex.group.presentationlayer.ads.smartadserver

import android.content.Context
import android.util.Log
import android.view.View
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.ui.SASInterstitialManager
import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.ads.AdsType
import es.melrevex.group.presentationlayer.utils.toDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class has no members of its own, so callers reach everything through the companion, for
 * example SASAdsManager.getBanner(...).
 */
class SASAdsManager {

    /**
     * Because the companion implements SASAdsEvents, the bare name SASAdsManager can be passed
     * wherever an SASAdsEvents is expected.
     */
    companion object : SASAdsEvents {
        /**
         * Passed as the last argument of every placement built by getSASAdPlacement.
         */
        private const val TARGET_ADS = "ANDROID"
        /**
         * Each width and height passes through toDp with the view's context before it is written
         * into the view's layout params.
         */
        private const val BANNER_HEIGHT = 50
        private const val BANNER_WIDTH = 320

        /**
         * ROBA1 and ROBA2 share the same 300x250 size and differ only in their format id.
         */
        private const val ROBA1_HEIGHT = 250 // Cuadrado
        private const val ROBA1_WIDTH = 300

        private const val ROBA2_HEIGHT = 250 // Cuadrado
        private const val ROBA2_WIDTH = 300

        const val TAG = "SMART_ADS"

        /**
         * Site and format ids are BuildConfig strings parsed with toLong, which throws
         * NumberFormatException if a value is not numeric. BANNER, ROBA1, ROBA2 and NATIVE share
         * one page string, while INTERSTITIAL uses another. NATIVE reuses the ROBA1 format id, so
         * it requests the same format as ROBA1.
         */
        private fun getSASAdPlacement(type: AdsType): SASAdPlacement {
            return when(type) {
                AdsType.BANNER -> {
                    SASAdPlacement(
                        BuildConfig.SMART_ADS_SITE_ID.toLong(),
                        "422420",
                        BuildConfig.SMART_ADS_BANNER_FORMAT_ID.toLong(),
                        TARGET_ADS
                    )
                }
                AdsType.INTERSTITIAL -> {
                    SASAdPlacement(
                        BuildConfig.SMART_ADS_SITE_ID.toLong(),
                        "422421",
                        BuildConfig.SMART_ADS_INTERST_FORMAT_ID.toLong(),
                        TARGET_ADS
                    )
                }
                AdsType.ROBA1 -> {
                    SASAdPlacement(
                        BuildConfig.SMART_ADS_SITE_ID.toLong(),
                        "422420",
                        BuildConfig.SMART_ADS_ROBA1_FORMAT_ID.toLong(),
                        TARGET_ADS
                    )
                }
                AdsType.ROBA2 -> {
                    SASAdPlacement(
                        BuildConfig.SMART_ADS_SITE_ID.toLong(),
                        "422420",
                        BuildConfig.SMART_ADS_ROBA2_FORMAT_ID.toLong(),
                        TARGET_ADS
                    )
                }
                AdsType.NATIVE -> {
                    SASAdPlacement(
                        BuildConfig.SMART_ADS_SITE_ID.toLong(),
                        "422420",
                        BuildConfig.SMART_ADS_ROBA1_FORMAT_ID.toLong(),
                        TARGET_ADS
                    )
                }
            }
        }

        /**
         * The default listener used when a caller passes no bannerListener. Only the failure
         * callback changes anything; every other callback just logs.
         */
        private fun getBannerListener(scope: CoroutineScope): SASBannerView.BannerListener {
            return object: SASBannerView.BannerListener{
                override fun onBannerAdLoaded(bannerView: SASBannerView, adElement: SASAdElement) {
                    Log.i(TAG, "Banner loading completed")
                }

                override fun onBannerAdFailedToLoad(bannerView: SASBannerView, e: Exception) {
                    Log.i(TAG, "Banner loading failed: ${e.message}")
                    // The visibility change runs in a coroutine on the caller's scope, so that
                    // scope's dispatcher decides which thread touches the view. If the scope is
                    // already cancelled, the coroutine does not run and the failed banner stays
                    // visible.
                    scope.launch {
                        bannerView.visibility = View.GONE
                    }
                }

                override fun onBannerAdClicked(bannerView: SASBannerView) {
                    Log.i(TAG, "Banner was clicked")
                }

                override fun onBannerAdExpanded(bannerView: SASBannerView) {
                    Log.i(TAG, "Banner was expanded")
                }

                override fun onBannerAdCollapsed(bannerView: SASBannerView) {
                    Log.i(TAG, "Banner was collapsed")
                }

                override fun onBannerAdResized(bannerView: SASBannerView) {
                    Log.i(TAG, "Banner was resized")
                }

                override fun onBannerAdClosed(bannerView: SASBannerView) {
                    Log.i(TAG, "Banner was closed")
                }

                override fun onBannerAdVideoEvent(bannerView: SASBannerView, videoEvent: Int) {
                    Log.i(TAG, "Video event $videoEvent was triggered on Banner")
                }
            }
        }

        /**
         * The default and only interstitial listener, since getInterstitial offers no override.
         */
        private fun getInterstitialListener(): SASInterstitialManager.InterstitialListener {
            return object: SASInterstitialManager.InterstitialListener {
                override fun onInterstitialAdLoaded(interstitialManager: SASInterstitialManager, adElement: SASAdElement) {
                    Log.i(TAG, "Interstitial loading completed")
                    // The ad is displayed the moment it finishes loading, so the caller only has
                    // to start the load.
                    interstitialManager.show()
                }

                override fun onInterstitialAdFailedToLoad(interstitialManager: SASInterstitialManager, e: Exception) {
                    Log.i(TAG, "Interstitial loading failed (${e.message})")
                }

                override fun onInterstitialAdShown(interstitialManager: SASInterstitialManager) {
                    Log.i(TAG, "Interstitial was shown")
                }

                override fun onInterstitialAdFailedToShow(interstitialManager: SASInterstitialManager, e: Exception) {
                    Log.i(TAG, "Interstitial failed to show (${e.message})")
                }

                override fun onInterstitialAdClicked(interstitialManager: SASInterstitialManager) {
                    Log.i(TAG, "Interstitial was clicked")
                }

                override fun onInterstitialAdDismissed(interstitialManager: SASInterstitialManager) {
                    Log.i(TAG, "Interstitial was dismissed")
                }

                override fun onInterstitialAdVideoEvent(interstitialManager: SASInterstitialManager, videoEvent: Int) {
                    Log.i(TAG, "Video event $videoEvent was triggered on Interstitial")
                }
            }
        }

        /**
         * The view must already have layout params, for example from XML inflation, because their
         * fields are assigned directly. A supplied bannerListener replaces the default entirely,
         * so a caller that passes one loses the hide-on-failure behavior unless it does the same
         * itself.
         */
        override fun getBanner(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener?) {
            adsBannerView.layoutParams.height = BANNER_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = BANNER_WIDTH.toDp(adsBannerView.context)

            adsBannerView.loadAd(getSASAdPlacement(AdsType.BANNER))

            // Define the listener
            adsBannerView.setBannerListener(bannerListener ?: getBannerListener(scope))
        }

        /**
         * Same sequence as getBanner, with the 300x250 ROBA1 size and the ROBA1 placement.
         */
        override fun getRoba1(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener?) {
            adsBannerView.layoutParams.height = ROBA1_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = ROBA1_WIDTH.toDp(adsBannerView.context)

            adsBannerView.loadAd(getSASAdPlacement(AdsType.ROBA1))

            // Define the listener
            adsBannerView.setBannerListener(bannerListener ?: getBannerListener(scope))
        }

        /**
         * Same sequence as getBanner, with the 300x250 ROBA2 size and the ROBA2 placement.
         */
        override fun getRoba2(adsBannerView: SASBannerView, scope: CoroutineScope, bannerListener: SASBannerView.BannerListener?) {
            adsBannerView.layoutParams.height = ROBA2_HEIGHT.toDp(adsBannerView.context)
            adsBannerView.layoutParams.width = ROBA2_WIDTH.toDp(adsBannerView.context)

            adsBannerView.loadAd(getSASAdPlacement(AdsType.ROBA2))

            // Define the listener
            adsBannerView.setBannerListener(bannerListener ?: getBannerListener(scope))
        }

        /**
         * Returns a new manager on every call without loading it. The caller starts the load, and
         * the attached listener then shows the interstitial on success or logs the failure.
         */
        override fun getInterstitial(context: Context): SASInterstitialManager {
            val interstitialManager = SASInterstitialManager(context, getSASAdPlacement(AdsType.INTERSTITIAL))
            interstitialManager.setInterstitialListener(getInterstitialListener())
            return interstitialManager
        }
    }
}
