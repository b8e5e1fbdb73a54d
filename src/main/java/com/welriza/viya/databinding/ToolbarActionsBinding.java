package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Fixed references to a toolbar: three image buttons, their row, the container and the title.
 */
public abstract class ToolbarActionsBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton shareButton;

  public final ImageButton favoriteButton;

  public final LinearLayout buttonRow;

  public final ConstraintLayout toolbarContainer;

  public final RPTextView titleText;

  /**
   * ImageButton and LinearLayout parameters alternate. Keep the order aligned with the caller,
   * since a same-type swap compiles unnoticed.
   */
  protected ToolbarActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout leftSpacer, RPTextView subtitleText,
      ImageButton shareButton, LinearLayout rightSpacer, LinearLayout centerSpacer,
      ImageButton favoriteButton, LinearLayout buttonRow, ConstraintLayout toolbarContainer,
      RPTextView titleText) {
    // Java requires this call before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.favoriteButton = favoriteButton;
    this.buttonRow = buttonRow;
    this.toolbarContainer = toolbarContainer;
    this.titleText = titleText;
  }
}
