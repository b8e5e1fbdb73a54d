package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.tt.util.circleImage.CircleImageView;

/**
 * Profile header holding two text views, a CircleImageView and a progress bar. No bindable
 * variable is declared.
 */
@SuppressWarnings("unchecked")
public abstract class ProfileHeaderBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * firstTextView and secondTextView share a type, so their order must match the subclass call.
     * A swap still compiles.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, CircleImageView circleImageView, LinearLayout linearLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.circleImageView = circleImageView;
        this.progressBar = progressBar;
    }
}
