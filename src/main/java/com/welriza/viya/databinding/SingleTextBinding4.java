/*
 * Binds a layout whose inflation yields an array of root views and a single text view, with
 * nothing to observe. The text view fills the only binding slot and goes to EmptyStateBinding
 * together with the first root view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public class SingleTextBinding4 extends EmptyStateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no includes and no id map, mapBindings has no id to look up, so only one slot is
   * requested.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public SingleTextBinding4(@NonNull DataBindingComponent Component, @NonNull View[] root) {
    this(Component, root, ViewDataBinding.mapBindings(Component, root, 1, sIncludes, sViewsWithIds));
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

  private SingleTextBinding4(DataBindingComponent Component, View[] root, Object[] bindings) {
    // Only root[0] is given to the superclass as the binding root.
    super(Component, root[0], 0, (RPTextView) bindings[0]
        );
    this.textError.setTag(null);
    // The whole root array is tagged here, not only the view passed to the superclass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
