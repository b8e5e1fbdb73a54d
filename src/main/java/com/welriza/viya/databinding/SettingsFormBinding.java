/*
 * Holds final references to a settings form. These are a header, a loading bar, an option
 * RecyclerView, a ScrollView, a Switch, several ConstraintLayout containers, a nested error
 * binding and nine numbered RPTextView labels. Each field is stored from the constructor argument
 * of the same name. The TeeTimeViewModel field mItemModel is left to subclasses, which implement
 * the abstract setSettingsModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public final RPTextView headerText;

  public final ConstraintLayout profileContainer;

  public final ProgressBar loadingBar;

  public final FrameLayout contentFrame;

  public final RecyclerView optionList;

  public final ScrollView formScroll;

  public final View topDivider;

  /**
   * A framework Switch, so its checked state is read and set through this reference.
   */
  public final Switch toggleSwitch;

  public final RPTextView helpText;

  public final ConstraintLayout rowContainer;

  public final ConstraintLayout footerContainer;

  /**
   * Nested binding; its views are reached through its own fields.
   */
  public final ListScreenBinding errorBlock;

  public final ConstraintLayout bottomContainer;

  public final RPTextView labelOne;

  public final RPTextView labelTwo;

  public final RPTextView labelThree;

  public final RPTextView labelFour;

  public final RPTextView labelFive;

  public final RPTextView labelSix;

  public final RPTextView labelSeven;

  public final RPTextView labelEight;

  public final RPTextView labelNine;

  /**
   * Not assigned by the constructor, so it is null until a subclass stores a model.
   */
  protected TeeTimeViewModel mItemModel;

  /**
   * labelSix comes after extraLabel, and labelSeven after footerBar, in the argument list. Passing
   * the labels in field order instead shifts each later label by one slot.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView headerText, ConstraintLayout headerRow, ConstraintLayout profileContainer,
      ConstraintLayout footerRow, ProgressBar loadingBar, FrameLayout contentFrame,
      RecyclerView optionList, ScrollView formScroll, View topDivider, Switch toggleSwitch,
      RPTextView helpText, ConstraintLayout rowContainer, ConstraintLayout footerContainer,
      ListScreenBinding errorBlock, ConstraintLayout bottomContainer, RPTextView labelOne,
      RPTextView labelTwo, RPTextView labelThree, RPTextView labelFour, RPTextView labelFive,
      RPTextView extraLabel, RPTextView labelSix, ConstraintLayout footerBar,
      RPTextView labelSeven, RPTextView labelEight, RPTextView labelNine) {
    // The base binding must exist before the fields are written.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.profileContainer = profileContainer;
    this.loadingBar = loadingBar;
    this.contentFrame = contentFrame;
    this.optionList = optionList;
    this.formScroll = formScroll;
    this.topDivider = topDivider;
    this.toggleSwitch = toggleSwitch;
    this.helpText = helpText;
    this.rowContainer = rowContainer;
    this.footerContainer = footerContainer;
    this.errorBlock = errorBlock;
    this.bottomContainer = bottomContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  /**
   * The parameter is named settingsModel, while the field it relates to is named mItemModel.
   */
  public abstract void setSettingsModel(TeeTimeViewModel settingsModel);
}
