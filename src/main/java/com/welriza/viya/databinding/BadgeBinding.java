/*
 * Gives a layout binding one public view, badgeImage, taken from the icon argument; the title,
 * item count and container arguments are accepted but not stored.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class BadgeBinding extends ViewDataBinding {

    /**
     * Nullable, so callers must check it before use.
     */
    @Nullable
    public final ImageView badgeImage;

    protected BadgeBinding(Object bindingComponent, View root, int localFieldCount,
                                 RPTextView title, RPTextView itemCount, ImageView icon, LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = icon;
    }
}
