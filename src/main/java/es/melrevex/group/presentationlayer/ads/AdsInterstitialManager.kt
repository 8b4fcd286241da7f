/*
 * Keeps one interstitial ad for the SDK named by the build's ADS_PROVIDER and relays its events to
 * one AdsInterstitialListener. Construction prepares the SDK, either by getting a SAS interstitial
 * manager or by starting Google Mobile Ads initialization. loadAd starts a load, show displays
 * whatever has loaded, and destroy releases the SAS manager. For Google, the ad object exists only
 * after the load callback stores it, so calling show before that does nothing. Most SDK callbacks
 * forward to the shared interstitialListener field.
 */
package es.melrevex.group.presentationlayer.ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASInterstitialManager
import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.ads.smartadserver.SASAdsManager

/**
 * Wraps one interstitial for the build's ad provider. Its callbacks come later, on the main thread;
 * each caller sets interstitialListener right after loadAd (the splash, the temporal player), as a
 * callback that finds it unset throws because it is lateinit.
 */
class AdsInterstitialManager(val context: Context) {

    /**
     * Assigned only in init and only for SMART_AD_SERVER. For other providers it stays null, and
     * the ?. calls on it do nothing.
     */
    private var interstitialSASManager: SASInterstitialManager? = null
    /**
     * Null until a Google load succeeds, and set back to null when a load fails, so show only ever
     * acts on a loaded ad.
     */
    private var interstitialGoogleManager: AdManagerInterstitialAd? = null
    lateinit var interstitialListener: AdsInterstitialListener

    /**
     * Built once per instance and reused by every Google load.
     */
    private val adRequest = AdManagerAdRequest.Builder().build()

    /**
     * Runs at construction, so the SAS manager exists before any loadAd, show or destroy call.
     */
    init {
        when (BuildConfig.ADS_PROVIDER) {
            AdsProvider.SMART_AD_SERVER -> interstitialSASManager = SASAdsManager.getInterstitial(
                context
            )
            // Starts SDK initialization with an empty completion callback, and loadAd does not
            // wait for it to finish.
            AdsProvider.GOOGLE_ADS -> MobileAds.initialize(context) {}
            else -> {
            }
        }
    }

    /**
     * Only the SAS manager is released, and a loaded Google ad stays in its field.
     */
    fun destroy() {
        interstitialSASManager?.onDestroy()
    }

    /**
     * The activity hosts the Google full-screen ad. The SAS branch does not use it.
     */
    fun show(activity: AppCompatActivity) {
        when (BuildConfig.ADS_PROVIDER) {
            AdsProvider.SMART_AD_SERVER -> interstitialSASManager?.show()
            AdsProvider.GOOGLE_ADS -> interstitialGoogleManager?.show(activity)
            else -> {
            }
        }
    }

    /**
     * Each call starts a new load. The outcome comes back only through interstitialListener, never
     * as a return value.
     */
    fun loadAd() {
        when (BuildConfig.ADS_PROVIDER) {
            AdsProvider.SMART_AD_SERVER -> {
                interstitialSASManager?.loadAd()
                interstitialSASManager?.setInterstitialListener(getSASInterstitialListener())
            }
            // A new load callback is built for each call, and its onAdLoaded stores the ad that
            // show uses.
            AdsProvider.GOOGLE_ADS -> AdManagerInterstitialAd.load(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                getGoogleAdsInterstitialListener()
            )
            else -> {
            }
        }
    }

    //region INTERSTITIAL TOOLS
    private fun getSASInterstitialListener() = object : SASInterstitialManager.InterstitialListener {
        // Load success and load failure map directly onto the caller's listener.
        override fun onInterstitialAdLoaded(
            interstitialManager: SASInterstitialManager,
            adElement: SASAdElement
        ) {
            interstitialListener.onInterstitialLoaded()
        }

        override fun onInterstitialAdFailedToLoad(
            interstitialManager: SASInterstitialManager,
            e: Exception
        ) {
            interstitialListener.onInterstitialFailed()
        }

        // Shown and clicked events are not forwarded to the caller.
        override fun onInterstitialAdShown(interstitialManager: SASInterstitialManager) {}

        override fun onInterstitialAdDismissed(interstitialManager: SASInterstitialManager) {
            interstitialListener.onInterstitialDismissed()
        }

        override fun onInterstitialAdVideoEvent(
            interstitialManager: SASInterstitialManager,
            videoEvent: Int
        ) {
            interstitialListener.onInterstitialDismissed()
        }

        // A failure to show is reported through the same onInterstitialFailed as a load failure,
        // so the caller cannot tell the two apart.
        override fun onInterstitialAdFailedToShow(
            interstitialManager: SASInterstitialManager,
            e: Exception
        ) {
            interstitialListener.onInterstitialFailed()
        }

        override fun onInterstitialAdClicked(interstitialManager: SASInterstitialManager) {

        }
    }

    /**
     * Google's load callback, which also attaches the full-screen callback to the ad it receives.
     */
    private fun getGoogleAdsInterstitialListener() =
        object : AdManagerInterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Clearing the field makes a later show do nothing instead of showing an ad from
                // an earlier load.
                interstitialGoogleManager = null
                interstitialListener.onInterstitialFailed()
            }

            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                interstitialGoogleManager = interstitialAd

                // The full-screen callback is attached before onInterstitialLoaded fires. A caller
                // that shows the ad from inside that callback therefore still gets dismissal and
                // show-failure events.
                interstitialGoogleManager?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialListener.onInterstitialDismissed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialListener.onInterstitialFailed()
                        }
                    }

                interstitialListener.onInterstitialLoaded()
            }
        }
    //endregion
}
