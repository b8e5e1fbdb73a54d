package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base for a summary row with an icon and three text views.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {

    @Nullable
    public final ImageView iconImage;
    @Nullable
    public final RPTextView titleText;
    @Nullable
    public final RPTextView valueText;
    @Nullable
    public final RPTextView subtitleText;


    /**
     * valueText receives tvReferFromMobile and subtitleText receives tvMobile. The text arguments
     * share a type, so their positions alone decide which view lands in which field.
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image,
                                 RPTextView title,
                                 RPTextView tvReciepNo,
                                 RPTextView tvReferFrom,
                                 RPTextView tvReferFromMobile,
                                 RPTextView tvMobile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = image;
        this.titleText = title;
        this.valueText = tvReferFromMobile;
        this.subtitleText = tvMobile;

    }
}
