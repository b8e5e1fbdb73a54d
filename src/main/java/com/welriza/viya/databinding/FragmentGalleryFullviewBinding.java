/*
 * Binds the full-view gallery layout: a ViewPager plus a toolbar include held by the superclass.
 * It has no expressions, so each pass clears the dirty flag and rebinds the toolbar include.
 * Invalidation, pending checks and the lifecycle owner are passed through to that include.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.outlet.result.HeaderViewModel;
import com.wasl.viya.app.R;

/**
 * fragment_gallery_fullview: the toolbar include and the pager. No bound expressions; the view
 * model passed in is not read.
 */
public class FragmentGalleryFullviewBinding extends ViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the pager looked up by id and 2 the toolbar_layout
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_slider, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentGalleryFullviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGalleryFullviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the include and the pager fill the superclass fields.
        super(bindingComponent, root, 1, (SettingsBinding2) bindings[2], (ViewPager) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Makes toobarContainer a child of this binding so its bindings run in this binding's
        // passes.
        setContainedBinding(this.toobarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set, marking a full pass as due.
            mDirtyFlags = 0x2L;
        }
        toobarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toobarContainer.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toobarContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing is stored or marked dirty, so calling this never triggers a rebind.
     */
    @Override
    public void setPagerViewModel(@Nullable HeaderViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the toolbar include has bindings to run.
        executeBindingsOn(toobarContainer);
    }
}
