/*
 * Holds six RPTextView labels of a layout under the same names as the constructor parameters, each
 * stored as given after the component, root and field count are forwarded to ViewDataBinding; no
 * value is observed or bound here.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SixLabelBinding2 extends ViewDataBinding {

    public final RPTextView label1;

    public final RPTextView label2;

    public final RPTextView label3;

    public final RPTextView label4;

    public final RPTextView label5;

    public final RPTextView label6;

    protected SixLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RPTextView label1, RPTextView label2, RPTextView label3, RPTextView label4,
            RPTextView label5, RPTextView label6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
