/*
 * Binds a list screen layout that embeds an included toolbar binding; no view here takes a value
 * from the ProfileViewModel, so each binding pass only clears the dirty bits and runs the
 * toolbar's pending bindings. Full invalidation, pending checks and the lifecycle owner are each
 * passed on to the toolbar binding so the two stay in step.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.membership.viewmodel.ProfileViewModel;
import com.wasl.viya.app.BR;
import com.wasl.viya.app.R;

public class ClubNamesBindingImpl extends ListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include: the toolbar_layout inside the view in slot 1 fills slot 3 of the
        // 12-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
                , new String[]{"toolbar_layout"}
                , new int[]{3}
                , new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clubName_layout, 4);
        sViewsWithIds.put(R.id.clubName_associated_label, 5);
        sViewsWithIds.put(R.id.clubNames_recycler, 6);
        sViewsWithIds.put(R.id.shimmerShow, 7);
        sViewsWithIds.put(R.id.recycler_container, 8);
        sViewsWithIds.put(R.id.view_car_recyclerview, 9);
        sViewsWithIds.put(R.id.add_car_recyclerview, 10);
        sViewsWithIds.put(R.id.add_car_row_bt, 11);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ClubNamesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ClubNamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, local field id 0, which belongs to the included toolbar.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPButton) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (SettingsBinding2) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        this.emptyLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Makes the toolbar a child of this binding, so its rebind requests pass through this one.
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind and bit 0x1 a toolbar change. The toolbar is invalidated
            // as well so its own views refresh.
            mDirtyFlags = 0x4L;
        }
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its LiveData observers follow the same lifecycle.
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind, and no binding here
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, because every pass does the same work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the model is set through setViewModel.
        return false;
    }
}
