/*
 * Binds a root ConstraintLayout, a LinearLayout row and one text view, and carries no variables.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout rowLayout;

    public final RPTextView welcomeSubtext;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, LinearLayout rowLayout, RPTextView labelText, RPTextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rowLayout = rowLayout;
        // welcomeSubtext takes the labelText argument, the third view passed in. The fourth,
        // labelText2, is stored in no field.
        this.welcomeSubtext = labelText;
    }
}
