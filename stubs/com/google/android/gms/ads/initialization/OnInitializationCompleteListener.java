// Stand-in for Google Mobile Ads (not served): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

/**
 * Called once the ads SDK is initialized.
 */
public interface OnInitializationCompleteListener {
    /**
     * This takes no InitializationStatus, unlike the SDK's listener.
     */
    void onInitializationComplete();
}
