/*
 * Abstract binding for the booking toolbar: a concrete subclass maps the layout's views and
 * included bindings and passes them up. This class both forwards them to ListScreenBinding and
 * keeps its own public final references, so either type gives callers the same views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base binding of dots_toolbar_layout (impl: TournamentBinding): the booking toolbar with its
 * title, back button, step markers and the member / non-member step dots.
 * It extends ListScreenBinding, the type the including bindings declare for this include.
 */
public abstract class DotsToolbarLayoutBinding extends ListScreenBinding {
  @NonNull public final ConstraintLayout backConstraint;

  /**
   * This is an included layout's binding, not a view, and its views are reached through it;
   * memberSteps and nonMemberSteps work the same way.
   */
  @NonNull public final BackButtonBinding backButton;

  @NonNull public final RPTextView cancelTxt;

  @NonNull public final RPTextView closeTxt;

  @NonNull public final ImageView imageSearch;

  @NonNull public final DualImageBinding memberSteps;

  @NonNull public final ImageViewPairBinding nonMemberSteps;

  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final ConstraintLayout toolbarLayout;

  @NonNull public final ConstraintLayout stepperLayout;

  @NonNull public final RecyclerView stepRecyclerView;

  @NonNull public final RPTextView toolbarTitle;

  /**
   * Arguments come in the order ListScreenBinding expects, so the super call passes them straight
   * through; reordering either list would bind views to the wrong fields.
   */
  protected DotsToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backConstraint, BackButtonBinding backButton, RPTextView cancelTxt,
      RPTextView closeTxt, ImageView imageSearch, DualImageBinding memberSteps,
      ImageViewPairBinding nonMemberSteps, ConstraintLayout headerLayout,
      ConstraintLayout toolbarLayout, ConstraintLayout stepperLayout,
      RecyclerView stepRecyclerView, RPTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount, backConstraint, backButton, cancelTxt, closeTxt,
        imageSearch, memberSteps, nonMemberSteps, headerLayout, toolbarLayout, stepperLayout,
        stepRecyclerView, toolbarTitle);
    // These fields repeat what the superclass already holds, and both point at the same objects.
    this.backConstraint = backConstraint;
    this.backButton = backButton;
    this.cancelTxt = cancelTxt;
    this.closeTxt = closeTxt;
    this.imageSearch = imageSearch;
    this.memberSteps = memberSteps;
    this.nonMemberSteps = nonMemberSteps;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.stepperLayout = stepperLayout;
    this.stepRecyclerView = stepRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }
}
