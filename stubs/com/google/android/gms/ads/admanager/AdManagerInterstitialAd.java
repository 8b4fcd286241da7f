// Stand-in for Google Mobile Ads (not served): interstitial loading that always reports failure; no interstitial is ever made.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A loaded interstitial. {@link #load} loads none: the callback hears {@code onAdFailedToLoad},
 * on the main thread.
 */
public abstract class AdManagerInterstitialAd {

    public static void load(Context context, final String adUnitId, AdManagerAdRequest request,
            final AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(
                        "No interstitial for unit " + adUnitId + " (Google Mobile Ads stand-in)"));
            }
        });
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
