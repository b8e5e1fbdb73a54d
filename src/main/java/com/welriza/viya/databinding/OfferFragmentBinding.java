/*
 * Binds a layout made of a root, an image, a nested scroll view, a recycler view and an RPButton;
 * none of them take bound values. The public constructor calls mapBindings to gather five views
 * into an array, with the root at slot 0 and the id'd views at the slots listed in sViewsWithIds.
 * The private constructor casts them and hands them to OfferBindingBase. mDirtyFlags tracks
 * whether a rebind is pending: invalidateAll sets it and schedules a rebind, and executeBindings
 * only clears it, since the layout has no variables.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class OfferFragmentBinding extends OfferBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is paired with the array slot its view lands in. The count of 5 passed to
        // mapBindings must exceed the largest slot, 4, because slot 0 is taken by the root.
        sViewsWithIds.put(R.id.top_rectangle, 1);
        sViewsWithIds.put(R.id.offerNestedScroll, 2);
        sViewsWithIds.put(R.id.bottomsheet_recycle, 3);
        sViewsWithIds.put(R.id.apply_btn, 4);
    }
    /**
     * Starts at -1 with all bits set, so the binding reports pending work even before the
     * constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public OfferFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfferFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 4, apply_btn, goes
        // first as an RPButton, and slot 0, the root, goes fourth as a CoordinatorLayout. A view
        // of another class in a slot fails the cast at inflation.
        super(bindingComponent, root, 0
            , (com.welriza.viya.core.uiwidget.RPButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag on rootLayout that identified the root for mapBindings. setRootTag then
        // links the root view to this binding, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is read and written under this binding's lock, so a set here and a
                // reset in executeBindings never interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
