/*
 * Shows a YouTube thumbnail for the URL passed as "VIDEO_URL" and opens YoutubeActivity when the
 * play button is tapped. onViewCreated reads the URL, then setupThumbnail and setupPlayButton each
 * pass it through extractVideoId, so the thumbnail and the player get the same ID. The thumbnail
 * view falls back to the placeholder drawable when either the YouTube initialization or the
 * thumbnail load fails.
 */
package com.welriza.viya.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.welriza.viya.databinding.VideoThumbnailBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.util.viewPager.activity.YoutubeActivity;
import com.wasl.viya.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoFragment extends Fragment  {


    VideoThumbnailBinding binding;
    String videoUrl;

    /**
     * Initialization is asynchronous; the loader handed to onInitializationSuccess is given the ID
     * and then released in both thumbnail callbacks, whether the load worked or failed.
     */
    private void loadThumbnail(String videoId) {
        binding.thumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                binding.thumbnailView.setImageDrawable(AppUtils.getDrawable2(R.drawable.place_holder_viya));
            }

            @Override
            public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
                loader.setVideo(videoId);
                loader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        loader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        loader.release();
                        binding.thumbnailView.setImageDrawable(AppUtils.getDrawable2(R.drawable.place_holder_viya));
                    }
                });
            }
        });
    }

    private void openVideo(View v) {
        Intent intent = new Intent(getContext(), YoutubeActivity.class);
        // The ID is extracted again from videoUrl on each tap and sent under the "VideoId" extra.
        intent.putExtra("VideoId", extractVideoId(videoUrl));
        startActivity(intent);
    }

    private void setupThumbnail() {
        loadThumbnail(extractVideoId(videoUrl));
    }

    private void setupPlayButton() {
        binding.btnYoutube.setOnClickListener(view -> openVideo(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments videoUrl stays null, and extractVideoId then throws when the matcher
        // gets a null input.
        if (getArguments() != null) {
            videoUrl = (String) getArguments().get("VIDEO_URL");
        }
        setupThumbnail();
        setupPlayButton();
    }

    public String extractVideoId(String url) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) return matcher.group();
        return "";
    }

}
