/*
 * Binds a tournament list item to its superclass fields: a root layout and six text views for
 * name, club, time, status, cost and points. No data is bound into them. mapBindings fills seven
 * slots from the id table, and the private constructor passes them to the superclass. dirtyFlags
 * only marks whether invalidateAll has run since the last executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TournamentItemBindingImpl extends InfoBarBinding {


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags =-1l;

    static {
        includes=null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTournamentName, 1);
        viewsWithIds.put(R.id.tvClubName, 2);
        viewsWithIds.put(R.id.tvTime, 3);
        viewsWithIds.put(R.id.tvStatus, 4);
        viewsWithIds.put(R.id.tvCost, 5);
        viewsWithIds.put(R.id.tvPoints, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags =1l;
        }
        requestRebind();
    }

    public TournamentItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Slot 0 is the root layout; tvTournamentName through tvPoints fill slots 1 to 6.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, includes, viewsWithIds));
    }

    private TournamentItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // Slots follow the superclass parameter order; for example tvClubName (slot 2) comes
        // before tvCost (slot 5), and tvTournamentName (slot 1) is last.
        super(paramDataBindingComponent, paramView, 0, (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[0], (RPTextView)paramArrayOfObject[2], (RPTextView)paramArrayOfObject[5], (RPTextView)paramArrayOfObject[6], (RPTextView)paramArrayOfObject[4], (RPTextView)paramArrayOfObject[3], (RPTextView)paramArrayOfObject[1]);
        // Clears the tag on the superclass's rootLayout field, since this class keeps no root
        // field.
        this.rootLayout.setTag(null);

        setRootTag(paramView);

        // Leaves dirtyFlags at 1, so the item reports pending work until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so field changes never occur.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
            // Nothing is bound; this only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it.
        return true;
    }
}
