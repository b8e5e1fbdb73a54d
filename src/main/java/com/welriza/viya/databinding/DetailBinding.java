/*
 * Declares an abstract base binding that exposes thirteen views under names that differ from its
 * constructor parameters. The constructor takes sixteen views and ignores loadingBar, roomText and
 * stayText. The other thirteen go into the fields in the order the fields are declared.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DetailBinding extends ViewDataBinding {

  public final RPTextView cancelButton;

  public final RPTextView modifyButton;

  public final ConstraintLayout savingLayout;

  public final RecyclerView playersList;

  public final RPTextView brandNameText;

  public final RPTextView courseNameText;

  public final RPTextView holesText;

  public final RPTextView playersText;

  public final RPTextView statusText;

  public final RPTextView bookingDateText;

  public final RPTextView couponDescText;

  public final RPTextView savingText;

  public final RPTextView discountText;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView quoteText, RPTextView categoryText, ConstraintLayout summaryLayout,
      ProgressBar loadingBar, RecyclerView recyclerView, RPTextView nameText,
      RPTextView designationText, RPTextView contactText, RPTextView addressText,
      RPTextView detailText, RPTextView roomText, RPTextView stayText, RPTextView priceText,
      RPTextView taxText, RPTextView descriptionText, RPTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    // cancelButton receives quoteText and modifyButton receives categoryText, so a caller must
    // pass the cancel and modify views in those two leading places.
    this.cancelButton = quoteText;
    this.modifyButton = categoryText;
    this.savingLayout = summaryLayout;
    // loadingBar, the fourth parameter, is skipped; playersList takes the RecyclerView, the fifth
    // parameter.
    this.playersList = recyclerView;
    this.brandNameText = nameText;
    // The courseNameText field takes designationText, while the detailText argument goes to
    // statusText below.
    this.courseNameText = designationText;
    this.holesText = contactText;
    this.playersText = addressText;
    this.statusText = detailText;
    // bookingDateText gets priceText, couponDescText taxText, and savingText descriptionText.
    this.bookingDateText = priceText;
    this.couponDescText = taxText;
    this.savingText = descriptionText;
    this.discountText = bottomText;
  }
}
