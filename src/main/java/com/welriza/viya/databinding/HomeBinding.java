/*
 * Binds a home screen of six views. The constructor maps the view tree using the five ids in the
 * table plus the root, and passes all six views to HomeNavigationBinding in the order that
 * constructor takes them. It then clears the inherited imageContainer's tag, records itself on the
 * root and starts with a pending rebind. setViewModel and setVariable accept input but store
 * nothing, so the rebind pass only resets the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class HomeBinding extends HomeNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 5 and the root fills slot 0, which gives the array size of 6
        // used below.
        sViewsWithIds.put(R.id.home_container, 1);
        sViewsWithIds.put(R.id.navigation_parent_layout, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.imageContainer, 4);
        sViewsWithIds.put(R.id.fab_home_button, 5);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value marks a rebind as pending, and executeBindings sets it back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwritten with 2 by the constructor's invalidateAll call, because field initializers run
     * before the constructor body.
     */
    private long mDirtyFlags = -1L;

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: bottom navigation (3), floating button (5),
        // coordinator (1), root (0), image container (4), then navigation parent (2).
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        // imageContainer is inherited and can be touched only after the superclass constructor
        // returns.
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The given CartViewModel is neither stored nor bound.
     */
    @Override
    public void setViewModel(@Nullable com.welriza.viya.barcode.cart.CartViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without keeping the value.
        return true;
    }
}
