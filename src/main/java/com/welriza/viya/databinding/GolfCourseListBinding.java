/*
 * Drives a refreshable list screen from an OutletViewModel. Three LiveData integers from the model
 * set the visibility of the root content layout, the list and the progress bar, and an included
 * error layout is bound as a child binding. setViewModel or invalidateAll marks dirty bits and
 * requests a rebind. executeBindings snapshots and clears those bits under the lock, re-registers
 * and reads only the LiveData whose bits are set, applies the visibilities, then runs the child's
 * bindings. LiveData change callbacks arrive through onFieldChange, which sets the changed
 * source's bit so the next pass touches only its view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welriza.viya.outlet.result.OutletViewModel;
import com.wasl.viya.app.R;

public class GolfCourseListBinding extends RefreshableListBinding {

    /**
     * Holds the include information for the error layout nested under slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 4, and its binding is stored in slot 5, which
        // the constructor casts to EmptyStateBinding.
        sIncludes.setIncludes(4, new String[]{"error_layout"}, new int[]{5}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.progressLocationList, 7);
        sViewsWithIds.put(R.id.no_data_found_text, 8);
    }

    /**
     * Bit layout: 0x1 error layout, 0x2 state, 0x4 count, 0x8 visibility, 0x10 view model and 0x20
     * full invalidation. It starts with all bits set, so the first pass updates everything.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView3;

    public GolfCourseListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, and the masks 0x32, 0x34 and 0x38 all include
            // it, so every view is refreshed on the next pass.
            mDirtyFlags = 0x20L;
        }
        // The child binding keeps its own dirty flags, so it must be invalidated separately.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes LiveData too and needs the same owner for its observers.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OutletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 falls inside every mask, so a new view model makes the next pass re-read and
            // re-register all three LiveData sources.
            mDirtyFlags |= 0x10L;
        }
        // 45 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // the pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutletViewModel viewModel = this.viewModel;
        int viewModelVisibilityGet = 0;
        Integer viewModelVisibilityGet1 = null;
        Integer viewModelStateGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelState = null;
        int viewModelCountGet = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibility = null;
        int viewModelStateValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        Integer viewModelCountGet1 = null;

        // 0x3e covers bits 0x2 through 0x20, so a pass caused only by the error layout bit 0x1
        // skips all reads.
        if ((dirtyFlags & 0x3e) != 0) {


            // Example: after setViewModel the flags are 0x10, and 0x10 & 0x32 is non-zero, so
            // state is re-read. After only a count change the flags are 0x4, and this block is
            // skipped.
            if ((dirtyFlags & 0x32) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Registering under local field id 1 replaces any earlier registration in that
                    // slot, so switching view models stops updates from the old LiveData. A null
                    // LiveData just unregisters the slot.
                    updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGet = viewModelState.getValue();
                }

                // safeUnbox turns a null value into 0, which setVisibility treats as View.VISIBLE.
                viewModelStateValue = ViewDataBinding.safeUnbox(viewModelStateGet);
            }
            if ((dirtyFlags & 0x34) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Same pattern under local field id 2 for the count LiveData.
                    updateLiveDataRegistration(2, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGet1 = viewModelCount.getValue();
                }

                viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCountGet1);
            }
            if ((dirtyFlags & 0x38) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    // Same pattern under local field id 3 for the visibility LiveData.
                    updateLiveDataRegistration(3, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.getValue()
                    viewModelVisibilityGet1 = viewModelVisibility.getValue();
                }

                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibilityGet1);
            }
        }
        if ((dirtyFlags & 0x32) != 0) {
            // The state value is passed straight to setVisibility and is used directly as a View
            // visibility constant.
            this.rootLayout.setVisibility(viewModelStateValue);
        }
        if ((dirtyFlags & 0x38) != 0) {
            this.locationListRecycler.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x34) != 0) {
            // The count LiveData is what controls the progress bar's visibility.
            this.progressLocationList.setVisibility(viewModelCountGet);
        }
        // Runs the included error layout's pending bindings after this binding's own views are
        // set.
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is the error layout, 1 state, 2 count
        // and 3 visibility. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty. Bit 0x1 lies outside
        // 0x3e, so the resulting pass only re-runs the child binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<Integer> ViewModelState, int fieldId) {
        // Each LiveData handler sets just its own bit, so executeBindings updates only the
        // matching view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private GolfCourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids observed, one per case in onFieldChange.
        // Arguments follow the superclass signature, with slot 5 holding the included binding
        // rather than a view.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (ProgressBar)bindings[7]
                , (RelativeLayout) bindings[0]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (SwipeRefreshLayout) bindings[6]
        );
        this.rootLayout.setTag(null);
        // Marks errorLayout as contained in this binding, so the child's rebind requests are
        // passed on to this parent.
        setContainedBinding(this.errorLayout);
        this.locationListRecycler.setTag(null);
        // Slot 3 is a LinearLayout with no superclass field, so it is kept here to clear its tag.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.shimmerViewOutletList.setTag(null);
        this.progressLocationList.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass reads all three LiveData sources.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is rejected with false.
        if (variableId == 45) {
            setViewModel((OutletViewModel) variable);
            return true;
        }
        return false;
    }
}
