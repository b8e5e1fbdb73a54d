package com.welriza.viya.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.account.viewmodel.SecurityViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class SummaryBinding2 extends ViewDataBinding{


    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final RPTextView thirdTextView;

    @NonNull
    public final RPTextView fourthTextView;

    @NonNull
    public final RPTextView fifthTextView;

    @NonNull
    public final RPTextView sixthTextView;

    @NonNull
    public final RPTextView seventhTextView;

    @NonNull
    public final RPTextView eighthTextView;

    @NonNull
    public final RPTextView ninthTextView;

    @NonNull
    public final RPTextView tenthTextView;

    @NonNull
    public final RPTextView eleventhTextView;

    @NonNull
    public final RPTextView twelfthTextView;

    @NonNull
    public final RPTextView thirteenthTextView;

    @NonNull
    public final RPTextView fourteenthTextView;

    /**
     * Fourteen RPTextView arguments can be swapped without a compile error, so their order has to
     * match the subclass call exactly.
     */
    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RelativeLayout relativeLayout, RPTextView secondTextView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, RPTextView tenthTextView, RPTextView eleventhTextView, RPTextView twelfthTextView, RPTextView thirteenthTextView, RPTextView fourteenthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
    }

    /**
     * Null is allowed. The implementation decides how the value reaches the views.
     */
    public abstract void setViewModel(@Nullable SecurityViewModel vm);
}
