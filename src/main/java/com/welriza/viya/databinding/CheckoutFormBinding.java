package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.MembershipViewModel;

/**
 * Checkout form backed by a MembershipViewModel. Unlike the other holders here, it also exposes a
 * getter for its view model.
 */
@SuppressWarnings("unchecked")
public abstract class CheckoutFormBinding extends ViewDataBinding{


    @NonNull
    public final RPTextView firstTextView;

    @NonNull
    public final RPTextView secondTextView;

    @NonNull
    public final RPTextView fifthTextView;

    @NonNull
    public final RPEditText firstEditText;

    @NonNull
    public final RPTextView tenthTextView;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final RPTextView twelfthTextView;

    @NonNull
    public final RPTextView fourteenthTextView;

    @NonNull
    public final RPEditText secondEditText;

    /**
     * This is a plain ProgressBar, separate from loadingProgressBar, and has none of that class's
     * show and hide timing.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * There are four RadioGroups. getCheckedRadioButtonId() returns -1 while nothing in a group is
     * checked, so handle that case for each one.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final RadioGroup thirdRadioGroup;

    @NonNull
    public final RadioGroup fourthRadioGroup;

    @NonNull
    public final RPAutoCompleteTextView autoCompleteTextView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * ContentLoadingProgressBar smooths show() and hide() to avoid flicker. It appears only after
     * a 500 ms delay and, once visible, stays for at least 500 ms.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final SettingsBinding2 settingsLayout;

    @NonNull
    public final View view;

    @Bindable
    protected MembershipViewModel viewModel;

    /**
     * The 49 view arguments include 21 RPTextView and 9 RadioButton, and all are tied to fields by
     * position. Reordering two of the same type compiles and silently routes them wrong.
     */
    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount, RPTextView firstTextView, RPTextView secondTextView, LinearLayout firstLinearLayout, RPTextView thirdTextView, RPTextInputLayout inputLayout, RPTextView fourthTextView, RPTextView fifthTextView, RPEditText firstEditText, RPTextView sixthTextView, RPTextView seventhTextView, RadioButton firstRadioButton, RadioButton secondRadioButton, RPTextView eighthTextView, RPTextView ninthTextView, RPTextView tenthTextView, RelativeLayout relativeLayout, LinearLayout secondLinearLayout, RadioButton thirdRadioButton, RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioButton sixthRadioButton, RadioButton seventhRadioButton, RPTextView eleventhTextView, RPTextView twelfthTextView, RPTextView thirteenthTextView, RPTextView fourteenthTextView, NestedScrollView scrollView, RPTextView fifteenthTextView, RPEditText secondEditText, ProgressBar progressBar, RadioGroup firstRadioGroup, RadioGroup secondRadioGroup, LinearLayout thirdLinearLayout, RadioGroup thirdRadioGroup, RadioGroup fourthRadioGroup, RPAutoCompleteTextView autoCompleteTextView, AppCompatImageView imageView, ConstraintLayout constraintLayout, ContentLoadingProgressBar loadingProgressBar, RadioButton eighthRadioButton, RadioButton ninthRadioButton, RPTextView sixteenthTextView, RPTextView seventeenthTextView, RPTextView eighteenthTextView, RPTextView nineteenthTextView, RPTextView twentiethTextView, SettingsBinding2 settingsLayout, RPTextView twentyFirstTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.fifthTextView = fifthTextView;
        this.firstEditText = firstEditText;
        this.tenthTextView = tenthTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.twelfthTextView = twelfthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.secondEditText = secondEditText;
        this.progressBar = progressBar;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.thirdRadioGroup = thirdRadioGroup;
        this.fourthRadioGroup = fourthRadioGroup;
        this.autoCompleteTextView = autoCompleteTextView;
        this.imageView = imageView;
        this.loadingProgressBar = loadingProgressBar;
        this.settingsLayout = settingsLayout;
        this.view = view;
    }
    public abstract void setViewModel(@Nullable MembershipViewModel vm);
    /**
     * Returns null until a view model has been set, because the field has no initial value here.
     */
    public MembershipViewModel getViewModel() {
        return viewModel;
    }
}
