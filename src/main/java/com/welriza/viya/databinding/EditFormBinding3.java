/*
 * Holds every view of a profile edit form as public final fields: name, email, phone with country
 * code, date of birth, gender, nationality, country, city and area, plus a ProfileEditViewModel
 * variable. The constructor first hands the binding component, root view and observable-field
 * count to ViewDataBinding. It then copies each view argument into the field of the same name, in
 * the same order. The view model goes in through the abstract setFormViewModel and comes out
 * through getFormViewModel. The getter reads a protected field that nothing in this class writes,
 * so it returns null until a subclass assigns it.
 */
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
import com.tt.util.circleImage.CircleImageView;
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileEditViewModel;

/**
 * Base of the edit_profile_layout binding: its views, named by their ids, and its variables.
 */
public abstract class EditFormBinding3 extends ViewDataBinding {
    public final RPEditText areaEdit;
    public final RPTextInputLayout areaInputLayout;
    public final RPTextView updateButton;
    public final RPTextView cancelText;
    public final RPTextView changeProfileText;
    public final RPEditText cityEdit;
    public final RPTextInputLayout cityNameInputLayout;
    public final RPAutoCompleteTextView countryEdit;
    public final ConstraintLayout countryConstraint;
    public final AppCompatImageView countryDropdown;
    public final RPTextInputLayout countryInputLayout;
    /**
     * An androidx ContentLoadingProgressBar: its show and hide calls are held back by a minimum
     * delay and a minimum display time, so a very quick load may never make it visible.
     */
    public final ContentLoadingProgressBar countryProgress;
    public final RPEditText dobEdit;
    public final RPTextInputLayout dobInputLayout;
    public final RPTextView submitButton;
    public final RPEditText phoneEdit;
    public final RPEditText emailEdit;
    public final RPTextInputLayout emailInputLayout;
    public final RPTextView firstLetterEditText;
    public final RPEditText firstNameEdit;
    public final RPTextInputLayout firstNameInputLayout;
    public final RPAutoCompleteTextView genderEdit;
    public final RPTextInputLayout genderInputLayout;
    public final CircleImageView avatarImage;
    public final ImageView countryCodeDropdown;
    public final RPEditText lastNameEdit;
    public final RPTextInputLayout lastNameInputLayout;
    public final LinearLayout mainLayout;
    public final ConstraintLayout phoneLayout;
    public final RPTextView myEditProfileText;
    public final RPAutoCompleteTextView nationalityEdit;
    public final ConstraintLayout nationalityConstraint;
    public final AppCompatImageView nationalityDropdown;
    public final RPTextInputLayout nationalityInputLayout;
    /**
     * Same delayed show and hide behaviour as countryProgress.
     */
    public final ContentLoadingProgressBar nationalityProgress;
    public final NestedScrollView nestedScrollView;
    public final RPTextView phoneNumberText;
    /**
     * A plain ProgressBar, unlike the two ContentLoadingProgressBar fields, so it appears as soon
     * as its visibility is changed, with no delay.
     */
    public final ProgressBar updateProgressBar;
    public final ProgressBar progressBar;
    public final LinearLayout rootView;
    public final ImageView countryFlagImage;
    public final RPTextView textPlus;
    public final RPTextView countryCodeText;
    public final View view3;
    /**
     * Protected and not assigned anywhere in this class. It defaults to null, and getFormViewModel
     * returns whatever a subclass has stored here.
     */
    protected ProfileEditViewModel mFormViewModel;

