/*
 * Holds the three views of a back-button layout for data binding, taking them as positional
 * constructor arguments from a subclass and exposing them as public final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class BackButtonBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final RPTextView backText;
    public final ConstraintLayout backContainer;
    public final RPTextView cancelText;

    protected BackButtonBinding(Object component, View view, int viewCount, ImageView imageBack, RPTextView textClose, ConstraintLayout constraintLayout5) {
        super(component, view, viewCount);
        this.backIcon = imageBack;
        this.backText = textClose;
        this.backContainer = constraintLayout5;
        // cancelText receives the same textClose argument as backText, so both fields refer to one
        // view object and a change made through either shows on the other.
        this.cancelText = textClose;
    }
}
