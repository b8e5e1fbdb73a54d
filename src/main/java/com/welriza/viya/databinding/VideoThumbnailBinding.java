/*
 * Holds a video thumbnail row's play-button image and YouTubeThumbnailView, each set once by the
 * constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeThumbnailView;

@SuppressWarnings("unchecked")
public abstract class VideoThumbnailBinding extends ViewDataBinding{


    @NonNull
    public final ImageView btnYoutube;

    @NonNull
    public final YouTubeThumbnailView thumbnailView;

    /**
     * The ImageView argument becomes btnYoutube, and the thumbnail is stored under its own type so
     * callers can use YouTubeThumbnailView methods without a cast.
     */
    protected VideoThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, YouTubeThumbnailView thumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnYoutube = imageView;
        this.thumbnailView = thumbnailView;
    }
}
