package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.ZoomableImageView;

/**
 * Binding for a zoomable image with a caption.
 */
public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ZoomableImageView zoomImage;
    public final RPTextView captionText;

    /**
     * The image comes first, then the caption text.
     */
    protected ZoomImageBinding(Object component, View view, int viewCount, ZoomableImageView imgPop, RPTextView tvTca) {
        super(component, view, viewCount);
        this.zoomImage = imgPop;
        this.captionText = tvTca;
    }
}
