/*
 * Binds a card made of a banner image, two name labels, a booking layout with a book-now label and
 * a progress bar to its superclass fields, with no data bound into them. mapBindings fills a
 * seven-slot array using the id table, and the private constructor casts each slot into the
 * superclass. dirtyFlags only records whether invalidateAll has run since the last
 * executeBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class GolfMemberBindingImpl extends ImageTextBinding4 {



    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 1.
     */
    private long dirtyFlags =-1l;

    static {
        includes=null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner, 1);
        viewsWithIds.put(R.id.courseNameTxt, 2);
        viewsWithIds.put(R.id.clubNameTxt, 3);
        viewsWithIds.put(R.id.memberBookLayout, 4);
        viewsWithIds.put(R.id.memberBookNow, 5);
        viewsWithIds.put(R.id.progressGolfMember, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public GolfMemberBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // Seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 are the ids put in the
        // static table.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, includes, viewsWithIds));
    }

    private GolfMemberBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // Slots follow the superclass parameter order, not slot order; for example clubNameTxt
        // (slot 3) is passed before courseNameTxt (slot 2).
        super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (RPTextView)paramArrayOfObject[3], (RPTextView)paramArrayOfObject[2], (androidx.constraintlayout.widget.ConstraintLayout)paramArrayOfObject[4], (RPTextView)paramArrayOfObject[5], (ProgressBar)paramArrayOfObject[6]);
        this.rootLayout = (LinearLayout)paramArrayOfObject[0];
        // Clears the tag mapBindings used to locate the root before setRootTag attaches this
        // binding to the view.
        this.rootLayout.setTag(null);

        setRootTag(paramView);

        // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it.
        return true;
    }
}
