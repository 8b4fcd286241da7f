// Stand-in for the IMA SDK (not served): settings of the ads loader.
package com.google.ads.interactivemedia.v3.api;

/**
 * Settings of the IMA SDK.
 */
public class ImaSdkSettings {

    private boolean autoPlayAdBreaks = true;

    public boolean isAutoPlayAdBreaks() {
        return autoPlayAdBreaks;
    }

    public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
        this.autoPlayAdBreaks = autoPlayAdBreaks;
    }
}
