/*
 * Declares an abstract base binding whose constructor takes twenty views and nested bindings and
 * keeps sixteen of them, under field names unrelated to the parameter names. It drops
 * subSettingText, switchSettings, buttonLayout and settingRecyclerview. Three fields hold the
 * bindings of included layouts rather than views: backButton, memberSteps and nonMemberSteps.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {

  public final ConstraintLayout backConstraint;

  public final BackButtonBinding backButton;

  public final RPTextView cancelCarplateTxt;

  public final RPTextView cancelTxt;

  public final CardView cardLayout;

  public final RPTextView doneCarplateTxt;

  public final RPTextView editCarplateTxt;

  public final ImageView imageSearch;

  public final DualImageBinding memberSteps;

  public final ImageViewPairBinding nonMemberSteps;

  public final ImageView ivPlus;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout carplateLayout;

  public final Switch notificationSwitch;

  public final RPTextView resetText;

  public final RPTextView toolbarTitle;

  /** The toolbar title under the name the screens read (same view as toolbarTitle). */
  public final RPTextView titleText;

  protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, BackButtonBinding backButton, RPTextView titleText,
      RPTextView subText, CardView cardSettings, RPTextView subSettingText,
      RPTextView versionText, RPTextView appText, ImageView icon,
      DualImageBinding dualImage, ImageViewPairBinding imagePair, ImageView rightArrow,
      ConstraintLayout settingsLayout, ConstraintLayout itemLayout, Switch switchView,
      Switch switchSettings, RPTextView loginText, ConstraintLayout buttonLayout,
      androidx.recyclerview.widget.RecyclerView settingRecyclerview, RPTextView forgotPassText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backConstraint = header;
    this.backButton = backButton;
    // The titleText parameter ends up in cancelCarplateTxt; the titleText field is filled from
    // forgotPassText further down.
    this.cancelCarplateTxt = titleText;
    this.cancelTxt = subText;
    this.cardLayout = cardSettings;
    // subSettingText, the sixth argument, is skipped, so versionText is the next argument stored.
    this.doneCarplateTxt = versionText;
    this.editCarplateTxt = appText;
    this.imageSearch = icon;
    this.memberSteps = dualImage;
    this.nonMemberSteps = imagePair;
    this.ivPlus = rightArrow;
    this.contentLayout = settingsLayout;
    this.carplateLayout = itemLayout;
    // switchSettings, buttonLayout and settingRecyclerview are not kept; switchView is the only
    // one that reaches a field.
    this.notificationSwitch = switchView;
    this.resetText = loginText;
    this.toolbarTitle = forgotPassText;
    this.titleText = forgotPassText;
  }
}
