/*
 * Wraps an inflated back-bar layout that has no variables and no observed data. The public
 * constructor maps three view slots from the root and passes them to the private one, which hands
 * them to BackButtonBinding, clears the container's tag and marks the binding dirty. A binding
 * pass only sets and clears one dirty bit, so hasPendingBindings is true from invalidateAll until
 * the next executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class BackBarBinding extends BackButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backImage, 1);
        viewsWithIds.put(R.id.back_text, 2);
    }
    // bit set of bindings that still have to run
    private long dirtyFlags = -1;

    public BackBarBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 becomes backContainer; slots 1 and 2 are the backImage and back_text ids
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
            synchronized(this) {
                    dirtyFlags = 0x0L;
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation (the 0 passed to super), so no change can mark
        // this binding dirty.
        return false;
    }
    private BackBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (RPTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.backContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }
}
