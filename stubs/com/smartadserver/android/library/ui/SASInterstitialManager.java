// Stand-in for the Smart AdServer SDK (not served): an interstitial that never loads; each load reports failure to its listener.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;

/**
 * Interstitial for one placement. No ad is loaded: after each {@link #loadAd} the listener set at
 * that time hears {@code onInterstitialAdFailedToLoad}, on the main thread; {@link #show} has
 * nothing to show.
 */
public class SASInterstitialManager {

    private final SASAdPlacement placement;
    private InterstitialListener interstitialListener;

    public SASInterstitialManager(Context context, SASAdPlacement placement) {
        this.placement = placement;
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdFailedToLoad(SASInterstitialManager.this,
                            new Exception("No ad for " + placement + " (Smart AdServer stand-in)"));
                }
            }
        });
    }

    public void show() {
        Log.i("SASInterstitialManager", "No interstitial loaded for " + placement);
    }

    public void onDestroy() {
        interstitialListener = null;
    }

    /**
     * Events of an interstitial.
     */
    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement adElement);

        void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdShown(SASInterstitialManager interstitialManager);

        void onInterstitialAdFailedToShow(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager interstitialManager);

        void onInterstitialAdDismissed(SASInterstitialManager interstitialManager);

        void onInterstitialAdVideoEvent(SASInterstitialManager interstitialManager, int videoEvent);
    }
}
