package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract view holder whose field names differ from the argument names throughout, so read the
 * assignments to find each view.
 */
public abstract class DetailBinding extends ViewDataBinding {

  public final RPTextView titleText;

  public final RPTextView valueText;

  public final ConstraintLayout infoLayout;

  public final RecyclerView recyclerView;

  public final RPTextView subtitleText;

  public final RPTextView detailText;

  public final RPTextView footerText;

  public final RPTextView statusText;

  public final RPTextView noteText;

  public final RPTextView dateText;

  public final RPTextView timeText;

  public final RPTextView totalText;

  public final RPTextView bottomText;

  /**
   * Positional contract: the subclass must keep this order. Many arguments are RPTextView, so a
   * swap is not caught at compile time.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView quoteText, RPTextView categoryText, ConstraintLayout summaryLayout,
      ProgressBar loadingBar, RecyclerView recyclerView, RPTextView nameText,
      RPTextView designationText, RPTextView contactText, RPTextView addressText,
      RPTextView detailText, RPTextView roomText, RPTextView stayText, RPTextView priceText,
      RPTextView taxText, RPTextView descriptionText, RPTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = quoteText;
    this.valueText = categoryText;
    this.infoLayout = summaryLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = nameText;
    // The detailText field takes designationText, while the detailText argument goes to noteText
    // below.
    this.detailText = designationText;
    this.footerText = contactText;
    this.statusText = addressText;
    this.noteText = detailText;
    // dateText gets priceText, timeText gets taxText, and totalText gets descriptionText.
    this.dateText = priceText;
    this.timeText = taxText;
    this.totalText = descriptionText;
    this.bottomText = bottomText;
  }
}
