/*
 * Callbacks through which AdsInterstitialManager reports interstitial load success, load or show
 * failure, and dismissal.
 */
package es.melrevex.group.presentationlayer.ads

interface AdsInterstitialListener {

    fun onInterstitialLoaded()
    fun onInterstitialFailed()
    fun onInterstitialDismissed()

}
