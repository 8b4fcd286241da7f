// Stand-in for the IMA SDK (not served): carries the error of a failed ad request to the error listeners.
package com.google.ads.interactivemedia.v3.api;

/**
 * Event of an ad error.
 */
public class AdErrorEvent {

    private final AdError error;

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    public AdError getError() {
        return error;
    }

    /**
     * Receives ad errors.
     */
    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
