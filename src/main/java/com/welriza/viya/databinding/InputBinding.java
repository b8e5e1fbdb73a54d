/*
 * Abstract binding base for a single labelled input, exposing its root ConstraintLayout, a title
 * text, a hint text and the edit field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class InputBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RPTextView titleText;
    public final RPTextView hintText;
    public final RPEditText inputField;

    /**
     * The two RPTextView arguments share a type, so only their order tells them apart: the first
     * becomes titleText, the second hintText.
     */
    protected InputBinding(
            Object obj,
            View view,
            int i,
            ConstraintLayout constraintLayout,
            RPTextView rPTextView,
            RPTextView rPTextView2,
            RPEditText rPEditText
    ) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleText = rPTextView;
        this.hintText = rPTextView2;
        this.inputField = rPEditText;
    }
}
