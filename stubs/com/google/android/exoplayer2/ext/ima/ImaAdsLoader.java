// Stand-in for ExoPlayer's IMA extension (not served): an AdsLoader that loads no ad, so the content plays without ad breaks.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Ads loader for {@link AdsMediaSource}. On {@link #start} its IMA loader (which holds the
 * {@link Builder#setAdErrorListener error listener}) reports that the ad tag brought no ad, and the media source gets an ad playback state without
 * ad groups, so only the content plays.
 */
public class ImaAdsLoader implements AdsLoader {

    private final com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader =
            new com.google.ads.interactivemedia.v3.api.AdsLoader();

    private ImaAdsLoader() {
    }

    /**
     * The player is ignored, and start does not need one. ExoPlayer's ImaAdsLoader requires
     * setPlayer before start.
     */
    @Override
    public void setPlayer(@Nullable Player player) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        adsLoader.requestAds(String.valueOf(adTagDataSpec.uri));
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
            IOException exception) {
    }

    /**
     * Builds an {@link ImaAdsLoader}.
     */
    public static class Builder {

        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
        }

        /**
         * The settings, timeouts and ad event listener are all dropped here, while ExoPlayer's
         * builder applies them.
         */
        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) {
            return this;
        }

        public Builder setVastLoadTimeoutMs(int vastLoadTimeoutMs) {
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public ImaAdsLoader build() {
            ImaAdsLoader imaAdsLoader = new ImaAdsLoader();
            if (adErrorListener != null) {
                imaAdsLoader.adsLoader.addAdErrorListener(adErrorListener);
            }
            return imaAdsLoader;
        }
    }
}
