/*
 * Holds an RPTextView and a LinearLayout container; the title parameter is stored as
 * applicableDayText after the component, root and field count go to ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TitleContainerBinding extends ViewDataBinding {

    public final RPTextView applicableDayText;

    public final LinearLayout container;

    protected TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RPTextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicableDayText = title;
        this.container = container;
    }
}
