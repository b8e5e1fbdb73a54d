/*
 * Abstract binding base that exposes a close image, a ConstraintLayout and a RecyclerView list as
 * public final fields for screen code.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final ConstraintLayout listLayout;
    public final RecyclerView imageList;

    /**
     * Positional: close, layout and list fill closeImage, listLayout and imageList in that order.
     */
    protected ImageListBinding(Object component, View view, int localFieldCount, ImageView close, ConstraintLayout layout, RecyclerView list) {
        super(component, view, localFieldCount);
        this.closeImage = close;
        this.listLayout = layout;
        this.imageList = list;
    }
}
