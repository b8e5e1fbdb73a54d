/*
 * Holds four final views of a row layout, assigned one-to-one from the constructor arguments of
 * the same names.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base of a car plate row (item_car_row_layout): the delete icon and three labels, named
 * by their ids.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {
    /**
     * No nullness annotations here, so the declarations do not say whether a view may be absent.
     */
    public final ImageView iconImage;
    public final RPTextView rowCarLabel;
    public final RPTextView rowCarPlateNumberTxt;
    public final RPTextView rowCarPlateTxt;

    /**
     * Arguments are stored in the order given; the three labels share RPTextView, so swapping them
     * still compiles.
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
                                 RPTextView rowCarLabel, RPTextView rowCarPlateNumberTxt, RPTextView rowCarPlateTxt) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rowCarLabel = rowCarLabel;
        this.rowCarPlateNumberTxt = rowCarPlateNumberTxt;
        this.rowCarPlateTxt = rowCarPlateTxt;
    }
}
