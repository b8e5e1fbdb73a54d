/*
 * Binds a layout of a LinearLayout root with two text views, looked up by the ids listed in
 * sViewsWithIds. The public constructor gathers three views with mapBindings: the root at slot 0
 * and the texts at slots 1 and 2. The private constructor hands them to PeriodBindingBase. With no
 * variables, the dirty flag only records whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class PeriodToggleBinding extends PeriodBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // textView_monthly lands in slot 1 and textView_weekly in slot 2; the count of 3 given to
        // mapBindings must cover slot 2.
        sViewsWithIds.put(R.id.textView_monthly, 1);
        sViewsWithIds.put(R.id.textView_weekly, 2);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public PeriodToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PeriodToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both texts are RPTextView, so exchanging slots 1 and 2 here still compiles but binds
        // each text to the other's base field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        // Removes the tag on the root used while mapping, then registers this binding on the root
        // and schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind; 1 is the only bit this layout uses.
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
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is refused.
        return false;
    }
}
