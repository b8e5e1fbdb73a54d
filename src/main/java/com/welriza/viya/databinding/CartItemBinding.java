/*
 * Holds typed references to a cart row's views, found once by id when the binding is built, and
 * has no variables or observed data, so every bind only clears the dirty flags. Construction maps
 * the inflated tree into a 16-slot array, hands slots 1 to 15 to the superclass, keeps slot 0 as
 * the root and then schedules one rebind.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CartItemBinding extends ListItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings; slot 0 is taken by the root,
   * so the ids use slots 1 to 15.
   */
  private static final SparseIntArray sViewsWithIds;

  // Bit set of pending changes; -1 marks everything dirty until the first bind.
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_item_name, 1);
    sViewsWithIds.put(R.id.txt_item_price, 2);
    sViewsWithIds.put(R.id.img_delete_item, 3);
    sViewsWithIds.put(R.id.middleConstraint, 4);
    sViewsWithIds.put(R.id.lable_purchaseType, 5);
    sViewsWithIds.put(R.id.txt_purchaseType, 6);
    sViewsWithIds.put(R.id.lable_Amount, 7);
    sViewsWithIds.put(R.id.txt_amount, 8);
    sViewsWithIds.put(R.id.lable_Quantitiy, 9);
    sViewsWithIds.put(R.id.layoutQuantity, 10);
    sViewsWithIds.put(R.id.iv_minus, 11);
    sViewsWithIds.put(R.id.tv_quantity, 12);
    sViewsWithIds.put(R.id.iv_plus, 13);
    sViewsWithIds.put(R.id.lable_Total, 14);
    sViewsWithIds.put(R.id.txt_Total, 15);
  }

  public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots cover the root plus the fifteen id entries; an id index above 15 would fall
    // outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no LiveData or observable is ever registered, so onFieldChange has
    // nothing to mark dirty.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[13], (RPTextView) bindings[7], (RPTextView) bindings[5], (RPTextView) bindings[9], (RPTextView) bindings[14], (LinearLayout) bindings[10], (ConstraintLayout) bindings[4], (RPTextView) bindings[12], (RPTextView) bindings[8], (RPTextView) bindings[1], (RPTextView) bindings[2], (RPTextView) bindings[6], (RPTextView) bindings[15]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted, though none is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    }
  }
}
