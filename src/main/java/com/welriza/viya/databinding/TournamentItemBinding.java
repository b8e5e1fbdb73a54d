/*
 * Wraps a ConstraintLayout row holding six RPTextViews and passes the root and the text views to
 * RootSixLabelBinding. mapBindings fills a seven-slot array, with the root in slot 0 and the
 * id-mapped views in slots 1 to 6. The binding has no variables or observed fields. invalidateAll
 * sets its one dirty bit, and executeBindings clears it without touching any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TournamentItemBinding extends RootSixLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTournamentName, 1);
        sViewsWithIds.put(R.id.tvClubName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvCost, 5);
        sViewsWithIds.put(R.id.tvPoints, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the single bit
     * 1.
     */
    private long mDirtyFlags = -1L;

    public TournamentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private TournamentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes first, then the text views in the superclass's parameter order 2, 5, 6, 4,
        // 3, 1, so tvClubName comes before tvTournamentName.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[1]
        );
        // this.root is the superclass field set from slot 0, not the View parameter of the same
        // name.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as handled without storing anything.
        return true;
    }
}
