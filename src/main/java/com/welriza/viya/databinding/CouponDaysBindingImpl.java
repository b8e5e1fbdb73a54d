/*
 * Builds the coupon days binding by having mapBindings place the inflated views in a three-slot
 * array, then passing them to the base constructor in its argument order. No variables are bound,
 * so the rebind cycle only sets mDirtyFlags in invalidateAll and clears it in executeBindings,
 * both under the object's lock.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CouponDaysBindingImpl extends CouponDaysBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor: bindings[1] is the heading and
    // bindings[2] the list, while slot 0 is the root.
    sViewsWithIds.put(R.id.coupon_applicable_day_head, 1);
    sViewsWithIds.put(R.id.applicable_day_recyclerview, 2);
  }

  public CouponDaysBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 covers the root slot plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without keeping the value.
    return true;
  }

  private CouponDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] goes to rootDayView, so the root is reached through that field rather than a
    // separate mboundView0.
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (RPTextView) bindings[1]
      , (LinearLayout) bindings[0]
      );
    this.mDirtyFlags = -1L;
    // Clears the tag on the root view before setRootTag stores this binding on it.
    this.rootDayView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1L and schedules a rebind.
    invalidateAll();
  }

}
