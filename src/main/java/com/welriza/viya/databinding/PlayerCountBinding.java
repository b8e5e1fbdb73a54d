/*
 * Binds a player-count row. The constructor collects the root ConstraintLayout and four id-tagged
 * text views, passes the texts to QuadTextBinding2 and keeps the root. Nothing is observed or
 * bound, so a rebind pass only resets dirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerCountBinding extends QuadTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Each id maps to its slot in the mapBindings array. Slot 0 is the root, so four ids need
        // 5 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtPlayerCount, 1);
        viewsWithIds.put(R.id.txtPlayerName, 2);
        viewsWithIds.put(R.id.txtPlayerType, 3);
        viewsWithIds.put(R.id.txtPlayerPrice, 4);
    }

    public PlayerCountBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    private PlayerCountBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The slots go up in the order 1, 2, 4, 3, so slot 4 is passed before slot 3.
        super(component, view, 0, (RPTextView) objArr[1], (RPTextView) objArr[2], (RPTextView) objArr[4], (RPTextView) objArr[3]);
        // Replaced at once by the 1 that invalidateAll writes.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a pass, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: this binding accepts no variables.
        return false;
    }
}
