/*
 * Binds a player-handicap row. mapBindings finds the root and three text views by id, and the
 * texts go to TripleTextBinding2 in reverse slot order. Nothing is observed, so invalidateAll
 * marks a pass as due and executeBindings only clears that mark.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerHandicapBinding extends TripleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // The ids take slots 1 to 3 after the root in slot 0, and the 4 passed to mapBindings is
        // that total.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtYou, 1);
        viewsWithIds.put(R.id.tvName, 2);
        viewsWithIds.put(R.id.tvHandicap, 3);
    }

    public PlayerHandicapBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private PlayerHandicapBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (RPTextView) objArr[3], (RPTextView) objArr[2], (RPTextView) objArr[1]);
        // invalidateAll below overwrites this with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between invalidateAll and the next executeBindings.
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
        // Accepts any id by returning true but keeps nothing.
        return true;
    }
}
