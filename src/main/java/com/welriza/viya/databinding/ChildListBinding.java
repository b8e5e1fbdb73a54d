/*
 * Binds a titled list layout, a text view over a RecyclerView inside a ConstraintLayout, to the
 * fields of RecyclerTitleBinding. The constructors map the views into a three-slot array, pass
 * slots 2 and 1 to the superclass and keep slot 0 as the root. With no variables, rebinding only
 * clears mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ChildListBinding extends RecyclerTitleBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // tvTitle lands in slot 1 and rvChild in slot 2; slot 0 holds the root, so two ids need
        // three slots.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.rvChild, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChildListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ChildListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the title from slot 1 to match the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; executeBindings sets it back to zero.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers see each variable as unknown to this layout.
        return false;
    }
}
