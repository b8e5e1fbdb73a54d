package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;

@SuppressWarnings("unchecked")
public abstract class FormScreenBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPEditText firstEditText;

    @NonNull
    public final RPEditText secondEditText;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final View firstView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RPTextView secondTextView;

    /**
     * This field is a SettingsBinding2, so its views are reached through that object rather than
     * as fields here.
     */
    @NonNull
    public final SettingsBinding2 settingsLayout;

    @NonNull
    public final RPTextView thirdTextView;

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

    @NonNull
    public final View secondView;

    /**
     * Both properties start as null, as Java fields do, and stay null until their setters run.
     */
    @Bindable
    protected BookingViewModel viewModel;

    @Bindable
    protected TournamentListResponse.TournamentItem tournamentItem;

    /**
     * Of the 27 view arguments, 14 are RPTextView. Order is the only thing tying each one to its
     * field, so a swap compiles silently.
     */
    protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPEditText firstEditText, RPEditText secondEditText, ImageView firstImageView, ImageView secondImageView, View firstView, FrameLayout frameLayout, ProgressBar progressBar, ScrollView scrollView, RPTextView secondTextView, RPTextInputLayout firstInputLayout, RPTextInputLayout secondInputLayout, SettingsBinding2 settingsLayout, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, ConstraintLayout constraintLayout, RPTextView tenthTextView, RPTextView eleventhTextView, RPTextView twelfthTextView, RPTextView thirteenthTextView, RPTextView fourteenthTextView, View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstView = firstView;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.secondTextView = secondTextView;
        this.settingsLayout = settingsLayout;
        this.thirdTextView = thirdTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.secondView = secondView;
    }
    /**
     * The parameter is named vm but takes a tournament item. Null is allowed.
     */
    public abstract void setTournamentItem(@Nullable TournamentListResponse.TournamentItem vm);
    /**
     * Null is allowed by contract.
     */
    public abstract void setViewModel(@Nullable BookingViewModel vm);
}
