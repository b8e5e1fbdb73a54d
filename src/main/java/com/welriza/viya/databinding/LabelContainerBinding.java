/*
 * Holds a LinearLayout container and an RPTextView label, stored as titleText, after passing the
 * component, root and field count to ViewDataBinding; no values are observed.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class LabelContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RPTextView titleText;

    protected LabelContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RPTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = label;
    }
}
