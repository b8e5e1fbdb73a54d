/*
 * Exposes an icon and a caption from a layout, as a base for its concrete binding; both arguments
 * are stored unchanged.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class IconTextBinding extends ViewDataBinding {

    /**
     * The icon may be null, but captionText is declared non-null.
     */
    @Nullable
    public final ImageView captionIcon;

    @NonNull
    public final RPTextView captionText;

    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView icon,
                              RPTextView caption
    ) {
        super(bindingComponent, root, localFieldCount);
        this.captionIcon = icon;
        this.captionText = caption;
    }
}
