package com.pelmerex.profiles;

/**
 * Tracking profile chosen by GeoQ when it registers a device.
 */
public class AccuracyTrackingProfile implements TrackingProfile {
}
