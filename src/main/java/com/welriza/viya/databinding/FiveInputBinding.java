/*
 * Holds a ConstraintLayout and five RPEditText pin inputs of a layout. OtpViewBinding includes it
 * as its pin layout, invalidating it, passing down the lifecycle owner, checking it for pending
 * work and executing it together with its own bindings. The constructor forwards the component,
 * root and field count to ViewDataBinding and stores the views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;

public abstract class FiveInputBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final RPEditText pinFirstEdittext;

    public final RPEditText pinForthEdittext;

    public final RPEditText pinHiddenEdittext;

    public final RPEditText pinSecondEdittext;

    public final RPEditText pinThirdEdittext;

    /**
     * Parameters map to fields out of name order: input1 to pinFirstEdittext, input2 to
     * pinForthEdittext, input3 to pinHiddenEdittext, input4 to pinSecondEdittext, input5 to
     * pinThirdEdittext; the container parameter is not kept.
     */
    protected FiveInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ConstraintLayout root, RPEditText input1, RPEditText input2,
            RPEditText input3, RPEditText input4, RPEditText input5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.pinFirstEdittext = input1;
        this.pinForthEdittext = input2;
        this.pinHiddenEdittext = input3;
        this.pinSecondEdittext = input4;
        this.pinThirdEdittext = input5;
    }
}
