package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageButtonBarBinding extends ViewDataBinding {
  @NonNull public final ImageButton cartButton;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final RPTextView toolbarTitle;

  @NonNull public final ImageButton shareButton;

  @NonNull public final ImageButton backButton;

  @NonNull public final ImageButton menuButton;

  /**
   * Toolbar arguments map by name: ibCart to cartButton, stvTitle to toolbarTitle, ibShare to
   * shareButton, ibBack to backButton, ibMenu to menuButton. The group layouts and stvBack between
   * them are not stored, yet they still fix each button's position.
   */
  protected ImageButtonBarBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final ImageButton ibBack, @NonNull final LinearLayout ibBackGroup,
      @NonNull final LinearLayout svMenuGroup, @NonNull final ImageButton ibShare,
      @NonNull final LinearLayout llLeftLayout, @NonNull final ConstraintLayout rootLayout,
      @NonNull final RPTextView stvBack, @NonNull final ImageButton ibCart,
      @NonNull final LinearLayout ibCartGroup, @NonNull final RPTextView stvTitle,
      @NonNull final ImageButton ibMenu, @NonNull final LinearLayout llTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButton = ibCart;
    this.rootLayout = rootLayout;
    this.toolbarTitle = stvTitle;
    this.shareButton = ibShare;
    this.backButton = ibBack;
    this.menuButton = ibMenu;
  }
}
