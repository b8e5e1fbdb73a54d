/*
 * Binds the FAQ layout, with its toolbar and error includes, to a BookingSlotViewModel. Setting
 * the view model, or a value change in any of three observed Integer LiveData fields, sets a dirty
 * bit and requests a rebind. executeBindings then re-registers all three, applies their values as
 * visibilities and rebinds both includes. The clear icon's listener is set once in the constructor
 * and reads the view model only when clicked, so it uses whichever model is current.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.wasl.viya.app.R;
import com.welriza.viya.booking.viewmodel.BookingSlotViewModel;

/**
 * Binding for fragment_question_faq: shimmer, list and error visibility follow the view model's
 * countData, indexData and sizeData; the clear icon calls onCancelClicked.
 */
public class FragmentQuestionFaqBinding extends SearchBinding2 {
    /**
     * Eleven slots: index 1 holds the toolbar include at 8, and index 9, the error container,
     * holds the error include at 10.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{8}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(9, new String[]{"error_layout"}, new int[]{10}, new int[]{R.layout.error_layout});
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.search_input, 4);
    }

    private final ConstraintLayout errorContainer;
    private long mDirtyFlags = -1L;

    public FragmentQuestionFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentQuestionFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot per observed LiveData. bindings[9] is passed to
        // the superclass and also kept here as errorContainer.
        super(bindingComponent, root, 3
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (EmptyStateBinding) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (SettingsBinding2) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]);
        this.errorContainer = (ConstraintLayout) bindings[9];
        setContainedBinding(this.toolbar);
        // Both includes become children of this binding so their bindings run in its passes.
        setContainedBinding(this.navBar);
        setRootTag(root);
        this.clearImage.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onCancelClicked();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full invalidate; executeBindings ignores which bit is set and always
            // rebinds everything.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return toolbar.hasPendingBindings() || navBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BookingSlotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 marks a new view model; as with the other bits, executeBindings does not read
            // it.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /** Local fields 0, 1 and 2 are countData, indexData and sizeData; any change rebinds. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 2 sets 0x4. Only value changes (fieldId 0)
        // count.
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BookingSlotViewModel vm = mViewModel;
        // With no view model all three are null, which clears the slot registrations and unboxes
        // to 0 for each visibility, so all three views are made visible.
        MutableLiveData<Integer> count = vm != null ? vm.getCountData() : null;
        MutableLiveData<Integer> index = vm != null ? vm.getIndexData() : null;
        MutableLiveData<Integer> size = vm != null ? vm.getSizeData() : null;
        updateLiveDataRegistration(0, count);
        updateLiveDataRegistration(1, index);
        updateLiveDataRegistration(2, size);
        shimmerLayout.setVisibility(safeUnbox(count != null ? count.getValue() : null));
        resultList.setVisibility(safeUnbox(index != null ? index.getValue() : null));
        errorContainer.setVisibility(safeUnbox(size != null ? size.getValue() : null));
        // The includes are bound after this binding's own views.
        executeBindingsOn(toolbar);
        executeBindingsOn(navBar);
    }
}
