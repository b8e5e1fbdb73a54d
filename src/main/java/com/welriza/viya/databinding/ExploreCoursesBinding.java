/*
 * Binds a layout of a container, a text view and a progress bar to the FooterBinding fields, with
 * no variables and no observed data. The public constructor maps the inflated views into a
 * three-slot array. The private constructor hands them to the superclass, clears the root's lookup
 * tag and calls invalidateAll, which schedules one rebind whose executeBindings only clears the
 * dirty flags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public class ExploreCoursesBinding extends FooterBinding {

    /**
     * No included layouts, so mapBindings resolves views only from this one view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by view id, and slot 0 is the root container.
        sViewsWithIds.put(com.wasl.viya.app.R.id.exploreCoursesTxt, 1);
        sViewsWithIds.put(com.wasl.viya.app.R.id.progressGolfExplore, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ExploreCoursesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ExploreCoursesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RPTextView) bindings[1], (ProgressBar) bindings[2]);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
