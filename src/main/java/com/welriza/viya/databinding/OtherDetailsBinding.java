/*
 * Binds a details layout that has no variables. The constructor fills twelve slots through
 * mapBindings, passes eleven views to LinearGroupBinding, and keeps the root LinearLayout itself.
 * It then schedules a first rebind, whose only effect is clearing the dirty flag.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OtherDetailsBinding extends LinearGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11, with slot 0 left for the root, which is why mapBindings is
     * asked for 12 slots. Adding an id here means raising that count.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.other_details_head, 1);
        sViewsWithIds.put(R.id.lable_visits, 2);
        sViewsWithIds.put(R.id.tv_visits, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.ll_visits_layout, 5);
        sViewsWithIds.put(R.id.layout_monthly, 6);
        sViewsWithIds.put(R.id.tv_monthly, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.layout_weekly, 9);
        sViewsWithIds.put(R.id.lable_weekly, 10);
        sViewsWithIds.put(R.id.tv_weekly, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtherDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OtherDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: 2, 10, 6, 9, 5, 1, 7, 3,
        // 11, 4, 8. Slots 4 and 8 are plain Views; the rest are text views or LinearLayouts, as
        // cast.
        super(bindingComponent, root, 0
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a pending pass, and hasPendingBindings stays true from
                // here until executeBindings runs.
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
    /**
     * No local fields are registered, so no change is ever accepted.
     */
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
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
