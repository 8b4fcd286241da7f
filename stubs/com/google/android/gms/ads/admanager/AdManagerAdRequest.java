// Stand-in for Google Mobile Ads (not served): an ad request without targeting.
package com.google.android.gms.ads.admanager;

/**
 * A request for an ad, made with {@link Builder}.
 */
public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    /**
     * Builds a request.
     */
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
