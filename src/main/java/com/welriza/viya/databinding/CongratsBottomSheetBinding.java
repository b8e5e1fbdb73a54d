/*
 * Binds a layout holding a card container and three text views that declares no variables, so each
 * binding pass only clears its dirty flag. The public constructor maps the inflated views into
 * five slots and passes them to TripleTextBinding4. The private constructor then clears the card's
 * tag and schedules the first pass with invalidateAll.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CongratsBottomSheetBinding extends TripleTextBinding4 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the layout root, which is why
   * mapBindings is asked for five slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraint_bottomsheet, 1);
    sViewsWithIds.put(R.id.congrats_text, 2);
    sViewsWithIds.put(R.id.congrats_subtext, 3);
    sViewsWithIds.put(R.id.congrats_second_subtext, 4);
  }

  private long mDirtyFlags = -1L;

  public CongratsBottomSheetBinding(@NonNull DataBindingComponent Component, @NonNull View root) {
    this(Component, root, ViewDataBinding.mapBindings(Component, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value is enough to mark the binding pending, because no bit is ever tested
      // individually.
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

  private CongratsBottomSheetBinding(DataBindingComponent Component, View root, Object[] bindings) {
    // The slots reach the superclass in the order 4, 3, 2, 1, 0. Changing that order would hand a
    // view to the wrong field or fail the cast.
    super(Component, root, 0, (RPTextView) bindings[4]
        , (RPTextView) bindings[3]
        , (RPTextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.card.setTag(null);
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
