// Stand-in for Google Mobile Ads (not served): banner events, each doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Events of a banner ad view.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
