/*
 * Binds a golf booking detail panel with course, date, club, player and hole texts, a non-member
 * layout and a recycler. mapBindings finds the root and seven views by id, and the constructor
 * passes all eight to the superclass, with the root as headerLayout. The views are exposed as
 * superclass fields; nothing is set on them here.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * This class has no variables and no observed objects. onFieldChange always returns false and
 * executeBindings() only clears the flags, so the dirty bit only records a pass since invalidateAll().
 */
public class GolfBookingDetailBinding extends RecyclerPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Ids take slots 1 to 7 after the root in slot 0, so the array size is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_nonmember_layout, 1);
        sViewsWithIds.put(R.id.course_name, 2);
        sViewsWithIds.put(R.id.date_time, 3);
        sViewsWithIds.put(R.id.txtClubName, 4);
        sViewsWithIds.put(R.id.players_count, 5);
        sViewsWithIds.put(R.id.holes_count, 6);
        sViewsWithIds.put(R.id.golf_recycler, 7);
    }

    private long mDirtyFlags;

    public GolfBookingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GolfBookingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange: it handles no field ids.
        super(bindingComponent, root, 0, (RPTextView) bindings[2], (RPTextView) bindings[3],
                (RecyclerView) bindings[7], (RPTextView) bindings[6], (RPTextView) bindings[5],
                (ConstraintLayout) bindings[0], (RPTextView) bindings[4], (ConstraintLayout) bindings[1]);
        // All bits are set until invalidateAll() below replaces them with 1.
        mDirtyFlags = -1L;
        // headerLayout is the root view, so this clears the root's tag.
        headerLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit.
                mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view value is bound.
            mDirtyFlags = 0;
        }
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
