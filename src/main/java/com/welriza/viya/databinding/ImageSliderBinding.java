/*
 * Binds a scrolling slider layout that has no bound values. The constructor locates the
 * NestedScrollView root, an inner FrameLayout and seven id-mapped views through mapBindings, hands
 * the seven to ViewPagerScreenBinding, and schedules a first rebind. invalidateAll sets the dirty
 * flag and executeBindings clears it; the view model is never read.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.outlet.result.HeaderViewModel;
import com.wasl.viya.app.R;

public class ImageSliderBinding extends ViewPagerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 8. Slot 0 is the root and slot 1 the FrameLayout, neither of which is
     * in this map, so nine slots are requested from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backbt_layout, 2);
        sViewsWithIds.put(R.id.header_parent_layout, 3);
        sViewsWithIds.put(R.id.image_root_layout, 4);
        sViewsWithIds.put(R.id.vp_slider, 5);
        sViewsWithIds.put(R.id.ll_dots, 6);
        sViewsWithIds.put(R.id.contentTitle, 7);
        sViewsWithIds.put(R.id.content_text, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ImageSliderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImageSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by parameter position, not slot order: slot 2 first, then 8,
        // 7, 3, 4, 6 and 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The FrameLayout is kept privately rather than passed on, and its tag is cleared like the
        // root's.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable HeaderViewModel viewModel) {
        // nothing in this layout is bound to the view model
    }

    /**
     * Returns false for every id, so a view model cannot be supplied through the generic variable
     * path either.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view receives a value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
