/*
 * Keeps final references to a row's three text views and its divider view, set once in the
 * constructor and read directly by callers.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DetailRowBinding extends ViewDataBinding {

    @NonNull
    public final RPTextView keyText;

    @NonNull
    public final RPTextView valueText;

    @NonNull
    public final RPTextView hintText;

    @NonNull
    public final View rowDivider;

    /**
     * The three text views map in order to keyText, valueText and hintText, and the plain View
     * becomes rowDivider.
     */
    protected DetailRowBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, RPTextView textView1, RPTextView textView2, RPTextView textView3, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = textView1;
        this.valueText = textView2;
        this.hintText = textView3;
        this.rowDivider = view;
    }

}
