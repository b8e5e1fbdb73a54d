/*
 * Cues one YouTube video once the player view reports it is ready, and closes the activity if the
 * player fails to initialise.
 */
package com.welriza.viya.util.viewPager.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.welriza.viya.databinding.YoutubePlayerBinding;
import com.wasl.viya.app.R;

/** Plays the YouTube video whose id VideoFragment passes as "VideoId"; closes when no player can start. */
public class YoutubeActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YoutubePlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube);
        // The id is read before initialisation starts, so it is set by the time the success
        // callback uses it; a missing extra leaves it null.
        videoId = getIntent().getStringExtra("VideoId");
        binding.youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps what it had; only a fresh player is cued.
        if (!wasRestored) {
            // cueVideo loads the video without starting playback.
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        finish();
    }
}
