package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Like SixLabelBinding2, but it also exposes the ConstraintLayout root, which is passed first.
 */
public abstract class RootSixLabelBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RPTextView label1;

    public final RPTextView label2;

    public final RPTextView label3;

    public final RPTextView label4;

    public final RPTextView label5;

    public final RPTextView label6;

    /**
     * The root comes before the six labels. The labels share one type, so only their order decides
     * which field gets which view.
     */
    protected RootSixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, RPTextView label1, RPTextView label2, RPTextView label3,
            RPTextView label4, RPTextView label5, RPTextView label6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
