package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds two buttons and one text view, matched by constructor position. button1 and button2 share
 * a type, so swapping them compiles but swaps their roles.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final RPButton button1;

    @NonNull
    public final RPButton button2;

    @NonNull
    public final RPTextView textView;

    protected ButtonPairBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, RPButton button1, RPButton button2, RPTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.textView = textView;
    }

}
