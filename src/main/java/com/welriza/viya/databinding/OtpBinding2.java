/*
 * Holds the views and OtpViewModel of a dialog layout for a concrete subclass. The subclass passes
 * every view to the constructor, which stores each in the field of the same name. setViewModel,
 * left to the subclass, supplies the model that getViewModel returns.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.OtpViewModel;

/**
 * Base of the change_mobilenum_dialog binding: its views, named by their ids, and its variables.
 */
public abstract class OtpBinding2 extends ViewDataBinding {
    public final RPTextView btnContinue;
    public final RPTextView changenumTxt;
    public final ConstraintLayout constraintBottomsheet;
    public final RPEditText editTextMobile;
    public final RPTextView subtitleText;
    public final ImageView iconView;
    public final ConstraintLayout mobileContiner;
    public final RPTextView phonenumTxt;
    /**
     * progressBar and sumbitBtnProgress share the type ProgressBar, so argument order alone keeps
     * them apart.
     */
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ImageView actionIcon;
    public final ProgressBar sumbitBtnProgress;
    public final RPTextView textPlus;
    public final RPTextView counterText;
    public final ImageView topRectangle;
    /**
     * view1 to view3 are plain View fields; only View methods are open on them without a cast.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    /**
     * Null until the subclass's setViewModel sets it; getViewModel reads it directly.
     */
    protected OtpViewModel mViewModel;

    /**
     * Stores each argument unchanged; none is checked for null.
     */
    protected OtpBinding2(Object component, View root, int localFieldCount, RPTextView btnContinue, RPTextView changenumTxt, ConstraintLayout constraintBottomsheet, RPEditText editTextMobile, RPTextView subtitleText, ImageView iconView, ConstraintLayout mobileContiner, RPTextView phonenumTxt, ProgressBar progressBar, ConstraintLayout rootLayout, ImageView actionIcon, ProgressBar sumbitBtnProgress, RPTextView textPlus, RPTextView counterText, ImageView topRectangle, View view1, View view2, View view3) {
        super(component, root, localFieldCount);
        this.btnContinue = btnContinue;
        this.changenumTxt = changenumTxt;
        this.constraintBottomsheet = constraintBottomsheet;
        this.editTextMobile = editTextMobile;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.mobileContiner = mobileContiner;
        this.phonenumTxt = phonenumTxt;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
        this.sumbitBtnProgress = sumbitBtnProgress;
        this.textPlus = textPlus;
        this.counterText = counterText;
        this.topRectangle = topRectangle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    public abstract void setViewModel(OtpViewModel viewModel);

    public OtpViewModel getViewModel() {
        return mViewModel;
    }
}
