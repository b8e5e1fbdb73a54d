/*
 * Binds a notification list screen to a NotificationViewModel. Three LiveData visibility values
 * from the view model show or hide the content area, the loading shimmer and the error container,
 * while an included toolbar and error layout run as child bindings. onFieldChange records each
 * change as one bit; executeBindings reads and clears the bits, re-reads only the affected
 * LiveData, moves each observer to the current LiveData object and applies the visibility, then
 * binds the children. The view model is set directly or through setVariable with id 50.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.notification.viewmodel.NotificationViewModel;
import com.wasl.viya.app.R;

public class NotificationListBinding extends ShimmerListBinding6 {

    /**
     * Slot 1 (toolbarContainer) holds the toolbar_layout binding in slot 5, and slot 4
     * (errorContainer) holds the error_layout binding in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The pull-refresh text and the recycler view only need references, kept in slots 7 and 8.
     */
    private static final SparseIntArray sViewsWithIds;
    // Pending-change bits; each observed field or variable owns one bit.
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root, 1 to 4 are tagged containers, 5 and 6 the included bindings,
        // and 7 and 8 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(4, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_pull_refresh, 7);
        sViewsWithIds.put(R.id.notification_recycler, 8);
    }

    /**
     * Slots 0 and 2 of the bindings array, captured here rather than passed to the superclass
     * constructor.
     */
    private final ConstraintLayout rootLayout11;
    private final LinearLayout contentLayout;

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (RPTextView) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (EmptyStateBinding) bindings[6]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[3]
                , (SettingsBinding2) bindings[5]
                , (ConstraintLayout) bindings[1]
        );
        errorContainer.setTag(null);
        setContainedBinding(errorLayout);
        rootLayout11 = (ConstraintLayout) bindings[0];
        rootLayout11.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        shimmerLayout.setTag(null);
        setContainedBinding(toobarContainer);
        toolbarContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so all three visibilities are applied from the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 0x40 lies in all three masks, so the first pass evaluates every
            // expression.
            mDirtyFlags = 0x40L;
        }
        toobarContainer.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toobarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3 and 4 are the view-model LiveData registered in executeBindings; ids 1 and 2
        // are the included bindings, whose bits 0x2 and 0x4 no mask in executeBindings reads.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelListVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 3:
                return onChangeViewModelRecyclerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelFooterVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelListVisibility(MutableLiveData<Integer> listVisibility, int fieldId) {
        // fieldId 0 from the LiveData sets bit 0x1, which refreshes only contentLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecyclerVisibility(MutableLiveData<Integer> recyclerVisibility, int fieldId) {
        // Bit 0x8 refreshes only shimmerLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooterVisibility(MutableLiveData<Integer> footerVisibility, int fieldId) {
        // Bit 0x10 refreshes only errorContainer.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same lifecycle owner, so their observations follow the same
        // lifecycle.
        toobarContainer.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 50 is the view-model variable, the same id setViewModel notifies; any other id is
        // rejected with false.
        if (variableId == 50) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NotificationViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 0x20 lies in every mask, so a new view model re-reads all three LiveData fields
            // and re-registers the observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets a new
        // bit for the next pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewmodel = viewModel;
        LiveData<Integer> viewModelRecyclerVisibility = null;
        int viewModelFooterVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Integer> viewModelFooterVisibility = null;
        int viewModelListVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Integer> viewModelListVisibility = null;
        int viewModelRecyclerVisibilityViewVISIBLEViewGONE = 0;

        // 0x61 = 0x40 | 0x20 | 0x1. dataVisibility, registered under local id 0, drives
        // contentLayout.
        if ((dirtyFlags & 0x61L) != 0) {

            if (viewmodel != null) {
                viewModelListVisibility = viewmodel.getDataVisibility();
            }
            // With a null view model this registration receives null, which drops any observer
            // left over from an earlier view model.
            updateLiveDataRegistration(0, viewModelListVisibility);

            // A null LiveData or null value unboxes to 0, View.VISIBLE, so contentLayout stays
            // shown until a value arrives.
            viewModelListVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelListVisibility != null ? viewModelListVisibility.getValue() : null);
        }
        // 0x68 = 0x40 | 0x20 | 0x8. shimmerVisibility, registered under local id 3, drives
        // shimmerLayout.
        if ((dirtyFlags & 0x68L) != 0) {

            if (viewmodel != null) {
                viewModelRecyclerVisibility = viewmodel.getShimmerVisibility();
            }
            updateLiveDataRegistration(3, viewModelRecyclerVisibility);

            viewModelRecyclerVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelRecyclerVisibility != null ? viewModelRecyclerVisibility.getValue() : null);
        }
        // 0x70 = 0x40 | 0x20 | 0x10. errorVisibility, registered under local id 4, drives
        // errorContainer.
        if ((dirtyFlags & 0x70L) != 0) {

            if (viewmodel != null) {
                viewModelFooterVisibility = viewmodel.getErrorVisibility();
            }
            updateLiveDataRegistration(4, viewModelFooterVisibility);

            viewModelFooterVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelFooterVisibility != null ? viewModelFooterVisibility.getValue() : null);
        }
        // Worked case: flags of 0x8 alone give 0x8 & 0x70 = 0 and 0x8 & 0x61 = 0 but 0x8 & 0x68 =
        // 0x8, so only shimmerLayout's visibility is set below.
        if ((dirtyFlags & 0x70L) != 0) {
            this.errorContainer.setVisibility(viewModelFooterVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.contentLayout.setVisibility(viewModelListVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.shimmerLayout.setVisibility(viewModelRecyclerVisibilityViewVISIBLEViewGONE);
        }
        // The toolbar and error bindings are run after this binding's own views, in the same pass.
        ViewDataBinding.executeBindingsOn(toobarContainer);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
