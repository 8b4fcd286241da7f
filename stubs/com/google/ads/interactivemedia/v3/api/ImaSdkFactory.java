// Stand-in for the IMA SDK (not served): makes the settings object the ads loader takes.
package com.google.ads.interactivemedia.v3.api;

/**
 * Factory of IMA objects.
 */
public class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }
}
