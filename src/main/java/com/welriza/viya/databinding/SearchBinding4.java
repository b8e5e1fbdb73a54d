/*
 * Exposes the views of a tournament search screen: layouts, a search input, a clear icon, a
 * progress bar, a result list, a no-result text and two included layout bindings. A concrete
 * subclass passes every view by position and implements setViewModel to attach a
 * TournamentListViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.TournamentListViewModel;

public abstract class SearchBinding4 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout searchLayout;

  /**
   * Binding of an included layout; its text views are reached through this object.
   */
  public final SingleTextBinding3 emptyInclude;

  public final RPEditText searchInput;

  /**
   * Also an included layout binding, for the header.
   */
  public final SettingsBinding2 headerInclude;

  public final ImageView clearIcon;

  public final ProgressBar loadingBar;

  public final RecyclerView resultList;

  public final RPTextView noResultText;

  /**
   * Null until a concrete subclass assigns it.
   */
  protected TournamentListViewModel viewModel;

  /**
   * Each argument goes to the field of the same name, in the same order.
   */
  protected SearchBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout searchLayout, SingleTextBinding3 emptyInclude,
      RPEditText searchInput, SettingsBinding2 headerInclude, ImageView clearIcon,
      ProgressBar loadingBar, RecyclerView resultList, RPTextView noResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.emptyInclude = emptyInclude;
    this.searchInput = searchInput;
    this.headerInclude = headerInclude;
    this.clearIcon = clearIcon;
    this.loadingBar = loadingBar;
    this.resultList = resultList;
    this.noResultText = noResultText;
  }

  public abstract void setViewModel(TournamentListViewModel viewModel);
}
