/*
 * Drives the visibility of three parts of a list screen from a DineTransactionViewModel.
 * errorVisibility controls the container that holds the included error layout, shimmerVisibility
 * the shimmer placeholder and dataVisibility the swipe-refresh list. A LiveData change, a view
 * model swap or a full invalidate sets a bit in dirtyFlags and queues a rebind. executeBindings
 * clears the bits and updates only the views whose masks they hit. The included error binding
 * shares the lifecycle owner and is invalidated and rebound with this one.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class DineListBindingImpl extends RecyclerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 4 of 8 is the container that includes error_layout; the included binding sits at
        // slot 5.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(4, new String[]{"error_layout"}, new int[]{5}, new int[]{R.layout.error_layout});
        viewsWithIds = new SparseIntArray();
        // Views found by id only, at slots 6 and 7.
        viewsWithIds.put(R.id.dine_recyclerview, 6);
        viewsWithIds.put(R.id.progress_circular, 7);
    }

    /**
     * Slot 0, the layout's root view; slot 3 is contentLayout. Both only have their tags cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    private final android.widget.LinearLayout contentLayout;
    /**
     * Bits: 0x1 error binding, 0x2 errorVisibility, 0x4 shimmerVisibility, 0x8 dataVisibility,
     * 0x10 view model, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;

    public DineListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private DineListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // Clears the binding tags mapBindings used to locate the tagged views.
        this.rootLayout.setTag(null);
        setContainedBinding(this.stateView);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x20, which every visibility mask contains, so the next pass
            // reapplies all three.
            dirtyFlags = 0x20L;
        }
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateLiveDataRegistration: 1 errorVisibility, 2 shimmerVisibility, 3
        // dataVisibility; 0 is the error binding. Only fieldId 0, a whole-object change, marks the
        // binding dirty.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelPending((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPending(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the error binding the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.booking.viewmodel2.DineTransactionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass read all three fields from the new view model and move
            // the observers to them.
            dirtyFlags |= 0x10L;
        }
        // Notifies property observers under variable id 31.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared together under the lock, so a change during the pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelTotalViewVISIBLEViewGONE = 0;
        int viewModelPendingViewVISIBLEViewGONE = 0;
        int viewModelCountViewVISIBLEViewGONE = 0;
        Integer viewModelTotalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPending = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        com.welriza.viya.booking.viewmodel2.DineTransactionViewModel viewModel = this.viewModel;
        Integer viewModelPendingGetValue = null;
        Integer viewModelCountGetValue = null;

        // 0x3e covers the three read masks; a pass with only bit 0x1 (error binding) reads nothing
        // here.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 = 0x20 | 0x10 | 0x2, so errorVisibility is reread on a full invalidate, a view model swap
            // or a change to errorVisibility itself.
            if ((dirtyFlags & 0x32L) != 0) {

                // Fields are read directly; with a null view model the slot is registered with
                // null, so it stops observing, and the value unboxes to 0.
                viewModelTotal = viewModel != null ? viewModel.errorVisibility : null;
                updateLiveDataRegistration(1, viewModelTotal);

                viewModelTotalGetValue = viewModelTotal != null ? viewModelTotal.getValue() : null;


                viewModelTotalViewVISIBLEViewGONE = safeUnbox(viewModelTotalGetValue);
            }
            // 0x34 = 0x20 | 0x10 | 0x4. Example: shimmerVisibility changing alone gives 0x4, so
            // only the shimmer layout is updated.
            if ((dirtyFlags & 0x34L) != 0) {

                viewModelPending = viewModel != null ? viewModel.shimmerVisibility : null;
                updateLiveDataRegistration(2, viewModelPending);

                viewModelPendingGetValue = viewModelPending != null ? viewModelPending.getValue() : null;


                viewModelPendingViewVISIBLEViewGONE = safeUnbox(viewModelPendingGetValue);
            }
            // 0x38 = 0x20 | 0x10 | 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                viewModelCount = viewModel != null ? viewModel.dataVisibility : null;
                updateLiveDataRegistration(3, viewModelCount);

                viewModelCountGetValue = viewModelCount != null ? viewModelCount.getValue() : null;


                viewModelCountViewVISIBLEViewGONE = safeUnbox(viewModelCountGetValue);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // rootLayout is the superclass field for slot 4, the error container, not the root
            // view held in rootLayout4.
            this.rootLayout.setVisibility(viewModelTotalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each integer is used as the visibility constant; 0, also the null fallback, is
            // View.VISIBLE.
            this.shimmerLayout.setVisibility(viewModelPendingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.refreshLayout.setVisibility(viewModelCountViewVISIBLEViewGONE);
        }
        // Runs the error binding's pending work after this binding's own views.
        executeBindingsOn(this.stateView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it.
        return true;
    }
}
