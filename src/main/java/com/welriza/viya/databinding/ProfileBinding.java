package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ProfileViewModel;
import com.tt.util.circleImage.CircleImageView;

/**
 * Abstract view holder for the profile screen. It carries one layout variable, mProfile, set
 * through setProfile.
 */
public abstract class ProfileBinding extends ViewDataBinding {

  public final RPTextView nameText;

  public final RPTextView memberIdText;

  public final ConstraintLayout avatarLayout;

  public final ImageView editImage;

  public final RPTextView cityText;

  public final RPTextView countryText;

  public final RPTextView dobText;

  public final RPTextView genderText;

  public final SingleTextBinding3 emptyState;

  public final RPTextView addressText;

  public final RPTextView zipText;

  public final RPTextView stateText;

  public final RPTextView statusText;

  public final RPTextView phoneText;

  public final RPTextView mailText;

  public final CircleImageView avatarImage;

  public final RPTextView balanceText;

  public final RPTextView pointsText;

  public final RPTextView tierText;

  public final RPTextView expiryText;

  public final RPTextView rewardText;

  public final ConstraintLayout actionLayout;

  public final RPTextView logoutText;

  public final RPTextView upgradeText;

  public final ConstraintLayout settingsLayout;

  public final ProgressBar loadingBar;

  public final RPTextView retryText;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout sideLayout;

  public final RPTextView infoText;

  public final RPTextView detailText;

  public final RPTextView summaryText;

  public final ConstraintLayout cardLayout;

  public final RecyclerView cardRecyclerView;

  public final RecyclerView historyRecyclerView;

  public final RPTextView noteText;

  public final ShimmerFrameLayout shimmerLayout;

  public final RPTextView footerText;

  /**
   * Backing field for the profile variable. It is written through setProfile in a subclass.
   */
  protected ProfileViewModel mProfile;

  /**
   * The order of arguments is the contract with the subclass. Several arguments share a type, so a
   * swap compiles silently. Not every argument has a matching field, so stored fields must be read
   * by the assignments below, not by the parameter list.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, ConstraintLayout header, RPTextView nameText, RPTextView memberIdText,
      ConstraintLayout avatarLayout, ImageView editImage, RPTextView cityText,
      RPTextView countryText, RPTextView dobText, RPTextView genderText,
      SingleTextBinding3 emptyState, RPEditText nameEditText, RPTextView addressText,
      RPTextView zipText, RPTextView stateText, RPTextView statusText,
      RPTextView phoneText, RPTextView mailText, ConstraintLayout linearLayout,
      CircleImageView avatarImage, RPTextView balanceText, RPTextView pointsText,
      RPTextView tierText, RPTextView expiryText, RPTextView rewardText, RPTextView levelText,
      ConstraintLayout actionLayout, RPTextView cardText, ConstraintLayout footerLayout,
      RPTextView logoutText, RPTextView emailText, RPTextView upgradeText,
      ConstraintLayout settingsLayout, RPTextView websiteText, ProgressBar loadingBar,
      RPTextView retryText, RPTextView captionText, ConstraintLayout bottomLayout,
      ConstraintLayout contentLayout, RPTextView infoText, RPTextView detailText,
      RPTextView summaryText, RPTextView hintText, ConstraintLayout membershipCardLayout,
      RecyclerView orderRecyclerView, RecyclerView pointsRecyclerView, RPTextView noteText,
      ShimmerFrameLayout shimmerLayout, RPTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.memberIdText = memberIdText;
    this.avatarLayout = avatarLayout;
    this.editImage = editImage;
    this.cityText = cityText;
    this.countryText = countryText;
    this.dobText = dobText;
    this.genderText = genderText;
    this.emptyState = emptyState;
    this.addressText = addressText;
    this.zipText = zipText;
    this.stateText = stateText;
    this.statusText = statusText;
    this.phoneText = phoneText;
    this.mailText = mailText;
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.pointsText = pointsText;
    this.tierText = tierText;
    this.expiryText = expiryText;
    this.rewardText = rewardText;
    this.actionLayout = actionLayout;
    this.logoutText = logoutText;
    this.upgradeText = upgradeText;
    this.settingsLayout = settingsLayout;
    this.loadingBar = loadingBar;
    this.retryText = retryText;
    this.bottomLayout = bottomLayout;
    // The sideLayout field holds the contentLayout argument, not the header or linearLayout
    // arguments.
    this.sideLayout = contentLayout;
    this.infoText = infoText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    // The cardLayout field holds membershipCardLayout.
    this.cardLayout = membershipCardLayout;
    // The cardRecyclerView field holds the orderRecyclerView argument.
    this.cardRecyclerView = orderRecyclerView;
    // The historyRecyclerView field holds the pointsRecyclerView argument. Keep this pairing in
    // mind when attaching adapters.
    this.historyRecyclerView = pointsRecyclerView;
    this.noteText = noteText;
    this.shimmerLayout = shimmerLayout;
    this.footerText = footerText;
  }

  /**
   * The subclass implements this to store the value in mProfile.
   */
  public abstract void setProfile(ProfileViewModel profile);
}
