/*
 * Holds the widgets of an input form and one bindable WriteUsViewModel: four RPEditText inputs, a
 * category RPAutoCompleteTextView with a dropdown image and its own progress bar, a next button, a
 * button row, a loading bar and an included toolbar binding. The subclass passes every widget by
 * position. The constructor keeps the inputs and controls in public final fields, and the view
 * model is read through getFormViewModel and written through the abstract setter.
 */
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

public abstract class FormInputBinding extends ViewDataBinding {
  /**
   * Distinct from loadingBar below: this holds the ContentLoadingProgressBar passed as
   * categoryProgress, while loadingBar is a plain ProgressBar passed further down the list.
   */
  @NonNull public final ContentLoadingProgressBar categoryProgress;

  @NonNull public final RPTextView btNext;

  @NonNull public final RPEditText phoneNumEditText;

  @NonNull public final RPAutoCompleteTextView categoryAutoCompleteTextView;

  @NonNull public final LinearLayout buttonRow;

  @NonNull public final RPEditText nameEditText;

  @NonNull public final RPEditText descEditText;

  @NonNull public final RPEditText emailEditText;

  /**
   * A nested SettingsBinding2 rather than a View, so the toolbar's widgets are reached through
   * this binding or its getRoot().
   */
  @NonNull public final SettingsBinding2 toobar;

  @NonNull public final AppCompatImageView categoryDropdown;

  @NonNull public final ProgressBar loadingBar;

  @Bindable protected WriteUsViewModel formViewModel;

  /**
   * Arguments are positional. Each input field and its layout are passed apart, e.g.
   * descEditText long before firstNameLayout, so keep the order aligned with the subclass call.
   */
  protected FormInputBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RPTextView btNext,
      @NonNull final RPAutoCompleteTextView categoryAutoCompleteTextView,
      @NonNull final ConstraintLayout subscribeButton,
      @NonNull final AppCompatImageView categoryDropdown,
      @NonNull final RPTextInputLayout phoneLayout,
      @NonNull final ContentLoadingProgressBar categoryProgress, @NonNull final RPEditText descEditText,
      @NonNull final RPTextInputLayout lastNameLayout,
      @NonNull final RPEditText emailEditText,
      @NonNull final RPTextInputLayout countryLayout,
      @NonNull final RPEditText phoneNumEditText,
      @NonNull final RPTextInputLayout emailLayout,
      @NonNull final ContentLoadingProgressBar loadingProgress,
      @NonNull final ScrollView scrollView,
      @NonNull final RPEditText nameEditText,
      @NonNull final RPTextInputLayout firstNameLayout,
      @NonNull final ProgressBar loadingBar,
      @NonNull final LinearLayout loadingOverlay,
      @NonNull final SettingsBinding2 toobar,
      @NonNull final LinearLayout buttonRow) {
    // The superclass receives only the component, root and field count; each kept widget is then
    // copied into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryProgress = categoryProgress;
    this.btNext = btNext;
    this.phoneNumEditText = phoneNumEditText;
    this.categoryAutoCompleteTextView = categoryAutoCompleteTextView;
    this.buttonRow = buttonRow;
    this.nameEditText = nameEditText;
    this.descEditText = descEditText;
    this.emailEditText = emailEditText;
    this.toobar = toobar;
    this.categoryDropdown = categoryDropdown;
    this.loadingBar = loadingBar;
  }

  /**
   * Returns whatever view model was last stored, or null before one has been set; it never creates
   * one.
   */
  @Nullable
  public WriteUsViewModel getFormViewModel() {
    return formViewModel;
  }

  /**
   * Accepts null, after which getFormViewModel returns null as well.
   */
  public abstract void setFormViewModel(@Nullable WriteUsViewModel formViewModel);
}
