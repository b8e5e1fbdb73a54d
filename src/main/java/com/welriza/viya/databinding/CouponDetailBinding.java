/*
 * Abstract binding for a detail sheet that holds eight views as public finals, one of them the
 * binding of an included FiveInputBinding layout. Storing the SecurityViewModel is left to a
 * subclass's setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.account.viewmodel.SecurityViewModel;

public abstract class CouponDetailBinding extends ViewDataBinding {
   public final RPTextView btnAction;
   public final FiveInputBinding detailsLayout;
   public final ProgressBar dragHandle;
   public final ConstraintLayout eventActions;
   public final ImageView eventIcon;
   public final View eventMemberDivider;
   public final View hr;
   public final RPTextView infoText;
   /**
    * Never assigned in this class.
    */
   protected SecurityViewModel viewModel;

   protected CouponDetailBinding(Object component, View view, int bindingSize, RPTextView btnAction, ConstraintLayout buttonContainer, ConstraintLayout eventActions, RPTextView eventDate, RPTextView detailText, RPTextView infoText, FiveInputBinding detailsInclude, ProgressBar dragHandle, ConstraintLayout detailsContainer, ProgressBar btnDirections, ImageView btnClose, View divider1, View divider2) {
      super(component, view, bindingSize);
      this.btnAction = btnAction;
      this.eventActions = eventActions;
      this.infoText = infoText;
      this.detailsLayout = detailsInclude;
      this.dragHandle = dragHandle;
      // Field names differ from parameter names here: eventIcon takes btnClose and detailsLayout
      // takes detailsInclude. eventMemberDivider and hr take divider1 and divider2, in that order.
      this.eventIcon = btnClose;
      this.eventMemberDivider = divider1;
      this.hr = divider2;
   }

   public abstract void setViewModel(SecurityViewModel viewModel);
}
