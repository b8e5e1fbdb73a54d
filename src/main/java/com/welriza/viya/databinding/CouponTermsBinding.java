/*
 * Binds a layout that has no variables and no observed data. The constructor casts the six mapped
 * views to their types and hands them to the base class, after which there is nothing left to
 * update. invalidateAll and executeBindings only set and clear one dirty bit, which keeps
 * hasPendingBindings accurate. setFragment stores the fragment in mFragment.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CouponTermsBinding extends GridListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // There are no included layouts. Slot 0 is absent from this map, so mapBindings fills it
        // from the layout's binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_rectangle, 1);
        sViewsWithIds.put(R.id.tittleTermsCondition, 2);
        sViewsWithIds.put(R.id.coupon_recycle, 3);
        sViewsWithIds.put(R.id.term_recycle, 4);
        sViewsWithIds.put(R.id.text_error, 5);
    }

    public CouponTermsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private CouponTermsBinding(DataBindingComponent component, View view, Object[] objects) {
        // Zero local observable fields are reserved; in line with this, onFieldChange returns
        // false for any input.
        super(component, view, 0,
                (RecyclerView) objects[3],
                (RelativeLayout) objects[0],
                (RecyclerView) objects[4],
                (RPTextView) objects[5],
                (RPTextView) objects[2],
                (ImageView) objects[1]);
        // Every bit starts set, but invalidateAll below narrows this to bit 1.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to find this view.
        this.emptyLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 stands for the one full bind; executeBindings has nothing to push
            // and only clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public void setFragment(androidx.fragment.app.Fragment fragment) {
        this.mFragment = fragment;
    }
}
