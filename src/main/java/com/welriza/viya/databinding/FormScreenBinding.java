/*
 * Holds the views of a tournament booking form: member and player details, editable tournament
 * name and phone number, country code text with flag and dropdown images, a progress bar, a nested
 * settings toolbar binding and an add-players control. Two @Bindable fields keep a
 * BookingViewModel and a TournamentListResponse.TournamentItem, each with its own abstract setter.
 */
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
    public final RPTextView memberNameText;

    @NonNull
    public final RPEditText tournamentNameEdit;

    @NonNull
    public final RPEditText phoneNumberEdit;

    @NonNull
    public final ImageView mImgDropDown;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final View mview3;

    @NonNull
    public final FrameLayout secondaryContainer;

    @NonNull
    public final ProgressBar primaryProgressBar;

    @NonNull
    public final RPTextView countryCodeText;

    /**
     * A nested SettingsBinding2, not a view; its own fields give its views.
     */
    @NonNull
    public final SettingsBinding2 settingsLayout;

    @NonNull
    public final RPTextView tournamentTitleText;

    @NonNull
    public final RPTextView nameText;

    @NonNull
    public final RPTextView playerCountText;

    @NonNull
    public final RPTextView bookingIdText;

    @NonNull
    public final RPTextView tournamentNameText;

    @NonNull
    public final RPTextView courseNameText;

    @NonNull
    public final View viewEmail;

    /**
     * Taken from the last constructor argument, by name.
     */
    public final RPTextView btnTourAddPlayers;

    @Bindable
    protected BookingViewModel mPrimaryViewModel;

    /**
     * Holds the tournament item; its setter is named setTournamentItem, not a name built from this
     * field.
     */
    @Bindable
    protected TournamentListResponse.TournamentItem mSecondaryViewModel;

    /**
     * Views are taken by position within each type. The first and second RPEditText become
     * tournamentNameEdit and phoneNumberEdit, and the two ImageViews become mImgDropDown and
     * flagImage. firstView becomes mview3, secondTextView countryCodeText and thirdTextView
     * tournamentTitleText. The tenth to fourteenth RPTextView become nameText, playerCountText,
     * bookingIdText, tournamentNameText and courseNameText. Same-type arguments swapped at the
     * call site still compile but land in the wrong field.
     */
    protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPEditText firstEditText, RPEditText secondEditText, ImageView firstImageView, ImageView secondImageView, View firstView, FrameLayout frameLayout, ProgressBar progressBar, ScrollView scrollView, RPTextView secondTextView, RPTextInputLayout firstInputLayout, RPTextInputLayout secondInputLayout, SettingsBinding2 settingsLayout, RPTextView thirdTextView, RPTextView fourthTextView, RPTextView fifthTextView, RPTextView sixthTextView, RPTextView seventhTextView, RPTextView eighthTextView, RPTextView ninthTextView, ConstraintLayout constraintLayout, RPTextView tenthTextView, RPTextView eleventhTextView, RPTextView twelfthTextView, RPTextView thirteenthTextView, RPTextView fourteenthTextView, View secondView, RPTextView btnTourAddPlayers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberNameText = firstTextView;
        this.tournamentNameEdit = firstEditText;
        this.phoneNumberEdit = secondEditText;
        this.mImgDropDown = firstImageView;
        this.flagImage = secondImageView;
        this.mview3 = firstView;
        this.secondaryContainer = frameLayout;
        this.primaryProgressBar = progressBar;
        this.countryCodeText = secondTextView;
        this.settingsLayout = settingsLayout;
        this.tournamentTitleText = thirdTextView;
        this.nameText = tenthTextView;
        this.playerCountText = eleventhTextView;
        this.bookingIdText = twelfthTextView;
        this.tournamentNameText = thirteenthTextView;
        this.courseNameText = fourteenthTextView;
        this.viewEmail = secondView;
        this.btnTourAddPlayers = btnTourAddPlayers;
    }
    /**
     * Accepts null, as annotated, and takes the same type as mSecondaryViewModel.
     */
    public abstract void setTournamentItem(@Nullable TournamentListResponse.TournamentItem vm);
    /**
     * Accepts null, and takes the same type as mPrimaryViewModel.
     */
    public abstract void setViewModel(@Nullable BookingViewModel vm);
}
