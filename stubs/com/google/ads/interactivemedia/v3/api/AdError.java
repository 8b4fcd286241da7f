// Stand-in for the IMA SDK (not served): why ads could not be loaded or played.
package com.google.ads.interactivemedia.v3.api;

/**
 * Error of the IMA SDK.
 */
public class AdError extends Exception {

    public AdError(String message) {
        super(message);
    }
}
