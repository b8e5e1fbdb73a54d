package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileEditViewModel;
import com.tt.util.circleImage.CircleImageView;

/**
 * Holds the views of the profile edit form and the ProfileEditViewModel bound to it. Subclasses
 * supply the binding itself through setFormViewModel.
 */
public abstract class EditFormBinding3 extends ViewDataBinding {

    public final RPEditText firstNameEdit;

    public final RPTextView titleText;

    public final RPTextView subtitleText;

    public final RPTextView hintText;

    public final RPEditText phoneEdit;

    public final RPAutoCompleteTextView countryAutoComplete;

    public final AppCompatImageView clearIcon;

    public final ContentLoadingProgressBar loadingBar;

    public final RPEditText addressEdit;

    public final RPTextView errorText;

    public final RPEditText cityEdit;

    public final RPEditText stateEdit;

    public final RPTextView summaryText;

    public final RPEditText zipEdit;

    public final RPAutoCompleteTextView regionAutoComplete;

    public final CircleImageView avatarImage;

    public final ImageView editIcon;

    public final RPEditText nicknameEdit;

    public final LinearLayout buttonRow;

    public final ConstraintLayout rootLayout;

    public final RPAutoCompleteTextView districtAutoComplete;

    public final AppCompatImageView iconButton;

    public final ContentLoadingProgressBar progressLoader;

    public final ProgressBar topProgress;

    public final ProgressBar bottomProgress;

    public final ImageView leftIcon;

    public final RPTextView rightText;

    public final View divider;

    /**
     * Held for the subclass; nothing in this class reads it.
     */
    protected ProfileEditViewModel viewModel;
    /**
     * Callers must pass views in exactly this order. Of the 47 views passed, 27 are kept. The text
     * input layouts, the country and district containers, scrollView, linearLayout, titleText2,
     * rightText and rightText2 are accepted but not stored.
     */
    protected EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RPEditText firstNameEdit, RPTextInputLayout firstNameLayout, RPTextView titleText, RPTextView subtitleText
            , RPTextView hintText, RPEditText phoneEdit, RPTextInputLayout phoneLayout, RPAutoCompleteTextView countryAutoComplete
            , ConstraintLayout countryLayout, AppCompatImageView clearIcon, RPTextInputLayout clearLayout, ContentLoadingProgressBar loadingBar
            , RPEditText addressEdit, RPTextInputLayout addressLayout, RPTextView errorText, RPEditText cityEdit
            , RPEditText stateEdit, RPTextInputLayout stateLayout, RPTextView summaryText, RPEditText zipEdit
            , RPTextInputLayout zipLayout, RPAutoCompleteTextView regionAutoComplete, RPTextInputLayout regionLayout, CircleImageView avatarImage
            , ImageView editIcon, RPEditText nicknameEdit, RPTextInputLayout nicknameLayout, LinearLayout buttonRow
            , ConstraintLayout rootLayout, RPTextView titleText2, RPAutoCompleteTextView districtAutoComplete, ConstraintLayout districtLayout
            , AppCompatImageView iconButton, RPTextInputLayout textInputLayout, ContentLoadingProgressBar progressLoader, NestedScrollView scrollView
            , RPTextView rightText, ProgressBar topProgress, ProgressBar bottomProgress, LinearLayout linearLayout
            , ImageView leftIcon, RPTextView rightText2, RPTextView rightText3, View divider) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameEdit = firstNameEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.phoneEdit = phoneEdit;
        this.countryAutoComplete = countryAutoComplete;
        this.clearIcon = clearIcon;
        this.loadingBar = loadingBar;
        this.addressEdit = addressEdit;
        this.errorText = errorText;
        this.cityEdit = cityEdit;
        this.stateEdit = stateEdit;
        this.summaryText = summaryText;
        this.zipEdit = zipEdit;
        this.regionAutoComplete = regionAutoComplete;
        this.avatarImage = avatarImage;
        this.editIcon = editIcon;
        this.nicknameEdit = nicknameEdit;
        this.buttonRow = buttonRow;
        this.rootLayout = rootLayout;
        this.districtAutoComplete = districtAutoComplete;
        this.iconButton = iconButton;
        this.progressLoader = progressLoader;
        this.topProgress = topProgress;
        this.bottomProgress = bottomProgress;
        this.leftIcon = leftIcon;
        // This field takes rightText3, the last of the three right-hand texts, not the argument
        // named rightText.
        this.rightText = rightText3;
        this.divider = divider;
    }

    /**
     * Subclasses implement this to attach the view model. It is the only way to set viewModel from
     * outside.
     */
    public abstract void setFormViewModel(ProfileEditViewModel viewModel);
}
