package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Four text views only, with no container field and no bindable variable.
 */
@SuppressWarnings("unchecked")
public abstract class StatsBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final RPTextView thirdTextView;

    @NonNull
    public final RPTextView fourthTextView;

    /**
     * All four arguments are RPTextView, so their order alone links each one to its field. A swap
     * compiles silently.
     */
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
