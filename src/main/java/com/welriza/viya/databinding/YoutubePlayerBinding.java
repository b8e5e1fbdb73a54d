/*
 * Abstract binding base whose only stored view is a YouTubePlayerView. It is taken from the
 * YoutubePlayer argument and exposed as the public youTubePlayerView field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YoutubePlayerBinding extends ViewDataBinding {

    // views
    public final YouTubePlayerView youTubePlayerView;

    protected YoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , YouTubePlayerView YoutubePlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youTubePlayerView = YoutubePlayer;
    }
}
