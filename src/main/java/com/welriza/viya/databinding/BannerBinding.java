/*
 * Exposes a banner layout's applicable-time text, root linear layout and divider as final fields,
 * each set once by the constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class BannerBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView applicableTimeText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View viewDivider;

    /**
     * Stores the RPTextView, LinearLayout and View by position after ViewDataBinding takes the
     * component, root and observed-field count.
     */
    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView textView, LinearLayout linearLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicableTimeText = textView;
        this.rootLayout = linearLayout;
        this.viewDivider = view;
    }
}
