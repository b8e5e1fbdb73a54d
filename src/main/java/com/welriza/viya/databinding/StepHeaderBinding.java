package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Binding for a step header with two texts, a divider and a container.
 */
public abstract class StepHeaderBinding extends ViewDataBinding {
    public final RPTextView firstText;
    public final RPTextView secondText;
    public final View divider;
    public final ConstraintLayout container;

    /**
     * Arguments are positional. firstText is bound from titleText, and container from
     * constraintLayout6.
     */
    protected StepHeaderBinding(Object component, View view, int viewCount, RPTextView titleText, ConstraintLayout constraintLayout4, RPTextView textSecond, View viewDiv, ConstraintLayout constraintLayout6, RPTextView textFirst) {
        super(component, view, viewCount);
        this.firstText = titleText;
        this.secondText = textSecond;
        this.divider = viewDiv;
        this.container = constraintLayout6;
    }
}
