// Stand-in for the IMA SDK (not served): keeps the ad error listeners and tells them of each failed ad request.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ads from the ad server; the stand-in's requests all fail.
 */
public class AdsLoader {

    private final List<AdErrorEvent.AdErrorListener> adErrorListeners = new ArrayList<>();

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        adErrorListeners.add(listener);
    }

    /**
     * Tells every error listener that the request for {@code adTag} brought no ad.
     */
    public void requestAds(String adTag) {
        AdErrorEvent event = new AdErrorEvent(new AdError("No ads for " + adTag + " (IMA SDK stand-in)"));
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(adErrorListeners)) {
            listener.onAdError(event);
        }
    }
}
