/*
 * Exposes a single ImageView from an inflated layout as the final field imageView.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected ImageOnlyBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount, RPTextView textView1, RPTextView textView2, ImageView imageView) {
        // The root view and local field count are handed to ViewDataBinding, which keeps the root
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
