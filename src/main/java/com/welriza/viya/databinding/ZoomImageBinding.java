package com.welriza.viya.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.ZoomableImageView;

/**
 * Base of the fragment_profile_image binding: its views, named by their ids, and its variables.
 */
public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ZoomableImageView imageProfile;
    public final RPTextView txtClose;

    protected ZoomImageBinding(Object component, View root, int localFieldCount, ZoomableImageView imageProfile, RPTextView txtClose) {
        super(component, root, localFieldCount);
        this.imageProfile = imageProfile;
        this.txtClose = txtClose;
    }
}
