/*
 * Holds the views and OtpViewModel2 of a dialog layout for a concrete subclass. The subclass
 * passes each view to the constructor, which stores it under the same name, including two timer
 * text views, two progress bars and an included five-input binding. setViewModel, left to the
 * subclass, supplies the model that getViewModel returns.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPEmailTimerText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.RPTimerText;
import com.welriza.viya.membership.viewmodel.OtpViewModel2;

/**
 * Base of the enter_otp_dialog binding: its views, named by their ids, and its variables.
 */
public abstract class TimerBinding extends ViewDataBinding {
    public final RPTextView titleText;
    public final ImageView clockIcon;
    public final RPTextView codeValidText;
    public final ConstraintLayout constraintBottomsheet;
    public final ConstraintLayout contentLayout;
    public final RPTextView emailNote;
    /**
     * emailTimerText and timerText have different types, RPEmailTimerText and RPTimerText, so each
     * argument fits only its own field.
     */
    public final RPEmailTimerText emailTimerText;
    public final RPTextView enterotpTxt;
    public final RPTextView messageText;
    public final RPTextView helpUsTxt;
    public final LinearLayout actionLayout;
    public final RPTextView oneTimePass;
    /**
     * Binding of an included five-input layout, not a view; its inputs are reached through its
     * fields.
     */
    public final FiveInputBinding otpViewLayout;
    public final ProgressBar progressBar;
    public final RPTextView labelText;
    public final ConstraintLayout rootLayout;
    /**
     * Same type as progressBar, so argument order alone keeps the two apart.
     */
    public final ProgressBar secondProgressBar;
    public final RPTimerText timerText;
    public final ImageView topRectangle;
    /**
     * Plain View fields; only View methods are open on them without a cast.
     */
    public final View view1;
    public final View view2;
    /**
     * Null until the subclass's setViewModel sets it.
     */
    protected OtpViewModel2 mViewModel;

    /**
     * Stores each argument unchanged; none is checked for null.
     */
    protected TimerBinding(Object component, View root, int localFieldCount, RPTextView titleText, ImageView clockIcon, RPTextView codeValidText, ConstraintLayout constraintBottomsheet, ConstraintLayout contentLayout, RPTextView emailNote, RPEmailTimerText emailTimerText, RPTextView enterotpTxt, RPTextView messageText, RPTextView helpUsTxt, LinearLayout actionLayout, RPTextView oneTimePass, FiveInputBinding otpViewLayout, ProgressBar progressBar, RPTextView labelText, ConstraintLayout rootLayout, ProgressBar secondProgressBar, RPTimerText timerText, ImageView topRectangle, View view1, View view2) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.clockIcon = clockIcon;
        this.codeValidText = codeValidText;
        this.constraintBottomsheet = constraintBottomsheet;
        this.contentLayout = contentLayout;
        this.emailNote = emailNote;
        this.emailTimerText = emailTimerText;
        this.enterotpTxt = enterotpTxt;
        this.messageText = messageText;
        this.helpUsTxt = helpUsTxt;
        this.actionLayout = actionLayout;
        this.oneTimePass = oneTimePass;
        this.otpViewLayout = otpViewLayout;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.secondProgressBar = secondProgressBar;
        this.timerText = timerText;
        this.topRectangle = topRectangle;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setViewModel(OtpViewModel2 viewModel);

    /**
     * Returns the field as is, which is null before any model is set.
     */
    public OtpViewModel2 getViewModel() {
        return mViewModel;
    }
}
