/*
 * Binds a layout holding a ViewPager, a LinearLayout and two text views that declares no variables
 * or observed fields. The public constructor maps the views into five slots, and the private
 * constructor passes four of them to TabbedPagerBinding. It keeps the root ConstraintLayout in
 * this class and triggers a first binding pass that only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class OnboardingBinding extends TabbedPagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids vp_slider, ll_dots, skip_txt and bt_next land in slots 1 to 4; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vp_slider, 1);
    sViewsWithIds.put(R.id.ll_dots, 2);
    sViewsWithIds.put(R.id.skip_txt, 3);
    sViewsWithIds.put(R.id.bt_next, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public OnboardingBinding(@NonNull DataBindingComponent Component, @NonNull View root) {
    this(Component, root, ViewDataBinding.mapBindings(Component, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  private OnboardingBinding(DataBindingComponent Component, View root, Object[] bindings) {
    // The slots go up in the order 4, 2, 3, 1, matching the superclass parameter types RPTextView,
    // LinearLayout, RPTextView, ViewPager.
    super(Component, root, 0, (RPTextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (RPTextView) bindings[3]
        , (ViewPager) bindings[1]
        );
    // The root slot is not handed to the superclass, so this class keeps it. Its tag is cleared
    // once the view has been mapped.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells callers that this layout declares no variables.
        return false;
    }
}
