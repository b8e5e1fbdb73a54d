/*
 * Binds a pass row, an image and a text view inside a LinearLayout, to the fields of
 * ImageTextRowBinding. The constructors map the views into a three-slot array, hand slots 1 and 2
 * to the superclass, keep slot 0 as the root and mark the binding dirty. With no variables,
 * executeBindings only clears mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class PassItemBinding extends ImageTextRowBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // img_check lands in slot 1 and tvPassName in slot 2; slot 0 holds the root.
        viewIdMap.put(R.id.img_check, 1);
        viewIdMap.put(R.id.tvPassName, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PassItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside this(...) because the superclass constructor must come first and
        // already needs the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private PassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        // Slot 0 must hold a LinearLayout, or the cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers have run by now, so this 0x1 replaces the all-ones start
                // value.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
