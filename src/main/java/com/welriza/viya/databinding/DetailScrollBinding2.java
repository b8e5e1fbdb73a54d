/*
 * Holds references to the widgets of a scrolling detail screen and declares two bindable
 * variables, a BookingViewModel2 and a TournamentListResponse.TournamentItem, whose setters a
 * concrete subclass implements. The protected constructor hands the binding component, root view
 * and observed-field count to ViewDataBinding, then stores each widget it keeps in a public final
 * field that callers read directly.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.BookingViewModel2;

public abstract class DetailScrollBinding2 extends ViewDataBinding {
  @NonNull public final FrameLayout contentLayout;

  /**
   * A nested binding for an included layout rather than a View; the header's own widgets are
   * reached through this object's fields or its getRoot().
   */
  @NonNull public final SettingsBinding2 headerInclude;

  @NonNull public final ConstraintLayout overlayLayout;

  @NonNull public final RPTextView subtitleText;

  @NonNull public final RPTextView priceText;

  @NonNull public final RPTextView hoursText;

  @NonNull public final RPTextView descriptionText;

  @NonNull public final RPTextView ratingText;

  @NonNull public final RPTextView categoryText;

  @NonNull public final RPTextView tagText;

  @NonNull public final RPTextView addressText;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final RPTextView titleText;

  @NonNull public final RPTextView emailText;

  @NonNull public final RPTextView websiteText;

  @NonNull public final RPTextView phoneText;

  @NonNull public final RPTextView detailText;

  @NonNull public final RPTextView sellerText;

  @Bindable protected BookingViewModel2 detailViewModel;

  @Bindable protected TournamentListResponse.TournamentItem detailState;

  /**
   * Arguments are matched by position, not by name, and most of them share the RPTextView type.
   * Swapping two neighbours in the subclass call, such as priceText and hoursText, still compiles
   * but points each field at the other widget.
   */
  protected DetailScrollBinding2(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final FrameLayout contentLayout,
      @NonNull final ProgressBar loadingBar, @NonNull final ScrollView scrollView,
      @NonNull final RPTextView subtitleText, @NonNull final SettingsBinding2 headerInclude,
      @NonNull final ConstraintLayout overlayLayout, @NonNull final RPTextView priceText,
      @NonNull final RPTextView hoursText, @NonNull final RPTextView priceLabel,
      @NonNull final RPTextView hoursLabel, @NonNull final RPTextView descriptionLabel,
      @NonNull final RPTextView ratingLabel, @NonNull final RPTextView categoryLabel,
      @NonNull final RPTextView descriptionText, @NonNull final RPTextView tagLabel,
      @NonNull final RPTextView addressLabel, @NonNull final RPTextView titleLabel,
      @NonNull final RPTextView emailLabel, @NonNull final RPTextView ratingText,
      @NonNull final RPTextView categoryText, @NonNull final RPTextView tagText,
      @NonNull final RPTextView addressText, @NonNull final RPTextView titleText,
      @NonNull final RPTextView emailText, @NonNull final RPTextView websiteText,
      @NonNull final RPTextView phoneText, @NonNull final RPTextView detailText,
      @NonNull final RPTextView sellerText) {
    // Java requires the base constructor to run first; _localFieldCount tells ViewDataBinding how
    // many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerInclude = headerInclude;
    this.overlayLayout = overlayLayout;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.hoursText = hoursText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.addressText = addressText;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.emailText = emailText;
    this.websiteText = websiteText;
    this.phoneText = phoneText;
    this.detailText = detailText;
    this.sellerText = sellerText;
  }

  public abstract void setDetailViewModel(@Nullable BookingViewModel2 detailViewModel);

  public abstract void setDetailState(@Nullable TournamentListResponse.TournamentItem detailState);
}
