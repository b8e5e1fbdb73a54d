/*
 * Abstract data-binding base for a screen with five RPTextView views and an ExpiryViewModel. A
 * subclass constructor passes in the views, which are kept as public final fields, and each
 * concrete subclass must implement setViewModel. getViewModel returns whatever mViewModel holds at
 * the time.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.rewards.ExpiryViewModel;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RPTextView phoneText;

    public final RPTextView emailText;

    public final RPTextView actionText;

    @Bindable
    protected ExpiryViewModel mViewModel;

    protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView titleText, RPTextView subtitleText, RPTextView phoneText, RPTextView emailText, RPTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.actionText = actionText;

    }

    /**
     * The concrete subclass decides how the model is stored and when a rebind is requested.
     */
    public abstract void setViewModel(ExpiryViewModel viewModel);

    public ExpiryViewModel getViewModel() {
        return mViewModel;
    }
}
