/*
 * Shows or hides three containers of a list screen from integer LiveData on a
 * DineItemDetailsViewModel, and forwards lifecycle, invalidation and every pass to its three
 * included bindings. setViewModel stores the model, sets bit 0x40 and requests a rebind.
 * executeBindings then reads contentVisibility, listVisibility and emptyVisibility, observes them
 * in slots 0, 2 and 3, and applies their values with setVisibility. When an observed LiveData
 * changes, onFieldChange sets that slot's bit, so the next pass redoes only the matching view.
 * mDirtyFlags is shared by these paths and is only touched under synchronized(this).
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ShimmerListBinding4 extends ShimmerListBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // View 5 includes toolbar_layout and error_layout, whose bindings land at indices 7 and 8.
        // View 3 includes a second toolbar_layout at index 6. The super constructor receives these
        // by index as SettingsBinding2, EmptyStateBinding and SettingsBinding2.
        sIncludes.setIncludes(5, 
            new String[] {"toolbar_layout", "error_layout"},
            new int[] {7, 8},
            new int[] {R.layout.toolbar_layout, R.layout.error_layout});
        sIncludes.setIncludes(3, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }
    /**
     * This field and the two below hold the views at slots 0, 5 and 3. contentLayout3 (slot 5) is
     * the one that executeBindings shows or hides by contentVisibility.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout contentLayout3;
    private final android.widget.LinearLayout footerLayout;

    private long mDirtyFlags = -1;

    public ShimmerListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are nine slots: views 0 to 5 are found by binding tag, and the included bindings
        // fill slots 6 to 8 as set up above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShimmerListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots. Slots 0, 2 and 3 hold the LiveData registered in
        // executeBindings, and 1, 4 and 5 are handled as included bindings in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (com.welriza.viya.databinding.EmptyStateBinding) bindings[8]
            , (com.welriza.viya.databinding.SettingsBinding2) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.welriza.viya.databinding.SettingsBinding2) bindings[6]
            );
        this.listContainer.setTag(null);
        // setContainedBinding makes this binding the container of each included binding, and their
        // passes run at the end of executeBindings.
        setContainedBinding(this.navBar);
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout3 = (android.widget.LinearLayout) bindings[5];
        this.contentLayout3.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.footerBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-pass bit. It is part of every mask that executeBindings tests
                // (0xcd, 0xc1, 0xc4, 0xc8), so all three visibilities are read and set again.
                mDirtyFlags = 0x80L;
        }
        footerBar.invalidateAll();
        toolbar.invalidateAll();
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, even when this binding's own flags are 0.
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5
        // to 0x20. Only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
            case 2 :
                return onChangeSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEmptyCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFirstToolbar((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
            case 5 :
                return onChangeSecondToolbar((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to viewModel.contentVisibility, so its bit 0x1 makes the next pass
     * refresh contentLayout3 through mask 0xc1.
     */
    private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> TotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls outside every mask in executeBindings. It only keeps hasPendingBindings true,
     * and the included passes run regardless.
     */
    private boolean onChangeErrorLayout(com.welriza.viya.databinding.EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to listVisibility, and bit 0x4 selects the 0xc4 blocks that set
     * listContainer.
     */
    private boolean onChangeSelectedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to emptyVisibility, and bit 0x8 selects the 0xc8 blocks that set
     * contentLayout.
     */
    private boolean onChangeEmptyCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> EmptyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x2, bits 0x10 and 0x20 from the two toolbar slots are outside every mask and only mark
     * a pass as pending.
     */
    private boolean onChangeFirstToolbar(com.welriza.viya.databinding.SettingsBinding2 FirstToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondToolbar(com.welriza.viya.databinding.SettingsBinding2 SecondToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The super call lets this binding's LiveData registrations follow the owner. Passing the
        // owner on gives the included bindings the same owner for theirs.
        super.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask, so a new model refreshes all three visibilities and
            // re-points their registrations at the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change during this
            // pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welriza.viya.booking.viewmodel2.DineItemDetailsViewModel viewModel = mViewModel;
        int viewModelListVisibilityValueJavaLangObjectNull = 0;
        java.lang.Integer viewModelListVisibilityLiveDataGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibility = null;
        int viewModelContentVisibilityValueJavaLangObjectNull = 0;
        java.lang.Integer viewModelContentVisibilityLiveDataGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEmptyVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelListVisibility = null;
        java.lang.Integer viewModelEmptyVisibilityLiveDataGetValueJavaLangObjectNull = null;
        int viewModelEmptyVisibilityValueJavaLangObjectNull = 0;

        // Worked case: if only listVisibility changed, dirtyFlags is 0x4. 0x4 & 0xcd and 0x4 &
        // 0xc4 are nonzero, while 0x4 & 0xc1 and 0x4 & 0xc8 are 0, so only listVisibility is read
        // and only listContainer is updated.
        if ((dirtyFlags & 0xcdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.contentVisibility;
                }
                // Registering a null LiveData, as when no model is set, clears slot 0's observer.
                // A different non-null LiveData replaces the earlier registration in that slot.
                updateLiveDataRegistration(0, viewModelContentVisibility);

                // safeUnbox below turns a null value, or a missing model or LiveData, into 0. That
                // is View.VISIBLE, so the container shows until a value arrives.
                if (viewModelContentVisibility != null) {
                    // read viewModel.contentVisibility.getValue()
                    viewModelContentVisibilityLiveDataGetValueJavaLangObjectNull = viewModelContentVisibility.getValue();
                }

                // read safeUnbox(viewModel.contentVisibility.getValue())
                viewModelContentVisibilityValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityLiveDataGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelListVisibility = viewModel.listVisibility;
                }
                updateLiveDataRegistration(2, viewModelListVisibility);

                if (viewModelListVisibility != null) {
                    // read viewModel.listVisibility.getValue()
                    viewModelListVisibilityLiveDataGetValueJavaLangObjectNull = viewModelListVisibility.getValue();
                }

                // read safeUnbox(viewModel.listVisibility.getValue())
                viewModelListVisibilityValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListVisibilityLiveDataGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.emptyVisibility;
                }
                updateLiveDataRegistration(3, viewModelEmptyVisibility);

                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.getValue()
                    viewModelEmptyVisibilityLiveDataGetValueJavaLangObjectNull = viewModelEmptyVisibility.getValue();
                }

                // read safeUnbox(viewModel.emptyVisibility.getValue())
                viewModelEmptyVisibilityValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibilityLiveDataGetValueJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.listContainer.setVisibility(viewModelListVisibilityValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.contentLayout.setVisibility(viewModelEmptyVisibilityValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.contentLayout3.setVisibility(viewModelContentVisibilityValueJavaLangObjectNull);
        }
        // The included passes run on every call, whatever bits were set.
        executeBindingsOn(footerBar);
        executeBindingsOn(toolbar);
        executeBindingsOn(navBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
