/*
 * Binds a layout with a LinearLayout root to four child views found by view ID, and tracks only
 * whether a rebind is pending. The public constructor resolves the views with mapBindings and
 * passes the result to the private constructor. That constructor hands the views to the
 * superclass, tags the root and calls invalidateAll. No variables or observable fields are
 * handled, so executeBindings only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class AccessPassBinding extends AccessPassBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll narrows it to 1, executeBindings resets it to 0,
     * and hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shared_user_name_text, 1);
        sViewsWithIds.put(R.id.accesspass_data_layout, 2);
        sViewsWithIds.put(R.id.accesspass_month_text, 3);
        sViewsWithIds.put(R.id.accesspass_week_text, 4);
    }

    public AccessPassBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array size 5 is one more than the largest slot in sViewsWithIds (4), because slot 0
        // holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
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
            return mDirtyFlags != 0L;
        }
    }

    private AccessPassBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Views are passed in the superclass's parameter order, which is slots 2, 3, 4, 1 rather
        // than slot order. If a slot number in the static block changes, the matching index here
        // must change too.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RPTextView) bindings[3], (RPTextView) bindings[4], (RPTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }
}
