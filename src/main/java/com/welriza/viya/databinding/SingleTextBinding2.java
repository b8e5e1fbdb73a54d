package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Wraps one text view and declares no bindable variables, so text is set on countText directly.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {

    @NonNull
    public final RPTextView countText;

    protected SingleTextBinding2(Object _bindingComponent, View _root,
                                 int _localFieldCount, RPTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
    }

}
