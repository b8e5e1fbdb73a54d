package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final BackButtonBinding backButton;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final CardView cardView;

  public final RPTextView valueText;

  public final RPTextView labelText;

  public final ImageView iconImage;

  public final DualImageBinding dualImage;

  public final ImageViewPairBinding imagePair;

  public final ImageView arrowImage;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final Switch toggleSwitch;

  public final RPTextView footerText;

  public final RPTextView hintText;

  /**
   * Arguments are positional and several share a type. Two Switch arguments are passed, and only
   * the first, switchView, is stored.
   */
  protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, BackButtonBinding backButton, RPTextView titleText,
      RPTextView subText, CardView cardSettings, RPTextView subSettingText,
      RPTextView versionText, RPTextView appText, ImageView icon,
      DualImageBinding dualImage, ImageViewPairBinding imagePair, ImageView rightArrow,
      ConstraintLayout settingsLayout, ConstraintLayout itemLayout, Switch switchView,
      Switch switchSettings, RPTextView loginText, ConstraintLayout buttonLayout,
      androidx.recyclerview.widget.RecyclerView settingRecyclerview, RPTextView forgotPassText) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout holds the header argument, and firstLayout later holds settingsLayout.
    this.rootLayout = header;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subText;
    this.cardView = cardSettings;
    // valueText gets versionText and labelText gets appText. The names do not line up.
    this.valueText = versionText;
    this.labelText = appText;
    this.iconImage = icon;
    this.dualImage = dualImage;
    this.imagePair = imagePair;
    this.arrowImage = rightArrow;
    this.firstLayout = settingsLayout;
    this.secondLayout = itemLayout;
    this.toggleSwitch = switchView;
    // footerText holds loginText and hintText holds forgotPassText.
    this.footerText = loginText;
    this.hintText = forgotPassText;
  }
}
