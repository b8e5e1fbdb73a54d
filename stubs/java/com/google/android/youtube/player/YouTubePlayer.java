// Stand-in for the YouTube Android Player API (not served on Maven Central): the player of a YouTubePlayerView.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
