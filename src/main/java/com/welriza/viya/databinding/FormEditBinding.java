package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a form layout with a DineBookingViewModel. It exposes fifteen of the twenty-five views
 * it receives.
 */
public abstract class FormEditBinding extends ViewDataBinding {
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText nameEdit;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText phoneEdit;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText emailEdit;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText addressEdit;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText codeEdit;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView actionText;
    @NonNull
    public final com.welriza.viya.databinding.SettingsBinding2 toolbarInclude;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView submitText;
    @Nullable
    protected com.welriza.viya.booking.DineBookingViewModel viewModel;

    /**
     * Arguments are matched by position. contentLayout, nameInputLayout, emailInputLayout,
     * imageLayout, addressInputLayout, scrollView, codeInputLayout, submitLayout, subtitleText and
     * hintText are not stored, but subclasses must still pass them in these places.
     */
    protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.welriza.viya.core.uiwidget.RPEditText nameEdit
        , com.welriza.viya.core.uiwidget.RPTextInputLayout nameInputLayout
        , com.welriza.viya.core.uiwidget.RPEditText phoneEdit
        , com.welriza.viya.core.uiwidget.RPEditText emailEdit
        , com.welriza.viya.core.uiwidget.RPTextInputLayout emailInputLayout
        , android.widget.ImageView avatarImage
        , androidx.constraintlayout.widget.ConstraintLayout imageLayout
        , com.welriza.viya.core.uiwidget.RPEditText addressEdit
        , com.welriza.viya.core.uiwidget.RPTextInputLayout addressInputLayout
        , androidx.core.widget.NestedScrollView scrollView
        , com.welriza.viya.core.uiwidget.RPTextView labelText
        , com.welriza.viya.core.uiwidget.RPEditText codeEdit
        , com.welriza.viya.core.uiwidget.RPTextInputLayout codeInputLayout
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout submitLayout
        , com.welriza.viya.core.uiwidget.RPTextView subtitleText
        , android.widget.ImageView iconImage
        , com.welriza.viya.core.uiwidget.RPTextView hintText
        , com.welriza.viya.core.uiwidget.RPTextView actionText
        , com.welriza.viya.databinding.SettingsBinding2 toolbarInclude
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.view.View dividerView
        , com.welriza.viya.core.uiwidget.RPTextView submitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.avatarImage = avatarImage;
        this.addressEdit = addressEdit;
        this.labelText = labelText;
        this.codeEdit = codeEdit;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.toolbarInclude = toolbarInclude;
        this.formLayout = formLayout;
        this.dividerView = dividerView;
        this.submitText = submitText;
    }
    /**
     * viewModel stays null until a subclass stores one here. This class has no getter for it.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.booking.DineBookingViewModel viewModel);
}
