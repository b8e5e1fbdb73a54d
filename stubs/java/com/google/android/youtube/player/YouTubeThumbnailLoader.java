// Stand-in for the YouTube Android Player API (not served on Maven Central): loads a video's thumbnail into a view.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);

    void release();

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    enum ErrorReason {
        NETWORK_ERROR
    }
}
