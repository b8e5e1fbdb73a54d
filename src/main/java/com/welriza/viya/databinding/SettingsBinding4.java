/*
 * Connects a settings screen to a SettingsViewModel. The model's value LiveData sets
 * errorContainer's visibility, and settingSwitch toggles are forwarded to setGlobalSetting. Two
 * includes, a toolbar and an error layout, are held as child bindings; invalidation, pending
 * checks, lifecycle owner and each pass are all cascaded to them. Dirty bits record which inputs
 * changed, and executeBindings() acts only on mask 0x19 and the full-rebind bit.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Binding for the settings screen. It drives errorContainer visibility from LiveData, forwards
 * settingSwitch changes, and holds two includes, toolbar_layout and error_layout.
 */
public class SettingsBinding4 extends SettingsBinding3 implements com.welriza.viya.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * 14 is the total slot count. Slots 0 to 3 are tagged views, 4 and 5 are the two includes, and
     * 6 to 13 come from sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;

    static {
        // Layout slot 1 places toolbar_layout in bindings[4], and slot 3 places error_layout in
        // bindings[5]. These indexes must match the SettingsBinding2 and EmptyStateBinding casts
        // in the constructor.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{com.wasl.viya.app.R.layout.toolbar_layout});
        sIncludes.setIncludes(3, new String[]{"error_layout"}, new int[]{5}, new int[]{com.wasl.viya.app.R.layout.error_layout});
        // Id views take slots 6 to 13, after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wasl.viya.app.R.id.appVersion_txt, 6);
        sViewsWithIds.put(com.wasl.viya.app.R.id.appVersionValue_txt, 7);
        sViewsWithIds.put(com.wasl.viya.app.R.id.view_settings, 8);
        sViewsWithIds.put(com.wasl.viya.app.R.id.offer_notifications_txt, 9);
        sViewsWithIds.put(com.wasl.viya.app.R.id.settings_recycler, 10);
        sViewsWithIds.put(com.wasl.viya.app.R.id.view, 11);
        sViewsWithIds.put(com.wasl.viya.app.R.id.iv_line, 12);
        sViewsWithIds.put(com.wasl.viya.app.R.id.progressSetting, 13);
    }

    public SettingsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the visibility LiveData, 1 is noInternetLayout and 2 is
        // toobar, as in onFieldChange.
        super(bindingComponent, root, 3
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.Switch) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[8]
        );
        // Clears the layout tags of the bound views once they are captured.
        this.errorContainer.setTag(null);
        // Registering each include as a contained binding is what lets it report changes under
        // slots 1 and 2.
        setContainedBinding(this.noInternetLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingSwitch.setTag(null);
        setContainedBinding(this.toobar);
        this.settingsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.welriza.viya.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Resets to the full-rebind bit 0x10 alone and cascades to both includes before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toobar.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here, because executeBindings()
        // runs both.
        if (toobar.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings(), and slots 1 and 2 are the
        // includes. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeErrorLayout((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeToolbarLayout((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in mask 0x19, so the next pass re-reads the value and reapplies
                // errorContainer's visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(com.welriza.viya.databinding.EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 and 0x4 are in no mask used by executeBindings(); the includes rebind
                // themselves through executeBindingsOn.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(com.welriza.viya.databinding.SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their own observers follow this screen's lifecycle.
        this.toobar.setLifecycleOwner(lifecycleOwner);
        this.noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.settings.viewmodel.SettingsViewModel ViewModel) {
        // Bit 0x8 is in mask 0x19, so the next pass re-registers slot 0 on the new model's
        // LiveData and reapplies visibility.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps any bit set during the pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.welriza.viya.settings.viewmodel.SettingsViewModel viewModel = mViewModel;
        // visibility resolved from viewModel.visibility
        int viewVisibilityGet = 0;


        if ((dirtyFlags & 0x19L) != 0) {
            // viewModel.visibility
            LiveData viewModelVisibility = null;
            if (viewModel != null) {
                // Re-registering slot 0 moves the observer onto this LiveData. With no model, null
                // is passed and the old observer is dropped.
                viewModelVisibility = viewModel.getValueLiveData();
            }

            updateLiveDataRegistration(0, viewModelVisibility);


            // safeUnbox turns a null Integer into 0. A missing model or value therefore gives 0,
            // which is View.VISIBLE.
            viewVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? (java.lang.Integer) viewModelVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.errorContainer.setVisibility(viewVisibilityGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The switch listener is attached only on a full rebind. No inverse listener is
            // passed, so the checked state is not bound two-way and reaches the model only through
            // mCallback5.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.settingSwitch, mCallback5, null);
        }
        // Both includes run their pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(toobar);
        ViewDataBinding.executeBindingsOn(noInternetLayout);
    }

    // Forwards the switch state to the view model
    @Override
    public final void onCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        com.welriza.viya.settings.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set the toggle is dropped. callbackArg_1 is the switch's new checked
        // state.
        if (viewModelJavaLangObjectNull) {


            viewModel.setGlobalSetting(callbackArg_1);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): noInternetLayout
        flag 2 (0x4L): toobar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
