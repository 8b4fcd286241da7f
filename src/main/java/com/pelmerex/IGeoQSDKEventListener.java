package com.pelmerex;

/**
 * Listener of the SDK's events, added through GeoQ.addListener.
 */
public interface IGeoQSDKEventListener {
}
