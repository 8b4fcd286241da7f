// Stand-in for Google Mobile Ads (not served): events of a shown full-screen ad, each doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad once shown.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
