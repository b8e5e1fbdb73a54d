/*
 * Holds final references to a list layout with two ImageViews, a RelativeLayout panel, header and
 * item rows, a RecyclerView and seven RPTextViews. Every field is assigned from the constructor
 * argument of the same name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ItemListBinding2 extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RelativeLayout panel;

  public final LinearLayout headerRow;

  public final LinearLayout itemRow;

  public final RecyclerView itemList;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView detailText;

  public final RPTextView priceText;

  public final RPTextView statusText;

  public final RPTextView dateText;

  public final RPTextView countText;

  /**
   * Parameter order differs from field order: headerRow comes first, then the two images, panel,
   * itemRow, itemList and the seven texts. Callers must follow this signature. Same-typed
   * arguments in the wrong order, such as the two ImageViews, compile but swap fields.
   */
  protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRow, ImageView firstImage, ImageView secondImage,
      RelativeLayout panel, LinearLayout itemRow, RecyclerView itemList,
      RPTextView titleText, RPTextView subtitleText, RPTextView detailText,
      RPTextView priceText, RPTextView statusText, RPTextView dateText,
      RPTextView countText) {
    // Super runs first; the order of the assignments after it has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.panel = panel;
    this.itemRow = itemRow;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
  }
}
