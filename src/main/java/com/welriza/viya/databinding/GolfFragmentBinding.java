/*
 * Binds a tabbed golf screen that has no variables or observed fields of its own; its only job is
 * to host an included back-button binding. The constructor maps seven view slots and invalidates
 * itself, and later passes just clear the dirty bit and run the child binding. hasPendingBindings
 * reports true while either this binding or the child has work.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.wasl.viya.app.R;

public class GolfFragmentBinding extends TabbedLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootView;
    private final BackButtonBinding mBackButtonLayout;
    private long mDirtyFlags = -1L;
    static {
        // Seven slots, 0–6; the include lives inside slot 1, the RelativeLayout passed as
        // backButtonContainer, and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes( 1, new String[] { "back_button_layout"}, new int[] { 2}, new int[] { R.layout.back_button_layout});
        // The card, header image, tab layout and fragment container have no expressions, so they
        // are found by id in slots 3–6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.golf_tabs, 5);
        sViewsWithIds.put(R.id.golf_fragment_container, 6);
    }

    public GolfFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private GolfFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[1]
                , (CardView) bindings[3]
                , (FrameLayout) bindings[6]
                , (TabLayout) bindings[5]
                , (ImageView) bindings[4]
                );
        this.backButtonContainer.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        // Slot 2 holds the child binding created for the include, not a plain view.
        mBackButtonLayout = (BackButtonBinding) bindings[2];
        setContainedBinding(mBackButtonLayout);

        setRootTag(view);
        // The constructor call sets the single dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it marks that the child binding still needs a pass.
            mDirtyFlags = 0x1L;
        }
        mBackButtonLayout.invalidateAll();
        requestRebind();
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
        // This binding has no views of its own to update, so each pass only runs the back-button
        // binding's pending work.
        ViewDataBinding.executeBindingsOn(mBackButtonLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable id is accepted.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding pending too.
        if (mBackButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
