/*
 * Holds the views of a PIN verification screen: a back control, a next control, phone and password
 * layouts, a forgot-password text, two images, a nested five-field input binding and a progress
 * bar. It also keeps a @Bindable PinVerificationViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.auth.PinVerificationViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

@SuppressWarnings("unchecked")
public abstract class ScreenBinding2 extends ViewDataBinding{

    /**
     * Typed as a plain View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final RPTextView btNext;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final RPTextView forgotPasswordText;

    @NonNull
    public final ConstraintLayout passwordLayout;

    @NonNull
    public final ImageView firstImageView;

    /**
     * A nested FiveInputBinding, not a view; its views are read through that binding's own fields.
     */
    @NonNull
    public final FiveInputBinding otpViewPinLayout;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected PinVerificationViewModel viewModel;

    /**
     * Each field takes the parameter of the same name. btNext and forgotPasswordText are both
     * RPTextView, so a call that swaps them compiles but wires the two controls the wrong way
     * round.
     */
    protected ScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount, View backButton, RPTextView btNext, ConstraintLayout phoneLayout, RPTextView forgotPasswordText, ConstraintLayout passwordLayout, ImageView firstImageView, FiveInputBinding otpViewPinLayout, ConstraintLayout thirdConstraintLayout, ImageView secondImageView, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.btNext = btNext;
        this.phoneLayout = phoneLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordLayout = passwordLayout;
        this.firstImageView = firstImageView;
        this.otpViewPinLayout = otpViewPinLayout;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
    }
    /**
     * Accepts null, as annotated.
     */
    public abstract void setViewModel(@Nullable PinVerificationViewModel vm);
}
