/*
 * Holds the views of a profile-photo dialog layout with no variables, observed values or included
 * layouts. mapBindings fills 10 slots, with slot 0 as the root ConstraintLayout and slots 1 to 9
 * found by id. The dirty-flag methods only set, clear and test one bit, and setVariable refuses
 * every id.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ProfilePhotoDialogBindingImpl extends ToolbarActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.change_profile_picture_txt, 1);
        sViewsWithIds.put(R.id.image_linear, 2);
        sViewsWithIds.put(R.id.gallery_linear, 3);
        sViewsWithIds.put(R.id.gallery_img, 4);
        sViewsWithIds.put(R.id.camera_linear, 5);
        sViewsWithIds.put(R.id.camera_img, 6);
        sViewsWithIds.put(R.id.remove_photo_linear, 7);
        sViewsWithIds.put(R.id.remove_photo_img, 8);
        sViewsWithIds.put(R.id.txt_cancel, 9);
    }

    /**
     * All bits are set at start, so a bind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfilePhotoDialogBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
        // Nothing is observed (0 local fields in the super call), so every change is ignored.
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

    private ProfilePhotoDialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 0 observed fields. Each slot is cast to the type that the superclass constructor
        // expects, and root slot 0 is among them.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
        );
        // Clears the mapping marker tag, attaches this binding to root, and marks it dirty for the
        // first pass.
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