    /**
     * View arguments arrive in field declaration order, and each is stored under its own name.
     * Adding a view therefore means adding a parameter, a field and an assignment at matching
     * positions, and updating every caller that passes arguments positionally.
     */
    protected EditFormBinding3(Object component, View root, int localFieldCount, RPEditText areaEdit, RPTextInputLayout areaInputLayout, RPTextView updateButton, RPTextView cancelText, RPTextView changeProfileText, RPEditText cityEdit, RPTextInputLayout cityNameInputLayout, RPAutoCompleteTextView countryEdit, ConstraintLayout countryConstraint, AppCompatImageView countryDropdown, RPTextInputLayout countryInputLayout, ContentLoadingProgressBar countryProgress, RPEditText dobEdit, RPTextInputLayout dobInputLayout, RPTextView submitButton, RPEditText phoneEdit, RPEditText emailEdit, RPTextInputLayout emailInputLayout, RPTextView firstLetterEditText, RPEditText firstNameEdit, RPTextInputLayout firstNameInputLayout, RPAutoCompleteTextView genderEdit, RPTextInputLayout genderInputLayout, CircleImageView avatarImage, ImageView countryCodeDropdown, RPEditText lastNameEdit, RPTextInputLayout lastNameInputLayout, LinearLayout mainLayout, ConstraintLayout phoneLayout, RPTextView myEditProfileText, RPAutoCompleteTextView nationalityEdit, ConstraintLayout nationalityConstraint, AppCompatImageView nationalityDropdown, RPTextInputLayout nationalityInputLayout, ContentLoadingProgressBar nationalityProgress, NestedScrollView nestedScrollView, RPTextView phoneNumberText, ProgressBar updateProgressBar, ProgressBar progressBar, LinearLayout rootView, ImageView countryFlagImage, RPTextView textPlus, RPTextView countryCodeText, View view3) {
        // Java requires the superclass call first. ViewDataBinding records the component, the root
        // view and how many observable local fields it tracks before any view field is set.
        super(component, root, localFieldCount);
        this.areaEdit = areaEdit;
        this.areaInputLayout = areaInputLayout;
        this.updateButton = updateButton;
        this.cancelText = cancelText;
        this.changeProfileText = changeProfileText;
        this.cityEdit = cityEdit;
        this.cityNameInputLayout = cityNameInputLayout;
        this.countryEdit = countryEdit;
        this.countryConstraint = countryConstraint;
        this.countryDropdown = countryDropdown;
        this.countryInputLayout = countryInputLayout;
        this.countryProgress = countryProgress;
        this.dobEdit = dobEdit;
        this.dobInputLayout = dobInputLayout;
        this.submitButton = submitButton;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.emailInputLayout = emailInputLayout;
        this.firstLetterEditText = firstLetterEditText;
        this.firstNameEdit = firstNameEdit;
        this.firstNameInputLayout = firstNameInputLayout;
        this.genderEdit = genderEdit;
        this.genderInputLayout = genderInputLayout;
        this.avatarImage = avatarImage;
        this.countryCodeDropdown = countryCodeDropdown;
        this.lastNameEdit = lastNameEdit;
        this.lastNameInputLayout = lastNameInputLayout;
        this.mainLayout = mainLayout;
        this.phoneLayout = phoneLayout;
        this.myEditProfileText = myEditProfileText;
        this.nationalityEdit = nationalityEdit;
        this.nationalityConstraint = nationalityConstraint;
        this.nationalityDropdown = nationalityDropdown;
        this.nationalityInputLayout = nationalityInputLayout;
        this.nationalityProgress = nationalityProgress;
        this.nestedScrollView = nestedScrollView;
        this.phoneNumberText = phoneNumberText;
        this.updateProgressBar = updateProgressBar;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.countryFlagImage = countryFlagImage;
        this.textPlus = textPlus;
        this.countryCodeText = countryCodeText;
        this.view3 = view3;
    }

    /**
     * Abstract, so a concrete subclass decides how the view model is stored and bound. The getter
     * below only sees it if that subclass writes mFormViewModel.
     */
    public abstract void setFormViewModel(ProfileEditViewModel viewModel);

    /**
     * Returns the field directly, with no fallback, so callers must handle null before the view
     * model has been stored.
     */
    public ProfileEditViewModel getFormViewModel() {
        return mFormViewModel;
    }
}
