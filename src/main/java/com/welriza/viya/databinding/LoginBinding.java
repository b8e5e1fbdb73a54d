/*
 * Holds the views of a mobile number login screen: an RPEditText for the number, two progress
 * bars, four images, a checkbox and several text views. A subclass implements two setters,
 * setPresenter for a MobileViewModel and setActivity for a LoginActivity. A caller inflates the
 * layout through that subclass, reads views through the public final fields and supplies the view
 * model and activity through the setters.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.auth.MobileViewModel;
import com.welriza.viya.signup.presentation.view.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;
    /**
     * The only editable input in this binding.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEditText editTextMobile;
    /**
     * loadingBar and submitProgress are both ProgressBar, so swapping them at the call site still
     * compiles but shows the other spinner.
     */
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    /**
     * logoImage, showPasswordImage, backImage and clearImage are all ImageView and are matched
     * only by argument position.
     */
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView showPasswordImage;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView privacyText;
    @NonNull
    public final android.widget.ProgressBar submitProgress;
    @NonNull
    public final android.widget.ImageView clearImage;
    /**
     * The only CheckBox here, so it can't be swapped with another argument without a compile
     * error.
     */
    @NonNull
    public final android.widget.CheckBox rememberCheckBox;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView textViewCounCode;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView btNext;
    @Bindable
    protected MobileViewModel presenter;

    /**
     * Arguments are positional and do not follow field order. For example, btNext is the second
     * view argument but the last field. Several neighbours share a type (ImageView, RPTextView,
     * ProgressBar), so passing them in a swapped order still compiles.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           android.view.View dividerView, com.welriza.viya.core.uiwidget.RPTextView btNext,
                           com.welriza.viya.core.uiwidget.RPEditText editTextMobile,
                           android.widget.ProgressBar loadingBar, android.widget.ImageView logoImage, android.widget.LinearLayout passwordLayout,
                           android.widget.ImageView showPasswordImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                           android.widget.ImageView backImage, androidx.constraintlayout.widget.ConstraintLayout backLayout,
                           com.welriza.viya.core.uiwidget.RPTextView inputHint,
                           com.welriza.viya.core.uiwidget.RPTextView helperText,
                           com.welriza.viya.core.uiwidget.RPTextView privacyText,
                           android.widget.ProgressBar submitProgress, android.widget.ImageView clearImage, android.widget.CheckBox rememberCheckBox,
                           com.welriza.viya.core.uiwidget.RPTextView textViewCounCode, android.view.View footerView
    ) {
        // The views are not passed to ViewDataBinding; only the root and local field count are.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.btNext = btNext;
        this.editTextMobile = editTextMobile;
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.showPasswordImage = showPasswordImage;
        this.backImage = backImage;
        this.privacyText = privacyText;
        this.submitProgress = submitProgress;
        this.clearImage = clearImage;
        this.rememberCheckBox = rememberCheckBox;
        this.textViewCounCode = textViewCounCode;
        this.footerView = footerView;
    }

    /**
     * This class declares no field for the activity; the implementation decides what is kept.
     */
    public abstract void setActivity(@Nullable LoginActivity activity);

    /**
     * Accepts null.
     */
    public abstract void setPresenter(@Nullable MobileViewModel presenter);
}
