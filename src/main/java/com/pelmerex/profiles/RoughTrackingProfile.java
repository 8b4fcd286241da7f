package com.pelmerex.profiles;

/**
 * Default tracking profile.
 */
public class RoughTrackingProfile implements TrackingProfile {
}
