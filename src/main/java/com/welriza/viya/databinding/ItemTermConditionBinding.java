/*
 * Wraps item_term_condition, a LinearLayout root with a title text, a progress bar and a WebView,
 * which the constructor passes to TermConditionBinding in that order. It then clears the root's
 * plain tag, stores the binding on the root and calls invalidateAll, which sets the dirty flag and
 * schedules a bind. executeBindings only clears that flag, as the layout binds no values.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Holds no variable state; besides the root, the only per-instance data is the dirty flag.
 */
public class ItemTermConditionBinding extends TermConditionBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers match the constructor casts: 1 to RPTextView, 2 to ProgressBar and 3 to
    // WebView.
    sViewsWithIds.put(R.id.txt_terms_title, 1);
    sViewsWithIds.put(R.id.progress_iterm_terms, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemTermConditionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTermConditionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RPTextView) bindings[1], (ProgressBar) bindings[2], (WebView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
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
