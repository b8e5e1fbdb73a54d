/*
 * Holds the views of a club bottom-sheet layout that has no variables, observed values or included
 * layouts. mapBindings fills 12 slots, with slot 0 as the root and slots 1 to 11 found by id.
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test one dirty bit,
 * and setVariable accepts no id.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ClubBottomSheetBindingImpl extends ActionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint_bottomsheet, 1);
        sViewsWithIds.put(R.id.imgClub, 2);
        sViewsWithIds.put(R.id.apply_btn, 3);
        sViewsWithIds.put(R.id.txtClubDetail, 4);
        sViewsWithIds.put(R.id.ivDirection, 5);
        sViewsWithIds.put(R.id.txt_directions, 6);
        sViewsWithIds.put(R.id.ivWebsite, 7);
        sViewsWithIds.put(R.id.txt_website, 8);
        sViewsWithIds.put(R.id.ivCall, 9);
        sViewsWithIds.put(R.id.txt_call, 10);
        sViewsWithIds.put(R.id.txtClubName, 11);
    }

    /**
     * All bits are set at start, so a bind is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ClubBottomSheetBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set after construction.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Nothing is observed (0 local fields in the super call), so no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0L) {
                return true;
            }
        }
        return false;
    }

    private ClubBottomSheetBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 0 observed fields. Each slot, including root slot 0, is cast to the view type that the
        // superclass constructor expects.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
        );
        // Clears the mapping marker tag, stores this binding on root, and marks it dirty for the
        // first pass.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, because this layout declares no variables.
        return false;
    }
}
