/*
 * Switches a list layout between a loading shimmer, a content RecyclerView and an error container,
 * using three integer LiveData values from a HeaderViewModel. It also hosts two included bindings:
 * a toolbar and an error layout. Each change sets one dirty bit through onFieldChange.
 * executeBindings then reads and clears the bits, re-reads and re-registers only the affected
 * LiveData, feeds each value to setVisibility, and runs both included bindings. Bits: 0x1 loading,
 * 0x2 error layout, 0x4 toolbar, 0x8 content, 0x10 error visibility, 0x20 view model, 0x40
 * everything.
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
import com.welriza.viya.outlet.result.HeaderViewModel;
import com.wasl.viya.app.R;

public class TransactionListBinding extends HeaderListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots. Slot 0 (the root) includes toolbar_layout into slot 5, and slot 4
        // includes error_layout into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"},
                new int[]{5}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(4, new String[]{"error_layout"},
                new int[]{6}, new int[]{R.layout.error_layout});
        // With no id map, no slot is looked up by view id.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1L;

    public TransactionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2 here and the toolbar's 0x4 lie outside every mask in executeBindings. These changes
     * only leave the binding pending, so the included bindings run on the next pass.
     */
    private boolean onChangeErrorLayout(EmptyStateBinding error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThird(MutableLiveData<Integer> viewModelThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecond(MutableLiveData<Integer> viewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirst(MutableLiveData<Integer> viewModelFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x40 is in every mask and forces all reads and updates. Both
            // included bindings track their own flags, so each is invalidated separately.
            mDirtyFlags = 0x40L;
        }
        toobarContainer.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the view model is set only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 loading, 1 error layout, 2 toolbar, 3 content, 4 error visibility. The 5
        // passed to the superclass constructor is this count, and the LiveData ids match those
        // used with updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirst((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 3:
                return onChangeViewModelSecond((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelThird((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock, so changes made during the rebind set new bits for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        int viewModelSecondGONEViewVISIBLE = 0;
        LiveData<Integer> viewModelSecond = null;
        HeaderViewModel viewModel = this.mViewModel;
        LiveData<Integer> viewModelFirst = null;
        int viewModelThirdGONEViewVISIBLE = 0;
        int viewModelFirstGONEViewVISIBLE = 0;
        LiveData<Integer> viewModelThird = null;
        // For example, an error-visibility change leaves 0x10. That matches 0x79 and 0x70 but not
        // 0x61 or 0x68, so only getErrorVisibility is re-read and only errorContainer changes.
        if ((dirtyFlags & 0x79) != 0) {

            if ((dirtyFlags & 0x61) != 0) {
                if (viewModel != null) {
                    viewModelFirst = viewModel.getLoadingVisibility();
                }
                // Registered even when null, so an observer on a previous LiveData is dropped.
                // Observation needs the lifecycle owner passed on in setLifecycleOwner.
                updateLiveDataRegistration(0, viewModelFirst);

                if (viewModelFirst != null) {
                    // A null value unboxes to 0, which is View.VISIBLE, so an unset LiveData
                    // leaves the view shown.
                    viewModelFirstGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirst.getValue());
                }
            }
            if ((dirtyFlags & 0x68) != 0) {

                if (viewModel != null) {
                    viewModelSecond = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(3, viewModelSecond);

                if (viewModelSecond != null) {
                    viewModelSecondGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecond.getValue());
                }
            }
            if ((dirtyFlags & 0x70) != 0) {

                if (viewModel != null) {
                    viewModelThird = viewModel.getErrorVisibility();
                }
                updateLiveDataRegistration(4, viewModelThird);

                if (viewModelThird != null) {
                    viewModelThirdGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThird.getValue());
                }
            }
        }
        // Each integer is used as a View visibility constant without conversion.
        if ((dirtyFlags & 0x70) != 0) {
            this.errorContainer.setVisibility(viewModelThirdGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61) != 0) {
            this.shimmerViewUpdates.setVisibility(viewModelFirstGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68) != 0) {
            this.updatesRecycler.setVisibility(viewModelSecondGONEViewVISIBLE);
        }
        // The included bindings run after this binding's own views, toolbar first.
        executeBindingsOn(toobarContainer);
        executeBindingsOn(errorLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so they can observe LiveData too.
        toobarContainer.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (toobarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in all three masks, so a new view model re-reads and re-registers every
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    private TransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count. Views go in the superclass's parameter order: slot 4 first,
        // then slots 6, 2, 5 and 1.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[4]
                , (EmptyStateBinding) bindings[6]
                , (ShimmerFrameLayout) bindings[2]
                , (SettingsBinding2) bindings[5]
                , (RecyclerView) bindings[1]
        );
        // this.errorContainer is a field, not the constructor's View parameter.
        this.errorContainer.setTag(null);

        // Makes this the containing binding of the included error binding, so its rebind requests
        // route through here; the toolbar is linked the same way below.
        this.setContainedBinding(errorLayout);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);

        this.shimmerViewUpdates.setTag(null);

        this.setContainedBinding(toobarContainer);

        this.updatesRecycler.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
