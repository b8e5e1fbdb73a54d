/*
 * Concrete binding for a layout whose root ConstraintLayout holds a TabLayout. It has no variables
 * and no observed fields, so a binding pass only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.wasl.viya.app.R;

public class TabLayoutBinding extends TabBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The TabLayout is found by id into slot 1 of a two-slot array; slot 0 is cast to the
    // ConstraintLayout kept in mboundView0.
    sViewsWithIds.put(R.id.tabLayout, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so hasPendingBindings reports true until the first pass clears it.
   */
  private long mDirtyFlags = -1;

  public TabLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange has no cases and always returns false.
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings matched, so the root view is not picked up again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because executeBindings checks none and only resets the value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply; resetting the flag is what makes hasPendingBindings
    // return false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }
}
