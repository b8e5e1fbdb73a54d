/*
 * Holds a tournament card's views and three included layouts, with no variables of its own.
 * Changes reported by the includes arrive through onFieldChange and set a dirty bit, while
 * invalidateAll, setLifecycleOwner, executeBindings and hasPendingBindings each pass along to
 * memberSteps, nonMemberSteps and backButton. A bind clears this binding's flags and then executes
 * each include, so the card's own views are never written here.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TournamentBinding extends DotsToolbarLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CardView mboundView0;

  // Bit set of pending changes; -1 marks everything dirty until the first bind.
  private long mDirtyFlags = -1L;

  static {
    // Each setIncludes call maps a host view index to the slot of one included layout: host 1
    // holds slot 4, host 2 slot 5 and host 3 slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"member_tournament_steps"}, new int[] {4}, new int[] {R.layout.member_tournament_steps});
    sIncludes.setIncludes(2, new String[] {"non_member_tournament_steps"}, new int[] {5}, new int[] {R.layout.non_member_tournament_steps});
    sIncludes.setIncludes(3, new String[] {"back_button_layout"}, new int[] {6}, new int[] {R.layout.back_button_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_title, 7);
    sViewsWithIds.put(R.id.stepLayout, 8);
    sViewsWithIds.put(R.id.stepRecyclerview, 9);
    sViewsWithIds.put(R.id.close_txt, 10);
    sViewsWithIds.put(R.id.image_search, 11);
    sViewsWithIds.put(R.id.cancel_txt, 12);
  }

  public TournamentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields stand for the three includes; onFieldChange maps slot 0 to bit 0x1,
    // slot 1 to 0x2 and slot 2 to 0x4.
    super(bindingComponent, root, 3, (ConstraintLayout) bindings[3], (BackButtonBinding) bindings[6], (RPTextView) bindings[12], (RPTextView) bindings[10], (ImageView) bindings[11], (DualImageBinding) bindings[4], (ImageViewPairBinding) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (RecyclerView) bindings[9], (RPTextView) bindings[7]);
    this.toolbarLayout.setTag(null);
    // Contained bindings route their rebind requests through this binding.
    setContainedBinding(this.backButton);
    setContainedBinding(this.memberSteps);
    setContainedBinding(this.nonMemberSteps);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.headerLayout.setTag(null);
    this.backConstraint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only fieldId 0, a change of the whole included binding, sets a bit; other ids return false and
   * leave the flags alone.
   */
  private boolean onChangeBackButton(ImageViewPairBinding imageViewPairBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeMemberSteps(BackButtonBinding backButtonBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeNonMemberSteps(DualImageBinding dualImageBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit, above the three include bits; each include is invalidated as
      // well so its own views are rebound.
      this.mDirtyFlags = 0x8L;
    }
    this.memberSteps.invalidateAll();
    this.nonMemberSteps.invalidateAll();
    this.backButton.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
      case 2:
      return onChangeNonMemberSteps((DualImageBinding)object, fieldId);
      case 1:
      return onChangeMemberSteps((BackButtonBinding)object, fieldId);
      // Case 0 falls through to the return below, so slot 0 is handled by onChangeBackButton.
      case 0:
    } 
    return onChangeBackButton((ImageViewPairBinding)object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.memberSteps.setLifecycleOwner(lifecycleOwner);
    this.nonMemberSteps.setLifecycleOwner(lifecycleOwner);
    this.backButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared without being read, because no view of this binding depends on them;
      // only the includes have work to do.
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.memberSteps);
    executeBindingsOn(this.nonMemberSteps);
    executeBindingsOn(this.backButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Any include with pending work makes the whole card report pending, checked in the same order
    // the includes are executed.
    if (this.memberSteps.hasPendingBindings())
      return true;
    if (this.nonMemberSteps.hasPendingBindings())
      return true;
    if (this.backButton.hasPendingBindings())
      return true;
    return false;
  }
}
