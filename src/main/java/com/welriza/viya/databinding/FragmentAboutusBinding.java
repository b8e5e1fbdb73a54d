/*
 * Binds a list screen with a search toolbar and an error include. executeBindings reads three
 * LiveData from the AuthViewModel, registers them as local fields 0 to 2 so their changes reach
 * onFieldChange and mark the binding dirty, and sets the shimmer, list and empty layout visibility
 * from their values. Both includes are invalidated, checked and bound along with this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.wasl.viya.app.R;
import com.welriza.viya.account.viewmodel.AuthViewModel;

/**
 * Binding for fragment_aboutus: shimmer, list and error visibility follow the view model's
 * progressState, attemptState and counterState; the close icon of the search bar calls cancelClick.
 */
public class FragmentAboutusBinding extends ShimmerSearchBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{7}, new int[]{R.layout.toolbar_layout});
        // The toolbar include hangs under slot 1 and the error include under slot 6, and they fill
        // slots 7 and 8.
        sIncludes.setIncludes(6, new String[]{"error_layout"}, new int[]{8}, new int[]{R.layout.error_layout});
        sViewsWithIds.put(R.id.toobar_container, 9);
        sViewsWithIds.put(R.id.toobar_search, 10);
    }

    private AuthViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentAboutusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAboutusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (EmptyStateBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
                , (SettingsBinding2) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[10]);
        setContainedBinding(this.toobar);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        // The view model is read at click time, so a click before setViewModel does nothing and a
        // later click reaches the current model.
        this.iconImage.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.cancelClick();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies above the three field bits (0x1, 0x2, 0x4) and the view model bit 0x8.
            mDirtyFlags = 0x10L;
        }
        toobar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return toobar.hasPendingBindings() || errorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toobar.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /** Local fields 0, 1 and 2 are progressState, attemptState and counterState. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            // Only a field id of 0 marks the binding dirty; a change on local field 2, for
            // example, sets 1L << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being tested, so every pass recomputes all three
            // visibilities whatever bit was set.
            mDirtyFlags = 0;
        }
        AuthViewModel vm = mViewModel;
        MutableLiveData<Integer> progress = vm != null ? vm.getProgressState() : null;
        MutableLiveData<Integer> attempt = vm != null ? vm.getAttemptState() : null;
        MutableLiveData<Integer> counter = vm != null ? vm.getCounterState() : null;
        // Registering on each pass moves the observers to the current view model's LiveData, and a
        // null value removes the registration.
        updateLiveDataRegistration(0, progress);
        updateLiveDataRegistration(1, attempt);
        updateLiveDataRegistration(2, counter);
        // safeUnbox turns null into 0, which is View.VISIBLE, so with no view model or an unset
        // value all three views show; each LiveData must hold visibility constants such as
        // View.GONE (8).
        shimmerViewFaq.setVisibility(safeUnbox(progress != null ? progress.getValue() : null));
        faqRecycler.setVisibility(safeUnbox(attempt != null ? attempt.getValue() : null));
        emptyLayout.setVisibility(safeUnbox(counter != null ? counter.getValue() : null));
        executeBindingsOn(toobar);
        executeBindingsOn(errorLayout);
    }
}
