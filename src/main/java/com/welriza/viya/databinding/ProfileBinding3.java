/*
 * Binds a profile list screen, with a toolbar include and an error include, to a
 * ProfileViewModel's loadingEvents and errorEvents. A change to either LiveData sets its bit in
 * dirtyFlags. executeBindings then re-reads that value and applies it as the visibility of
 * container or selectProfileRecycler. The two includes share this binding's lifecycle owner, are
 * invalidated with it and run their pending bindings at the end of each pass.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.ProfileViewModel;
import com.wasl.viya.app.R;

/**
 * Bits: 0x1 errorLayout (local id 0), 0x2 loadingEvents (1), 0x4 toobar (2) and 0x8 errorEvents
 * (3); 0x20 marks a full rebind.
 */
public class ProfileBinding3 extends LoadingListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Uses 10 slots. The include inside view 1 binds at index 5 as SettingsBinding2, and the
        // include inside view 4, container, binds at index 6 as EmptyStateBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                10);
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        INCLUDES.setIncludes(4, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
    }

    static {
        // Id-only views at indexes 7 to 9, which the constructor passes to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toobar_container, 7);
        VIEW_IDS.put(R.id.progressSelectProfile, 8);
        VIEW_IDS.put(R.id.shimmerViewProfile, 9);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout containerLayout;
    private long dirtyFlags;

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids and matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (EmptyStateBinding) bindings[6]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[2]
                , (ShimmerFrameLayout) bindings[9]
                , (SettingsBinding2) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[1]
        );
        // With every bit set, every mask test passes until invalidateAll() narrows the flags to 0x20.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setContainedBinding(this.errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.selectProfileRecycler.setTag(null);
        setContainedBinding(this.toobar);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Queues the first full bind for this binding and both includes.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the bit. The include bits 0x1 and 0x4 are in no mask that
     * executeBindings tests, so they only count toward hasPendingBindings.
     */
    private boolean onchangeErrorLayout(EmptyStateBinding emptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, loadingEvents; bit 0x2 updates container's visibility.
     */
    private boolean onchangeProgressVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 3, errorEvents; bit 0x8 updates selectProfileRecycler's visibility.
     */
    private boolean onchangeEmptyStateVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onchangeToolbarLayout(SettingsBinding2 settingsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so it replaces the flags. Both includes are invalidated so
            // they rebind in the same pass.
            this.dirtyFlags = 0x20L;
        }
        this.toobar.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onchangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onchangeProgressVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onchangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 3:
                return onchangeEmptyStateVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData is observed only once an owner is set, so both includes get the owner too.
        super.setLifecycleOwner(lifecycleOwner);
        this.toobar.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change that arrives mid-pass is kept for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model, both LiveData slots are unregistered and both visibilities stay at 0,
        // which is View.VISIBLE.
        ProfileViewModel viewModel = this.viewModel;
        Integer emptyStateVisibilityAny = null;
        Integer progressVisibilityAny = null;
        int emptyStateVisibilityInt = 0;
        int progressVisibilityInt = 0;
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<Integer> progressVisibility = null;
                if (viewModel != null) {
                    progressVisibility = viewModel.loadingEvents;
                }
                updateLiveDataRegistration((int) 1, progressVisibility);
                progressVisibilityAny = progressVisibility != null ? (Integer) progressVisibility.getValue() : null;
                progressVisibilityInt = ViewDataBinding.safeUnbox(progressVisibilityAny);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<Integer> emptyStateVisibility = null;
                if (viewModel != null) {
                    emptyStateVisibility = viewModel.errorEvents;
                }
                updateLiveDataRegistration((int) 3, emptyStateVisibility);
                emptyStateVisibilityAny = emptyStateVisibility != null ? (Integer) emptyStateVisibility.getValue() : null;
                emptyStateVisibilityInt = ViewDataBinding.safeUnbox(emptyStateVisibilityAny);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // container, the view holding the error include, follows loadingEvents.
            this.container.setVisibility(progressVisibilityInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.selectProfileRecycler.setVisibility(emptyStateVisibilityInt);
        }
        // The includes apply their pending bindings after this binding's views in each pass.
        executeBindingsOn(this.toobar);
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any of this binding's bits is set or either include has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toobar.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
