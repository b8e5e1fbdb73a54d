/*
 * Abstract binding for a basket row that exposes three views, a remove-button container, a
 * horizontal progress bar and an image, as public finals set once by the constructor, and leaves
 * the RewardsViewModel variable to a subclass's setBasketItem.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.auth.RewardsViewModel;

public abstract class BasketItemBinding extends ViewDataBinding {
   /**
    * Never assigned in this class.
    */
   protected RewardsViewModel viewModel;
   public final ConstraintLayout btnRemove;
   public final ProgressBar progressHoriz;
   public final ImageView queImage;

   protected BasketItemBinding(Object component, View view, int bindingSize, ConstraintLayout btnRemove, ProgressBar progressHoriz, ImageView queImage) {
      super(component, view, bindingSize);
      this.btnRemove = btnRemove;
      this.progressHoriz = progressHoriz;
      this.queImage = queImage;
   }

   public abstract void setBasketItem(RewardsViewModel saleItemBinding);
}
