/*
 * Exposes a ConstraintLayout root and six text views of an info bar as public final fields, each
 * copied from the same-named constructor argument in declaration order. There are no bound
 * variables, so text is set on these fields directly.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class InfoBarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RPTextView valueText;

    public final RPTextView actionText;

    public final RPTextView hintText;

    public final RPTextView footerText;

    protected InfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, RPTextView titleText, RPTextView subtitleText, RPTextView valueText
            , RPTextView actionText, RPTextView hintText, RPTextView footerText) {
        // Java requires this call first; it records the component, root view and observable-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
