/*
 * Holds three RPTextView fields and a View named viewRoom, all final and set once from the
 * constructor arguments.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TripleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final RPTextView roomMemberTxt;

    @NonNull
    public final RPTextView roomNameTxt;

    /**
     * The name roomriceTxt is used as spelled, and callers must match it exactly.
     */
    @NonNull
    public final RPTextView roomriceTxt;

    @NonNull
    public final View viewRoom;

    protected TripleTextBinding3(Object _bindingComponent, View _root,
                                 int _localFieldCount, RPTextView roomMemberTxt, RPTextView roomNameTxt, RPTextView roomriceTxt, View viewRoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomMemberTxt = roomMemberTxt;
        this.roomNameTxt = roomNameTxt;
        this.roomriceTxt = roomriceTxt;
        this.viewRoom = viewRoom;
    }

}
