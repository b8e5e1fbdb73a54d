package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.writeus.viewmodel.WriteUsViewModel;

/**
 * Input form views bound to one view model. Text fields are exposed directly, and their wrapping
 * input layouts come in as separate arguments.
 */
public abstract class FormInputBinding extends ViewDataBinding {
  /**
   * A ContentLoadingProgressBar delays show and hide to avoid flicker, unlike the plain loadingBar
   * below.
   */
  @NonNull public final ContentLoadingProgressBar submitProgress;

  @NonNull public final RPTextView titleText;

  @NonNull public final RPEditText emailInput;

  /**
   * An autocomplete field, so suggestions come from an adapter set on this view.
   */
  @NonNull public final RPAutoCompleteTextView countryInput;

  @NonNull public final LinearLayout buttonRow;

  @NonNull public final RPEditText phoneInput;

  @NonNull public final RPEditText firstNameInput;

  @NonNull public final RPEditText lastNameInput;

  @NonNull public final SettingsBinding2 headerInclude;

  @NonNull public final AppCompatImageView clearIcon;

  @NonNull public final ProgressBar loadingBar;

  @Bindable protected WriteUsViewModel formViewModel;

  /**
   * Arguments are positional. Each input field and its layout are passed apart, e.g.
   * firstNameInput long before firstNameLayout, so keep the order aligned with the subclass call.
   */
  protected FormInputBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RPTextView titleText,
      @NonNull final RPAutoCompleteTextView countryInput,
      @NonNull final ConstraintLayout subscribeButton,
      @NonNull final AppCompatImageView clearIcon,
      @NonNull final RPTextInputLayout phoneLayout,
      @NonNull final ContentLoadingProgressBar submitProgress, @NonNull final RPEditText firstNameInput,
      @NonNull final RPTextInputLayout lastNameLayout,
      @NonNull final RPEditText lastNameInput,
      @NonNull final RPTextInputLayout countryLayout,
      @NonNull final RPEditText emailInput,
      @NonNull final RPTextInputLayout emailLayout,
      @NonNull final ContentLoadingProgressBar loadingProgress,
      @NonNull final ScrollView scrollView,
      @NonNull final RPEditText phoneInput,
      @NonNull final RPTextInputLayout firstNameLayout,
      @NonNull final ProgressBar loadingBar,
      @NonNull final LinearLayout loadingOverlay,
      @NonNull final SettingsBinding2 headerInclude,
      @NonNull final LinearLayout buttonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitProgress = submitProgress;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.countryInput = countryInput;
    this.buttonRow = buttonRow;
    this.phoneInput = phoneInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.headerInclude = headerInclude;
    this.clearIcon = clearIcon;
    this.loadingBar = loadingBar;
  }

  /**
   * Nullable, so clearing the form's view model must be handled by the implementation.
   */
  public abstract void setFormViewModel(@Nullable WriteUsViewModel formViewModel);
}
