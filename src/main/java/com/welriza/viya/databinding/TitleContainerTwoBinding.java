/*
 * Holds an RPTextView title and a LinearLayout container, stored under their parameter names after
 * forwarding the component, root and field count to ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TitleContainerTwoBinding extends ViewDataBinding {

    public final RPTextView title;

    public final LinearLayout container;

    protected TitleContainerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RPTextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }
}
