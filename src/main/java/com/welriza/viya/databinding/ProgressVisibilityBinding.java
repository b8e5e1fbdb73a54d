/*
 * Concrete binding that keeps a ProgressBar's visibility in step with an Integer LiveData on a
 * RewardsViewModel. Setting the item or invalidating sets dirty bits and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, moves the LiveData observer to
 * the current item's LiveData, and applies its value. When that LiveData changes, onFieldChange
 * passes the event to onVisibilityChanged, which marks the binding dirty so the next pass reads
 * the value again.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welriza.viya.auth.RewardsViewModel;
import com.wasl.viya.app.R;

/**
 * Binds a basket item's progressVisibility LiveData to progressHoriz's visibility. Dirty bits: 0x1
 * means the LiveData value changed, 0x2 means a new item was set, 0x4 means a full invalidate. Any
 * of them (mask 0x7) triggers a rebind.
 */
public class ProgressVisibilityBinding extends BasketItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.viya is resolved by id into slot 2 of the array that mapBindings fills, and the
    // constructor casts that slot to ImageView.
    sViewsWithIds.put(R.id.viya, 2);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ProgressVisibilityBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the size of the bindings array: slots 0 and 1 are cast to ConstraintLayout and
    // ProgressBar, and slot 2 is the id-mapped ImageView.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProgressVisibilityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, matching the single LiveData that executeBindings registers
    // under id 0.
    super(bindingComponent, root, 1,
        (ConstraintLayout) bindings[0],
        (ProgressBar) bindings[1],
        (ImageView) bindings[2]);
    // Clears the tags that mapBindings used to find these views, so they are not matched again.
    this.btnRemove.setTag(null);
    this.progressHoriz.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing any earlier bits; 0x4 alone already passes the 0x7 mask
      // in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until a binding pass has cleared every bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only local field 0, the visibility LiveData, is observed; any other id returns false and
        // causes no rebind.
        return onVisibilityChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking the bits and clearing them under one lock means a change that arrives during this
      // pass sets fresh bits for the next one instead of being lost.
      mDirtyFlags = 0;
    }
    Integer visibilityIntegerOptional = null;
    int visibilityCode = 0;
    RewardsViewModel item = this.viewModel;
    LiveData<Integer> visibilityLiveData = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (item != null) {
        visibilityLiveData = item.progressVisibility;
      }
      // Registering under local id 0 moves the observer to the current LiveData, or removes it
      // when there is no item. This keeps case 0 of onFieldChange tied to the item now bound.
      updateLiveDataRegistration(0, visibilityLiveData);
      visibilityIntegerOptional = (visibilityLiveData != null) ? visibilityLiveData.getValue()
          : null;
      // safeUnbox turns null into 0, which is View.VISIBLE. With no item, or a LiveData holding no
      // value, the bar is shown; a value of 8 (View.GONE) hides it.
      visibilityCode = safeUnbox(visibilityIntegerOptional);
    } else {
      visibilityIntegerOptional = null;
      visibilityCode = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.progressHoriz.setVisibility(visibilityCode);
    }
  }

  /**
   * Listener for visibility
   */
  private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<Integer> visibility, int fieldId) {
    // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule a
    // rebind, and any other fieldId is ignored.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setBasketItem(RewardsViewModel item) {
    // The item is stored before the 0x2 bit is set, so the rebind requested below reads the new
    // item.
    this.viewModel = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item can be set only through setBasketItem, not
        // through the generic variable path.
        return false;
    }
}
