/*
 * Binds a subheading layout made of a root ConstraintLayout and one text view, both passed to
 * ContainerBinding, which owns the rootLayout field whose tag this class clears. The constructor
 * maps the views, records itself on the root and calls invalidateAll. The rebind that follows only
 * clears the dirty flag, and setVariable accepts any id without storing it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class SubHeadingBinding extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // One id plus the root slot gives the array size of 2.
        sViewsWithIds.put(R.id.tvSubHeading, 1);
    }

    public SubHeadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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

    /**
     * Becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private SubHeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed up rather than kept here, unlike the other row bindings.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
        );
        // rootLayout is inherited, so it can be reached only here, after the superclass
        // constructor has run.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
