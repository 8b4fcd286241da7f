package com.pelmerex.profiles;

/**
 * How closely the device's location is tracked.
 */
public interface TrackingProfile {
}
