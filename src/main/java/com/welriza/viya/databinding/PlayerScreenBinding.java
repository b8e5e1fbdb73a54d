/*
 * Holds typed references to the widgets of a media-style screen, plus one bindable
 * TeeTimeBookingViewModel. The widgets are a cover image, a seek bar with elapsed and duration
 * text, previous and next image buttons, two RecyclerViews, rows of text views, loading views and
 * an included menu. The subclass passes every widget by position; the constructor stores the ones
 * it keeps in public final fields, and the view model is written only through the abstract setter.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel;

/**
 * Views of the player screen with one bindable view model. menuInclude is a nested binding, not
 * a View.
 */
public abstract class PlayerScreenBinding extends ViewDataBinding {
  /**
   * Every field below is final and set once in the constructor, so replacing a view means building
   * a new binding.
   */
  @NonNull public final ImageView coverImage;

  @NonNull public final LinearLayout controlsLayout;

  @NonNull public final RPTextView artistText;

  @NonNull public final RPTextView bufferText;

  @NonNull public final RPTextView elapsedText;

  @NonNull public final RPTextView statusText;

  @NonNull public final RPTextView titleText;

  /**
   * One of two separate RecyclerViews. As with any RecyclerView, each needs its own LayoutManager
   * and adapter before it shows items.
   */
  @NonNull public final RecyclerView queueRecyclerView;

  /**
   * Independent of queueRecyclerView; the two share no adapter or state in this class.
   */
  @NonNull public final RecyclerView relatedRecyclerView;

  @NonNull public final ConstraintLayout seekLayout;

  /**
   * This class sets no range, progress or listener on the SeekBar; that is left to the code that
   * uses the binding.
   */
  @NonNull public final SeekBar seekBar;

  /**
   * One of three loading-related views: spinner is the ProgressBar, while loadingFrame and
   * overlayFrame are FrameLayouts passed at other positions.
   */
  @NonNull public final ProgressBar spinner;

  @NonNull public final RPTextView timeText;

  @NonNull public final RPTextView durationText;

  @NonNull public final ConstraintLayout playerLayout;

  /**
   * Plain ImageViews rather than buttons, so click handling must be attached to them directly.
   */
  @NonNull public final ImageView nextButtonImage;

  @NonNull public final ImageView prevButtonImage;

  @NonNull public final FrameLayout loadingFrame;

  @NonNull public final RPTextView infoText;

  @NonNull public final RPTextView descriptionText;

  @NonNull public final RPTextView ratingText;

  @NonNull public final RPTextView reviewCountText;

  @NonNull public final RPTextView priceText;

  @NonNull public final RPTextView discountText;

  @NonNull public final RPTextView shippingText;

  /**
   * Two separate divider views, passed at different positions: dividerView early in the list and
   * bottomDivider after relatedRecyclerView.
   */
  @NonNull public final View dividerView;

  @NonNull public final View bottomDivider;

  @NonNull public final FrameLayout overlayFrame;

  /**
   * Views inside the included layout are reached through this binding, e.g.
   * menuInclude.getRoot().
   */
  @NonNull public final DotsToolbarLayoutBinding menuInclude;

  @Bindable protected TeeTimeBookingViewModel playerViewModel;

  /**
   * Argument order differs from field order and mixes types: bufferText comes before labelText,
   * and artistText follows dividerView. The subclass call must follow this list exactly, since
   * many neighbours share the RPTextView type and a swap still compiles.
   */
  protected PlayerScreenBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView coverImage,
      @NonNull final LinearLayout controlsLayout, @NonNull final RPTextView bufferText,
      @NonNull final RPTextView labelText, @NonNull final View dividerView,
      @NonNull final RPTextView artistText, @NonNull final ConstraintLayout seekLayout,
      @NonNull final ImageView nextButtonImage, @NonNull final ImageView prevButtonImage,
      @NonNull final RPTextView elapsedText, @NonNull final ConstraintLayout playerLayout,
      @NonNull final FrameLayout loadingFrame, @NonNull final RPTextView statusText,
      @NonNull final RPTextView titleText, @NonNull final RPTextView timeText,
      @NonNull final RPTextView durationText, @NonNull final ConstraintLayout detailsLayout,
      @NonNull final LinearLayout infoLayout, @NonNull final RecyclerView queueRecyclerView,
      @NonNull final NestedScrollView scrollView, @NonNull final SeekBar seekBar,
      @NonNull final FrameLayout overlayFrame, @NonNull final ProgressBar spinner,
      @NonNull final RecyclerView relatedRecyclerView, @NonNull final View bottomDivider,
      @NonNull final DotsToolbarLayoutBinding menuInclude, @NonNull final RPTextView infoText,
      @NonNull final RPTextView descriptionText, @NonNull final RPTextView ratingText,
      @NonNull final RPTextView noteText, @NonNull final RPTextView subtitleText,
      @NonNull final RPTextView reviewCountText, @NonNull final RPTextView captionText,
      @NonNull final RPTextView priceText, @NonNull final RPTextView footerText,
      @NonNull final RPTextView discountText, @NonNull final RPTextView shippingText) {
    // The base constructor runs first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.controlsLayout = controlsLayout;
    this.artistText = artistText;
    this.bufferText = bufferText;
    this.elapsedText = elapsedText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.queueRecyclerView = queueRecyclerView;
    this.relatedRecyclerView = relatedRecyclerView;
    this.seekLayout = seekLayout;
    this.seekBar = seekBar;
    this.spinner = spinner;
    this.timeText = timeText;
    this.durationText = durationText;
    this.playerLayout = playerLayout;
    this.nextButtonImage = nextButtonImage;
    this.prevButtonImage = prevButtonImage;
    this.loadingFrame = loadingFrame;
    this.infoText = infoText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
    this.overlayFrame = overlayFrame;
    // Stored as given; this class does not inflate or attach the included layout itself.
    this.menuInclude = menuInclude;
  }

  public abstract void setPlayerViewModel(@Nullable TeeTimeBookingViewModel playerViewModel);
}
