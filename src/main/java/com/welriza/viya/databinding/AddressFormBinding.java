/*
 * Holds direct references to the views of an address form layout, with a toolbar and a loader kept
 * as nested bindings, so callers reach views without lookup. The constructor stores each view
 * twice: once under a field named for the layout id, and once under a generic alias such as
 * firstList or fifthLabel. Both names hold the same object. A concrete subclass supplies the views
 * and implements setViewModel, which is the public way to set the AddPaxViewModel field.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.addplayers.model.AddPaxViewModel;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView dotsBack;

  @NonNull
  public final RPTextView dotsTitle;

  @NonNull
  public final EmptyStateBinding includedToolbar;

  @NonNull
  public final RPEditText listSearch;

  @NonNull
  public final RPEditText listSearchSecond;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final SettingsBinding2 viyaLoader;

  @NonNull
  public final ConstraintLayout wslDotsReport;

  @NonNull
  public final RPTextView wslShowAddress;

  @NonNull
  public final RPTextView wslShowCity;

  @NonNull
  public final RPTextView wslShowCountry;

  @NonNull
  public final RPTextView wslShowLastName;

  @NonNull
  public final RPTextView wslShowName;

  @NonNull
  public final View wslViyaDivider;

  /** The same views under the names the add players screen and AddPlayersBinding read. */
  public final RPTextView btnAddPlayers;
  public final RPTextView btnRemove;
  public final ProgressBar progressBar;
  public final SettingsBinding2 includedLoader;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  public final RPEditText firstInput;
  public final RPEditText secondInput;
  public final RPTextView firstLabel;
  public final RPTextView secondLabel;
  public final RPTextView thirdLabel;
  public final RPTextView fourthLabel;
  public final RPTextView fifthLabel;

  /**
   * Starts null and nothing in this class assigns it, so it changes only through subclass code
   * such as its setViewModel.
   */
  protected AddPaxViewModel viewModel;

  /**
   * The subclass passes views in this fixed order. Several arguments of one type sit side by side,
   * such as the RPTextView labels and the two RecyclerViews, so a shifted argument still compiles
   * but binds the wrong view to a field.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView dotsBack, RPTextView dotsTitle, ConstraintLayout dotsReport,
      EmptyStateBinding includedToolbar, RPEditText listSearch, RPEditText listSearchSecond,
      RPTextView noSearchResultsFound, ProgressBar progress, RecyclerView recyclerView,
      RecyclerView recyclerViewCategory, TextInputLayout searchLayout,
      TextInputLayout searchLayoutSecond, SettingsBinding2 viyaLoader,
      ConstraintLayout wslDotsReport, RPTextView wslShowAddress, RPTextView wslShowCity,
      RPTextView wslShowCountry, RPTextView wslShowLastName, RPTextView wslShowName,
      View wslViyaDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsBack = dotsBack;
    this.dotsTitle = dotsTitle;
    this.includedToolbar = includedToolbar;
    this.listSearch = listSearch;
    this.listSearchSecond = listSearchSecond;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.viyaLoader = viyaLoader;
    this.wslDotsReport = wslDotsReport;
    this.wslShowAddress = wslShowAddress;
    this.wslShowCity = wslShowCity;
    this.wslShowCountry = wslShowCountry;
    this.wslShowLastName = wslShowLastName;
    this.wslShowName = wslShowName;
    this.wslViyaDivider = wslViyaDivider;
    // Each alias takes the same argument as its primary field, so btnAddPlayers and dotsBack are
    // one view. firstLabel through fifthLabel map in that order to wslShowAddress, wslShowCity,
    // wslShowCountry, wslShowLastName and wslShowName.
    this.btnAddPlayers = dotsBack;
    this.btnRemove = dotsTitle;
    this.progressBar = progress;
    this.includedLoader = viyaLoader;
    this.firstList = recyclerView;
    this.secondList = recyclerViewCategory;
    this.firstInput = listSearch;
    this.secondInput = listSearchSecond;
    this.firstLabel = wslShowAddress;
    this.secondLabel = wslShowCity;
    this.thirdLabel = wslShowCountry;
    this.fourthLabel = wslShowLastName;
    this.fifthLabel = wslShowName;
  }

  /**
   * Nullable, so an implementation must accept null.
   */
  public abstract void setViewModel(@Nullable AddPaxViewModel viewModel);
}
