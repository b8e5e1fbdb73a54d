/*
 * Binds a list-row layout of one text view and one RecyclerView to its superclass fields, without
 * binding any data into them. mapBindings fills a slot array from the id table. The private
 * constructor casts those slots into the superclass. dirtyFlags only records whether invalidateAll
 * has run since the last executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class AvailableSlotsBindingImpl extends RecyclerTextBinding{


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1, so a new
     * binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags =-1l;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.slot_name_text, 1);
        viewsWithIds.put(R.id.available_slots_recyclerview, 2);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags =1l;
        }
        requestRebind();
    }

    public AvailableSlotsBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Three slots: slot 0 is the root layout, and slots 1 and 2 are filled from the id table
        // above.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includes, viewsWithIds));
    }

    private AvailableSlotsBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (androidx.recyclerview.widget.RecyclerView)paramArrayOfObject[2], (RPTextView)paramArrayOfObject[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[0];
        // Clears the tag mapBindings used to find the root; setRootTag then marks the view so the
        // binding can be looked up from it.
        this.rootLayout.setTag(null);

        setRootTag(paramView);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so nothing is observed and no
        // change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized(this) {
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
