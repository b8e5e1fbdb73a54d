/*
 * Binds a layout rooted in a NestedScrollView, with an inner FrameLayout, a ViewPager, a dots
 * LinearLayout, two text views and two ConstraintLayouts, to PagerBinding's fields. The static
 * table maps seven ids to slots 2 to 8. Slots 0 and 1 are not in the table and are kept here as
 * mboundView0 and mboundView1. setViewModel and setVariable accept a value without storing it, so
 * executeBindings has nothing to apply and only clears the dirty bits.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OnboardingBindingImpl extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backbt_layout, 2);
        sViewsWithIds.put(R.id.header_parent_layout, 3);
        sViewsWithIds.put(R.id.image_root_layout, 4);
        sViewsWithIds.put(R.id.vp_slider, 5);
        sViewsWithIds.put(R.id.ll_dots, 6);
        sViewsWithIds.put(R.id.contentTitle, 7);
        sViewsWithIds.put(R.id.content_text, 8);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private long mDirtyFlags = -1L;

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 sizes the array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the order 2, 8, 7, 3, 4, 6, 5, which is PagerBinding's parameter order.
        // Slot 2 is passed as a plain View.
        super(bindingComponent, root, 0, (android.view.View) bindings[2], (com.welriza.viya.core.uiwidget.RPTextView) bindings[8], (com.welriza.viya.core.uiwidget.RPTextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.LinearLayout) bindings[6], (androidx.viewpager.widget.ViewPager) bindings[5]);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only checks whether the flags are nonzero, so 0x2 here acts the
            // same as 0x1 in the other bindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setViewModel(com.welriza.viya.account.viewmodel.PlaceholderViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
