/*
 * Callback interface that AdsBannerManager notifies when a banner load succeeds or fails.
 */
package es.melrevex.group.presentationlayer.ads

interface AdsBannerListener {
    fun onBannerLoaded()
    fun onBannerFailed()
}
