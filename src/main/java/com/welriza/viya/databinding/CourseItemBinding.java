/*
 * Wraps a layout whose root is a ConstraintLayout and hands its RPTextView and LinearLayout to
 * TitleContainerTwoBinding. mapBindings fills a three-slot array: slot 0 is the root, and slots 1
 * and 2 come from the id map below. Nothing is observed and no values are set. invalidateAll only
 * marks the single dirty bit, and executeBindings only clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CourseItemBinding extends TitleContainerTwoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.courseName, 1);
        sViewsWithIds.put(R.id.dotTextLayout, 2);
    }

    public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 3 is the highest slot in sViewsWithIds plus one, which leaves slot 0 for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RPTextView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
