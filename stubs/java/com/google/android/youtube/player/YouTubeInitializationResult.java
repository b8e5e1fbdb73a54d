// Stand-in for the YouTube Android Player API (not served on Maven Central): the result of initializing a view.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
