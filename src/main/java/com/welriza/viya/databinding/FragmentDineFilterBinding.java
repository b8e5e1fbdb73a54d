/*
 * Holds direct references to the views of the dine filter layout and to its two included layouts,
 * the toolbar and the error state. It has no variables or observed fields, so the dirty flag only
 * records that a pass is due. executeBindings clears the flag and runs the includes' bindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both includes so they stay
 * in step with this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * fragment_dine_filter: the toolbar and error includes and the views named by their ids. No bound
 * expressions.
 */
public class FragmentDineFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root and 1 the error FrameLayout that holds the error_layout
        // include. Slots 2 and 3 are the includes, and 4 to 12 are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"error_layout"}, new int[]{3}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.filter_dine_searchbox, 5);
        sViewsWithIds.put(R.id.recyclerview_main, 6);
        sViewsWithIds.put(R.id.shimmer_layout, 7);
        sViewsWithIds.put(R.id.recyclerview_options, 8);
        sViewsWithIds.put(R.id.shimmer_layout_option, 9);
        sViewsWithIds.put(R.id.no_record_layout, 10);
        sViewsWithIds.put(R.id.dine_filter_apply_btn, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    public final FrameLayout error;
    public final SettingsBinding2 toolbarDineFilter;
    public final EmptyStateBinding errorLayout;
    public final ConstraintLayout mainLayout;
    public final SearchView filterDineSearchbox;
    public final RecyclerView recyclerviewMain;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView recyclerviewOptions;
    public final ShimmerFrameLayout shimmerLayoutOption;
    public final RPTextView noRecordLayout;
    public final RPTextView dineFilterApplyBtn;
    public final ProgressBar progress;

    private long mDirtyFlags = -1L;

    public FragmentDineFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDineFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.error = (FrameLayout) bindings[1];
        this.toolbarDineFilter = (SettingsBinding2) bindings[2];
        this.errorLayout = (EmptyStateBinding) bindings[3];
        this.mainLayout = (ConstraintLayout) bindings[4];
        this.filterDineSearchbox = (SearchView) bindings[5];
        this.recyclerviewMain = (RecyclerView) bindings[6];
        this.shimmerLayout = (ShimmerFrameLayout) bindings[7];
        this.recyclerviewOptions = (RecyclerView) bindings[8];
        this.shimmerLayoutOption = (ShimmerFrameLayout) bindings[9];
        this.noRecordLayout = (RPTextView) bindings[10];
        this.dineFilterApplyBtn = (RPTextView) bindings[11];
        this.progress = (ProgressBar) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Clears the layout binding tags on the root and on the error container, the two tagged
        // views not looked up by id. setRootTag then records this binding on root.
        this.error.setTag(null);
        // Parenting the includes to this binding lets their pending bindings run within this
        // binding's passes.
        setContainedBinding(this.toolbarDineFilter);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets; any nonzero value means a pass is due.
            mDirtyFlags = 0x4L;
        }
        toolbarDineFilter.invalidateAll();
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
        // A pending include counts too, because executeBindings runs both includes.
        return toolbarDineFilter.hasPendingBindings() || errorLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so any LiveData it binds follows this binding's
        // lifecycle owner.
        toolbarDineFilter.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted; false tells a caller the id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The order is toolbar, then the error include; this binding has no expressions of its own
        // to run.
        executeBindingsOn(toolbarDineFilter);
        executeBindingsOn(errorLayout);
    }
}
