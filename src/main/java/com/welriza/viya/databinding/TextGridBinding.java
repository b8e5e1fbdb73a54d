package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three labels, a container and six value texts.
 */
public abstract class TextGridBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelOne;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelTwo;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelThree;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueOne;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueTwo;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueThree;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueFour;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueFive;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView valueSix;

    /**
     * The first three arguments become labelOne to labelThree, and final_layout becomes container.
     * The last six arguments fill valueOne to valueSix in order. For example, lowText is the 7th
     * argument and becomes valueThree.
     */
    protected TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView focusText, com.welriza.viya.core.uiwidget.RPTextView toDoText, com.welriza.viya.core.uiwidget.RPTextView natureText, androidx.constraintlayout.widget.ConstraintLayout final_layout, com.welriza.viya.core.uiwidget.RPTextView highText, com.welriza.viya.core.uiwidget.RPTextView highContentText, com.welriza.viya.core.uiwidget.RPTextView lowText, com.welriza.viya.core.uiwidget.RPTextView lowContentText, com.welriza.viya.core.uiwidget.RPTextView fearText, com.welriza.viya.core.uiwidget.RPTextView fearContentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = focusText;
        this.labelTwo = toDoText;
        this.labelThree = natureText;
        this.container = final_layout;
        this.valueOne = highText;
        this.valueTwo = highContentText;
        this.valueThree = lowText;
        this.valueFour = lowContentText;
        this.valueFive = fearText;
        this.valueSix = fearContentText;
    }
}
