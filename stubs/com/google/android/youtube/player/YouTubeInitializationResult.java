// Stand-in for the YouTube Android Player API (not served by any registry): reason a player could not start.
package com.google.android.youtube.player;

/**
 * This has no constants, unlike the YouTube API's enum.
 */
public enum YouTubeInitializationResult {
}
