// Stand-in for the IMA SDK (not served): an ad playback event; the stand-in plays no ad, so it sends none.
package com.google.ads.interactivemedia.v3.api;

/**
 * Event of ad playback.
 */
public interface AdEvent {

    AdEventType getType();

    /**
     * Kinds of ad event.
     */
    enum AdEventType {
        /**
         * This is the only constant here, while the IMA SDK's enum has many.
         */
        ALL_ADS_COMPLETED
    }

    /**
     * Receives ad events.
     */
    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
