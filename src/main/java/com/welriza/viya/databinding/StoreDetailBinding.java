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
 * Abstract base holding the store detail views, two nested bindings and a QrCodeViewModel.
 */
public abstract class StoreDetailBinding extends ViewDataBinding {
   protected QrCodeViewModel viewModel;
   public final RPTextView title;
   public final RelativeLayout footer;
   /**
    * infoRows and imageInclude are nested bindings, not views.
    */
   public final EmptyStateBinding infoRows;
   public final RPTextView avatar;
   public final CircleImageView circleImage;
   public final ImageView icon;
   public final ImageView image;
   public final ConstraintLayout datePill;
   public final LinearLayout statusLayout;
   public final LinearLayout timeAgoLayout;
   public final LinearLayout currentRoundInfo;
   public final LinearLayout userNameLayout;
   public final RPTextView container;
   public final RPTextView status;
   public final RPTextView subtitle;
   public final RPTextView drawerRoot;
   public final RelativeLayout titleLayout;
   public final ImageOnlyBinding imageInclude;
   public final RPTextView createdAt;
   public final RPTextView itemsListView;
   public final RPTextView totalAmount;
   public final RPTextView actionLabel;
   public final RPTextView discount;
   public final RPTextView timestamp;

   /**
    * Parameters are matched by position, and many fields take a differently named argument: avatar
    * gets items, icon gets detailsLayout, image gets clientName, status gets userSubtitle,
    * subtitle gets secondaryAction, createdAt gets currentRoundCircle, totalAmount gets cardView,
    * discount gets badgeText. Any reorder of the caller's arguments moves views between fields.
    */
   protected StoreDetailBinding(Object component, View view, int bindingSize, RPTextView content, RPTextView title, RelativeLayout footer, EmptyStateBinding infoRows, RPTextView items, CircleImageView circleImage, ImageView detailsLayout, ImageView clientName, ConstraintLayout datePill, LinearLayout status, LinearLayout timeAgo, LinearLayout currentRoundInfo, LinearLayout userName, RPTextView container, RPTextView userSubtitle, RPTextView secondaryAction, RPTextView drawerRoot, RelativeLayout title2, RelativeLayout currentRoundLabel, ImageOnlyBinding imageInclude, RPTextView storeAddress, RPTextView currentRoundCircle, RPTextView itemsListView, RPTextView cardView, RPTextView actionLabel, RPTextView badgeText, RPTextView progressDrawable, RPTextView timestamp) {
      super(component, view, bindingSize);
      this.title = title;
      this.footer = footer;
      this.infoRows = infoRows;
      this.avatar = items;
      this.circleImage = circleImage;
      this.icon = detailsLayout;
      this.image = clientName;
      this.datePill = datePill;
      this.statusLayout = status;
      this.timeAgoLayout = timeAgo;
      this.currentRoundInfo = currentRoundInfo;
      this.userNameLayout = userName;
      this.container = container;
      this.status = userSubtitle;
      this.subtitle = secondaryAction;
      this.drawerRoot = drawerRoot;
      this.titleLayout = title2;
      this.imageInclude = imageInclude;
      this.createdAt = currentRoundCircle;
      this.itemsListView = itemsListView;
      this.totalAmount = cardView;
      this.actionLabel = actionLabel;
      this.discount = badgeText;
      this.timestamp = timestamp;
   }

   /**
    * The two setters take different types: a Member here and a QrCodeViewModel below.
    */
   public abstract void setSaleFilter(Member memberInfo);

   public abstract void setSaleItem(QrCodeViewModel saleItemBinding);
}
