/*
 * Builds the confirmation dialog binding from an inflated root. The public constructor has
 * mapBindings collect the views into an array by slot, and the private constructor casts each slot
 * into the base class's arguments. With no bound variables or observed fields, the cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets, tests and clears mDirtyFlags
 * under the object's lock.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the private constructor's indices
    // must match: R.id.btn_yes at 7 is read back as bindings[7].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.num_confirmation_text, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.progressDialogError, 4);
    sViewsWithIds.put(R.id.lin_lay_btn, 5);
    sViewsWithIds.put(R.id.btn_no, 6);
    sViewsWithIds.put(R.id.btn_yes, 7);
  }

  public ConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 8: slot 0 for the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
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
      // Binds nothing to the views; clearing the pending state is its whole effect.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RPTextView) bindings[6]
      , (RPTextView) bindings[7]
      , (LinearLayout) bindings[5]
      , (RPTextView) bindings[2]
      , (ProgressBar) bindings[4]
      , (RPTextView) bindings[3]
      , (RPTextView) bindings[1]
      );
    // Starts fully dirty. invalidateAll below then replaces this with 0x1L and requests a rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
