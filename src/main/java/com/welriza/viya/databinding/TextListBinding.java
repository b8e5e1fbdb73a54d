/*
 * Holds a label text and a LinearLayout container, taken as details and itemList and exposed as
 * labelText and contentLayout.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * The two parameters differ in type, so they can't be swapped by mistake.
     */
    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView details, android.widget.LinearLayout itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = details;
        this.contentLayout = itemList;
    }
}
