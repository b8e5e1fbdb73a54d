/*
 * Binds the edit booking layout to a ManagePaxViewModel: seven Integer LiveData values set the
 * visibility of seven views, and two click listeners call into the model. setViewModel,
 * invalidateAll and LiveData changes reported to onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, refreshes just the matching
 * views and then runs the two includes' own bindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * fragment_transaction_edit_booking: the edit booking screen: the toolbar, the players list and the summary texts.
 * ManagePaxViewModel's visibility LiveData drive the views (seatData the list, groupSizeData the error include,
 * statusData the loader, priceData/countData the add/edit buttons, amountData/totalData their progress); the two
 * buttons call onAddPlayerClick/onEditClick.
 */
public class FragmentTransactionEditBookingBinding extends StatusListBinding {

    /**
     * The root at index 0 holds error_layout at slot 3 and toolbar_layout at slot 8; together with
     * sViewsWithIds this fills every slot from 1 to 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"error_layout", "toolbar_layout"}, new int[] {3, 8}, new int[] {R.layout.error_layout, R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.secondary_progress, 6);
        sViewsWithIds.put(R.id.item_list, 7);
        sViewsWithIds.put(R.id.list_layout, 9);
        sViewsWithIds.put(R.id.summary_text1, 10);
        sViewsWithIds.put(R.id.summary_text2, 11);
        sViewsWithIds.put(R.id.summary_text3, 12);
        sViewsWithIds.put(R.id.summary_text4, 13);
        sViewsWithIds.put(R.id.summary_text5, 14);
        sViewsWithIds.put(R.id.edit_progress, 15);
    }

    /**
     * Bits 0-6 mark local LiveData fields 0-6, bit 7 (0x80) a new view model and bit 8 (0x100) a
     * full refresh; the initial -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ProgressBar mEditProgress;

    public FragmentTransactionEditBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionEditBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 7, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (EmptyStateBinding) bindings[3], (android.widget.ProgressBar) bindings[4], (android.widget.FrameLayout) bindings[5], (android.widget.ProgressBar) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (SettingsBinding2) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (com.welriza.viya.core.uiwidget.RPTextView) bindings[10], (com.welriza.viya.core.uiwidget.RPTextView) bindings[11], (com.welriza.viya.core.uiwidget.RPTextView) bindings[12], (com.welriza.viya.core.uiwidget.RPTextView) bindings[13], (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]);
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.noInternetInclude);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mEditProgress = (android.widget.ProgressBar) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x100 alone selects every step of
            // executeBindings.
            mDirtyFlags = 0x100L;
        }
        toolbarInclude.invalidateAll();
        noInternetInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (noInternetInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.welriza.viya.addplayers.model.ManagePaxViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 7 makes every LiveData be re-read and re-registered from the new model; the
            // click listeners are not reset, but they read viewModel only when clicked.
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        noInternetInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks the field dirty; for example, a statusData change on local field 2
        // sets bit 0x4, so the next pass refreshes only progressBar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a change that arrives mid-pass sets new bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welriza.viya.addplayers.model.ManagePaxViewModel model = this.viewModel;
        // Local field i observes the i-th LiveData and sets the visibility of the i-th view.
        View[] views = {listLayout, noInternetInclude.getRoot(), progressBar, titleText, subtitleText, secondaryProgress, mEditProgress};
        for (int i = 0; i < views.length; i++) {
            // Passes when bit i, bit 7 or bit 8 is set; with dirtyFlags 0x4, only i = 2 passes.
            if ((dirtyFlags & ((1L << i) | 0x180L)) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> data = null;
                if (model != null) {
                    data = i == 0 ? model.seatData : i == 1 ? model.groupSizeData : i == 2 ? model.statusData : i == 3 ? model.priceData
                            : i == 4 ? model.countData : i == 5 ? model.amountData : model.totalData;
                }
                // Moves the observation of local field i to the current LiveData, or drops it when
                // data is null.
                updateLiveDataRegistration(i, data);
                // A missing model or value unboxes to 0, which is View.VISIBLE, so the view shows;
                // a value of 8, View.GONE, hides it.
                views[i].setVisibility(safeUnbox(data != null ? data.getValue() : null));
            }
        }
        // The listeners are set only on a full refresh; a click while there is no view model does
        // nothing.
        if ((dirtyFlags & 0x100L) != 0) {
            titleText.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.onAddPlayerClick();
                }
            });
            subtitleText.setOnClickListener(v -> {
                if (viewModel != null) {
                    viewModel.onEditClick();
                }
            });
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(noInternetInclude);
    }
}
