/*
 * Wraps two RPTextView references from an inflated layout as final fields, assigned once in the
 * constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class PairTextBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView textView1;

    @NonNull
    public final RPTextView textView2;

    /**
     * Parameters share the field names, so textView1 and textView2 keep their order.
     */
    protected PairTextBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, RPTextView textView1, RPTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

}
