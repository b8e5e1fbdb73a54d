/*
 * Carries the row's image and two text views as non-null final fields, each set once by the
 * constructor, for whichever code fills the row.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * A news item row (item_updates): its image, title and text.
 */
public abstract class UpdatesItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView storeImage;
    @NonNull
    public final RPTextView textStoreAddress;
    @NonNull
    public final RPTextView textStoreName;

    /**
     * The base arguments go to ViewDataBinding first; the three views are then stored in the order
     * they are passed.
     */
    protected UpdatesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView storeImage, RPTextView textStoreAddress, RPTextView textStoreName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeImage = storeImage;
        this.textStoreAddress = textStoreAddress;
        this.textStoreName = textStoreName;
    }
}
