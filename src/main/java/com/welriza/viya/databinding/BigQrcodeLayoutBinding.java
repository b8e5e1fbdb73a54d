/*
 * Binds a layout handed over as an array of root views; it maps one view, the image, and has no
 * variables or expressions, so its dirty flag only records whether a pass is pending.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of big_qrcode_layout, whose one view is the check-in QR code image.
 */
public class BigQrcodeLayoutBinding extends ViewDataBinding {

  public final ImageView image;

  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks every root in the array and fills a single slot.
   */
  public BigQrcodeLayoutBinding(@NonNull DataBindingComponent component, @NonNull View[] root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
  }

  private BigQrcodeLayoutBinding(DataBindingComponent component, View[] root, Object[] bindings) {
    // The first root in the array serves as this binding's root view.
    super(component, root[0], 0);
    this.image = (ImageView) bindings[0];
    this.image.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so a call with any id reports false.
    return false;
  }
}
