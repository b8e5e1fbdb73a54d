/*
 * Binds an inflated layout holding a list, a bottom row of buttons and a progress bar, mapping it
 * into 8 slots and passing the typed views to the parent class. No view here is driven by the view
 * model. Each pass only clears the dirty mask and runs the included toolbar binding, which
 * invalidateAll and toolbar changes schedule.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.GolfCartViewModel;
import com.wasl.viya.app.R;

public class GolfCartBinding extends ListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    /**
     * Bit 0x1 marks a toolbar change and 0x4 a full invalidate. No code tests single bits, only
     * whether the mask is zero.
     */
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 holds toolbar_layout, whose nested binding is placed in slot 2.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_golf_cart, 3);
        VIEW_IDS.put(R.id.layoutButtonsBottom, 4);
        VIEW_IDS.put(R.id.btnAddMoreTeeTime, 5);
        VIEW_IDS.put(R.id.updateProgress, 6);
        VIEW_IDS.put(R.id.btnProceed, 7);
    }

    public GolfCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private GolfCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field id, 0, that onFieldChange handles, for the toolbar
        // binding.
        super(bindingComponent, root, 1, (RPTextView) bindings[5], (RPTextView) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[3], (SettingsBinding2) bindings[2], (ProgressBar) bindings[6]);
        this.mDirtyFlags = -1;
        this.lltoolbar.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        // Replaces the constructor's -1 mask with 4 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Resets the mask to 0x4 and invalidates the toolbar too, so both report pending work until
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        return toolbarContainer.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) return onChangeToolbar((SettingsBinding2) object, fieldId);
        return false;
    }

    /**
     * Only a whole-object toolbar change marks this binding dirty. Since the toolbar runs on every
     * pass anyway, the bit only makes hasPendingBindings return true.
     */
    private boolean onChangeToolbar(SettingsBinding2 object, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing here reads the view model or single mask bits. Clearing the mask and running the
     * toolbar binding is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarContainer);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model without setting a bit or requesting a rebind, since executeBindings
     * reads nothing from it.
     */
    @Override
    public void setViewModel(GolfCartViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * Accepts no variable id, so the view model can only be set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
