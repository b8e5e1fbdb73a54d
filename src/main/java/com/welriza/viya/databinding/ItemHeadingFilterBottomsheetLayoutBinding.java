/*
 * Wraps item_heading_filter_bottomsheet_layout without keeping any view reference. mapBindings is
 * given no id table, so its one-slot array holds only the root. The constructor clears the root's
 * plain tag before attaching the binding and requesting a bind. With no variables, executeBindings
 * just resets the dirty flag.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_heading_filter_bottomsheet_layout, the heading row of a filter sheet: no view of it is looked up. */
public class ItemHeadingFilterBottomsheetLayoutBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private long mDirtyFlags = -1L;

  public ItemHeadingFilterBottomsheetLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 with a null id table means only the root is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
  }

  private ItemHeadingFilterBottomsheetLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
