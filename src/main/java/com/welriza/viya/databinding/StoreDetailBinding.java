/*
 * Holds a card layout's views as public final fields, each set once by the constructor, plus two
 * protected variables that this class never writes. Callers reach plain views through the fields,
 * and included layouts through their nested bindings, errorLayout and toolbarBinding. The two
 * getters return those variables as stored, which is null until something outside this class
 * assigns them.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.coupon.model.Member;
import com.welriza.viya.barcode.cart.QrCodeViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.tt.util.circleImage.CircleImageView;

/**
 * Abstract base of the membership card (fragment_card): its views, named by their ids, the included
 * error_layout and qr_code_layout, and the card details and QrCodeViewModel variables.
 */
public abstract class StoreDetailBinding extends ViewDataBinding {
   /**
    * Read by getCardDetails and left null by the constructor.
    */
   protected Member mCardDetails;
   /**
    * Read by getViewModel, and also null until assigned outside this class.
    */
   protected QrCodeViewModel mViewModel;
   public final RPTextView descText;
   public final RPTextView titleText;
   public final RelativeLayout container;
   /**
    * Binding of an included layout, so its views sit on errorLayout's own fields rather than here.
    */
   public final EmptyStateBinding errorLayout;
   public final RPTextView firstLetterCardText;
   public final CircleImageView imageCardProfile;
   public final ImageView iconStart;
   public final ImageView imgViya;
   public final ConstraintLayout contentLayout;
   public final LinearLayout optionsLayout;
   public final LinearLayout linearMemberDetails;
   public final LinearLayout linearPoints;
   public final LinearLayout actionsLayout;
   public final RPTextView subtitleText;
   public final RPTextView labelText;
   public final RPTextView valueText;
   public final RPTextView statusText;
   public final RelativeLayout wishlistLayout;
   public final RelativeLayout qrCodeImage;
   /**
    * Another nested binding; callers go through it for the included layout's views.
    */
   public final ImageOnlyBinding toolbarBinding;
   public final RPTextView tapInfo;
   public final RPTextView dateText;
   public final RPTextView tvCategory;
   public final RPTextView tvClubName;
   public final RPTextView tvMemberExpiry;
   public final RPTextView tvMemberNumber;
   public final RPTextView tvWorth;
   public final RPTextView noteText;
   public final LinearLayout linearProfileComplete;
   public final RPTextView profileComplete;
   public final RPTextView profileCompleteReedem;

   /**
    * Takes 31 views after the three base arguments and stores each in the field of the same name,
    * with no null checks. Many parameters share a type, such as RPTextView or LinearLayout, so a
    * swapped argument would still compile and silently bind the wrong view.
    */
   protected StoreDetailBinding(Object component, View view, int bindingSize, RPTextView descText, RPTextView titleText, RelativeLayout container, EmptyStateBinding errorLayout, RPTextView firstLetterCardText, CircleImageView imageCardProfile, ImageView iconStart, ImageView imgViya, ConstraintLayout contentLayout, LinearLayout optionsLayout, LinearLayout linearMemberDetails, LinearLayout linearPoints, LinearLayout actionsLayout, RPTextView subtitleText, RPTextView labelText, RPTextView valueText, RPTextView statusText, RelativeLayout wishlistLayout, RelativeLayout qrCodeImage, ImageOnlyBinding toolbarBinding, RPTextView tapInfo, RPTextView dateText, RPTextView tvCategory, RPTextView tvClubName, RPTextView tvMemberExpiry, RPTextView tvMemberNumber, RPTextView tvWorth, RPTextView noteText, LinearLayout linearProfileComplete, RPTextView profileComplete, RPTextView profileCompleteReedem) {
      // bindingSize goes to ViewDataBinding, which sizes its table of observed objects from it.
      super(component, view, bindingSize);
      this.descText = descText;
      this.titleText = titleText;
      this.container = container;
      this.errorLayout = errorLayout;
      this.firstLetterCardText = firstLetterCardText;
      this.imageCardProfile = imageCardProfile;
      this.iconStart = iconStart;
      this.imgViya = imgViya;
      this.contentLayout = contentLayout;
      this.optionsLayout = optionsLayout;
      this.linearMemberDetails = linearMemberDetails;
      this.linearPoints = linearPoints;
      this.actionsLayout = actionsLayout;
      this.subtitleText = subtitleText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.statusText = statusText;
      this.wishlistLayout = wishlistLayout;
      this.qrCodeImage = qrCodeImage;
      this.toolbarBinding = toolbarBinding;
      this.tapInfo = tapInfo;
      this.dateText = dateText;
      this.tvCategory = tvCategory;
      this.tvClubName = tvClubName;
      this.tvMemberExpiry = tvMemberExpiry;
      this.tvMemberNumber = tvMemberNumber;
      this.tvWorth = tvWorth;
      this.noteText = noteText;
      this.linearProfileComplete = linearProfileComplete;
      this.profileComplete = profileComplete;
      this.profileCompleteReedem = profileCompleteReedem;
   }

   /**
    * Abstract, so how the value is stored is left to a subclass.
    */
   public abstract void setCardDetails(Member cardDetails);

   /**
    * Returns the field as stored, or null until it is assigned.
    */
   public Member getCardDetails() {
      return mCardDetails;
   }

   /**
    * Abstract like setCardDetails; a subclass decides how the view model is kept.
    */
   public abstract void setViewModel(QrCodeViewModel viewModel);

   public QrCodeViewModel getViewModel() {
      return mViewModel;
   }
}
