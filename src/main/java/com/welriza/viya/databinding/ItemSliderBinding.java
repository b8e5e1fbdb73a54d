/*
 * Wraps item_slider, a ConstraintLayout root with a slide image and a LinearLayout holding a
 * heading and a description text. The constructor stores the four views and the root from the
 * mapBindings array, clears the root's plain tag, records the binding on the root and calls
 * invalidateAll to schedule a bind. Text and image are not bound by expressions; executeBindings
 * only clears the dirty flag, so the views keep whatever a caller sets.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/** Binding of item_slider: a slide's picture with its heading and description. */
public class ItemSliderBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 line up with the field assignments in the constructor: image, text layout,
    // heading and description.
    sViewsWithIds.put(R.id.im_slider, 1);
    sViewsWithIds.put(R.id.txtLayout, 2);
    sViewsWithIds.put(R.id.headText, 3);
    sViewsWithIds.put(R.id.head_desc, 4);
  }

  @NonNull
  public final ImageView imSlider;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView headDesc;

  /**
   * The root, slot 0 of the array, kept so its plain tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemSliderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imSlider = (ImageView) bindings[1];
    this.txtLayout = (LinearLayout) bindings[2];
    this.headText = (TextView) bindings[3];
    this.headDesc = (TextView) bindings[4];
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
