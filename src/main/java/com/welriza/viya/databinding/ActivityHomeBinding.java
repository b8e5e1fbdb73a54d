/*
 * Binds the home activity layout by mapping the root and the included navigation binding, then
 * pushing the cart model into that child whenever the model changes or the whole binding is
 * invalidated. The child's own pending bindings run on every pass.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.barcode.cart.CartViewModel;
import com.wasl.viya.app.R;

/**
 * Binds activity_home: the root holds navigation_content_layout (slot 1, naviagtionContent), which
 * gets the cart model passed on. Dirty bits: 0x1 model replaced, 0x2 full invalidate.
 */
public class ActivityHomeBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The include sits under slot 0, the root, and fills slot 1, so mapBindings below needs
        // two slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"navigation_content_layout"},
                new int[]{1},
                new int[]{R.layout.navigation_content_layout});
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HomeNavigationBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Once contained, the include's rebind requests go through this binding instead of being
        // scheduled on their own.
        setContainedBinding(this.naviagtionContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        naviagtionContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts too, so a caller checking before
        // executePendingBindings sees it.
        return naviagtionContent.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        naviagtionContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable CartViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 alone is enough for executeBindings to hand the new model on.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setModel arriving during the pass
            // sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the model bit and the full invalidate: flags of 0x2 after
        // invalidateAll still push the model.
        if ((dirtyFlags & 0x3L) != 0) {
            naviagtionContent.setViewModel(model);
        }
        // Runs whatever the flags are, so the include's own pending changes are applied.
        executeBindingsOn(naviagtionContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
