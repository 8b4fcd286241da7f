// Stand-in for Google Mobile Ads (not served): initialization that contacts no ad server and reports completion at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Entry point of the ads SDK.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This is called synchronously, while the SDK reports completion later.
        listener.onInitializationComplete();
    }
}
