/*
 * Binds the booking list row: mapBindings finds the root layout and seven views by id, and the
 * private constructor passes them to the superclass in its parameter order, then schedules a first
 * pass. After that, the rebind cycle only sets and clears a single dirty bit.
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
 * This class has no variables and no observed objects. onFieldChange always returns false and executeBindings only clears
 * the flags, so the single dirty bit only records whether a pass has run since invalidateAll().
 */
public class BookingItemBinding2 extends RecyclerTextBinding2 {

    /**
     * Null because the layout has no include tags, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven ids
     * take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCourse, 1);
        sViewsWithIds.put(R.id.tvClub, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvPlayers, 5);
        sViewsWithIds.put(R.id.tvHoles, 6);
        sViewsWithIds.put(R.id.rvPlayersList, 7);
    }

    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public BookingItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size of 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BookingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. Each slot is cast to the type
        // the superclass expects in that position; for example, slot 7 (rvPlayersList) becomes the
        // RecyclerView argument.
        super(bindingComponent, root, 0, (RecyclerView) bindings[7], (RPTextView) bindings[2],
                (RPTextView) bindings[1], (RPTextView) bindings[6], (RPTextView) bindings[5],
                (RPTextView) bindings[4], (RPTextView) bindings[3]);
        // All bits are set until the invalidateAll() call below replaces them with the single bit.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses.
                mDirtyFlags = 1;
        }
        // Schedules executeBindings() rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll() until the next executeBindings() clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
