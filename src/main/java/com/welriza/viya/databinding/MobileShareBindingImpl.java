/*
 * Builds the mobile share binding. The public constructor lets mapBindings collect the root and
 * the twelve id-mapped views into a 13-slot array. The private constructor casts each slot into
 * the base argument order, which differs from slot order, for example btnCancel is slot 10 and
 * btnShare slot 11. The root is a FrameLayout kept in mboundView0. Nothing is bound to variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags
 * under the object's lock.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class MobileShareBindingImpl extends MobileShareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    // Each slot number is read back at the same index, e.g. R.id.editTextMobile at 8 becomes
    // bindings[8] for the editTextMobile argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout2, 1);
    sViewsWithIds.put(R.id.textMobileNumber, 2);
    sViewsWithIds.put(R.id.mobile_continer, 3);
    sViewsWithIds.put(R.id.spinnerCountryFlag, 4);
    sViewsWithIds.put(R.id.textViewCounCode, 5);
    sViewsWithIds.put(R.id.img_drop_down, 6);
    sViewsWithIds.put(R.id.view3, 7);
    sViewsWithIds.put(R.id.editTextMobile, 8);
    sViewsWithIds.put(R.id.lin_lay_btn, 9);
    sViewsWithIds.put(R.id.btn_Cancel, 10);
    sViewsWithIds.put(R.id.btn_share, 11);
    sViewsWithIds.put(R.id.progressAccessShare, 12);
  }

  public MobileShareBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 13 is slot 0 for the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings sets the flags to
        // 0.
        mDirtyFlags = 0x2L;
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
      // Updates no views; clearing the flags is its whole effect.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private MobileShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RPTextView) bindings[10]
      , (RPTextView) bindings[11]
      , (RPEditText) bindings[8]
      , (ImageView) bindings[6]
      , (ConstraintLayout) bindings[1]
      , (RelativeLayout) bindings[9]
      , (ConstraintLayout) bindings[3]
      , (ProgressBar) bindings[12]
      , (ImageView) bindings[4]
      , (RPTextView) bindings[2]
      , (RPTextView) bindings[5]
      , (View) bindings[7]
      );
    // Starts with all bits set; invalidateAll at the end overwrites this with 0x2L.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag so that setRootTag can attach this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, reporting that this layout uses no variables.
    return false;
  }
}
