/*
 * Binds the add-players layout to an AddPaxViewModel and its two included layouts, toolbar and
 * error. The constructor maps the inflated view tree into a fixed slot array, hands most slots to
 * the superclass fields, creates two click listeners, and then calls invalidateAll to schedule the
 * first pass. Each change source sets one bit of mDirtyFlags: field-change handlers set 0x1 to
 * 0x20 through onFieldChange, setViewModel sets 0x40 and invalidateAll sets 0x80. requestRebind
 * later runs executeBindings, which snapshots and clears the bits and updates only the views whose
 * masks they hit. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the two include bindings so they stay in step, and clicks come back through
 * onItemClick.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.addplayers.model.AddPaxViewModel;
import com.wasl.viya.app.R;

/**
 * Implements the generated callback's Listener so the two listeners built in the constructor can
 * report back through onItemClick, each with its own source id.
 */
public class AddPlayersBinding extends AddressFormBinding implements com.welriza.viya.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-three slots, one for each view or included binding that mapBindings fills. This
        // count must match the array size passed in the constructor and cover the highest index
        // used, which is 22.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        // The toolbar_layout include sits inside the view in slot 1, and its binding goes to slot
        // 7. Likewise the error_layout include inside slot 6 lands in slot 8, which is why slots 7
        // and 8 are cast to binding types in the constructor.
        INCLUDES.setIncludes(1,
                new String[]{"toolbar_layout"},
                new int[]{7},
                new int[]{R.layout.toolbar_layout});
        INCLUDES.setIncludes(6,
                new String[]{"error_layout"},
                new int[]{8},
                new int[]{R.layout.error_layout});
        // These views are found by id rather than by binding tag. Each value is the slot
        // mapBindings stores the view in, so the constructor's casts of bindings[9] through
        // bindings[22] depend on these exact numbers.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clHeader, 9);
        VIEW_IDS.put(R.id.tvCourse, 10);
        VIEW_IDS.put(R.id.tvClub, 11);
        VIEW_IDS.put(R.id.tvTime, 12);
        VIEW_IDS.put(R.id.tvPlayers, 13);
        VIEW_IDS.put(R.id.tvHoles, 14);
        VIEW_IDS.put(R.id.rvPlayers, 15);
        VIEW_IDS.put(R.id.view, 16);
        VIEW_IDS.put(R.id.lblTvAddPlayer, 17);
        VIEW_IDS.put(R.id.tiFirstName, 18);
        VIEW_IDS.put(R.id.etFame, 19);
        VIEW_IDS.put(R.id.tiLastName, 20);
        VIEW_IDS.put(R.id.etLame, 21);
        VIEW_IDS.put(R.id.rvPlayersType, 22);
    }

    /**
     * Source id 2, which onItemClick routes to onAddPaxClick.
     */
    private final android.view.View.OnClickListener mFirstClickListener;
    /**
     * Source id 1, which onItemClick routes to onCancelClick.
     */
    private final android.view.View.OnClickListener mSecondClickListener;
    /**
     * One bit per change source: 0x1 to 0x20 for local field ids 0 to 5 coming from onFieldChange,
     * 0x40 for setViewModel, and 0x80 for a full invalidation. A set bit means the views that read
     * that source must be rebound on the next pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final android.widget.ScrollView mScrollView;
    @NonNull
    private final android.widget.LinearLayout mContentLayout;

    public AddPlayersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree once and returns the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }

    private AddPlayersBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 is the number of local field ids that onFieldChange handles (0 to 5); each id can hold
        // one observed object. Every cast below must line up with the slot numbers set in the
        // static block.
        super(bindingComponent, root, 6
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[21]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (android.view.View) bindings[16]
        );
        // Set to all ones while construction runs; invalidateAll at the end replaces this value
        // with 0x80.
        this.mDirtyFlags = -1L;
        // Bound views carry layout tags that mapBindings uses to find them, and those tags are
        // cleared once each view is held in a field. The root gets the binding tag through
        // setRootTag instead.
        this.btnAddPlayers.setTag(null);
        this.btnRemove.setTag(null);
        // Attaches the toolbar binding as a child of this one so that its rebinds are driven from
        // here; includedLoader is attached the same way below.
        setContainedBinding(this.includedToolbar);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[2];
        this.mScrollView.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[6];
        this.mContentLayout.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.includedLoader);
        this.wslDotsReport.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the sourceId values onItemClick switches on. The listeners are built
        // before invalidateAll so they exist when the first pass attaches them under bit 0x80.
        this.mFirstClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        this.mSecondClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of ORing it in. 0x80 is part of every mask
            // executeBindings tests, so one pass rereads every view model value and reattaches
            // both listeners, which makes any other pending bit redundant.
            mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        this.includedLoader.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set here, or a pending pass in either include, counts as unfinished binding
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLoader.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddPaxViewModel ViewModel) {
        // The LiveData observers are not swapped here. The next pass reads the new model's fields,
        // and updateLiveDataRegistration moves each observer onto them.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 appears in the masks for the title, both layout visibilities and the progress
            // bar, but not in the bare 0x80 test. A new view model therefore rereads all four
            // values without reattaching the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the generic setter never stores a view model;
        // setViewModel is the only way to set one.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so their LiveData observers follow the same lifecycle as this
        // binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLoader.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration. executeBindings
        // registers ids 1, 2, 3 and 5 for messageData, groupSizeData, typeIdData and seatData,
        // whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onChangeErrorModel((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeHoleTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangePlayerTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeToolbarModel((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
            case 5:
                return onChangeStatusCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorModel(com.welriza.viya.databinding.EmptyStateBinding ErrorModel, int fieldId) {
        // Field id 0 means the observed object changed as a whole. Only then is the bit set and
        // true returned, which makes the library schedule a rebind. Every handler below follows
        // the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHoleTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHoleTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayerTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarModel(com.welriza.viya.databinding.SettingsBinding2 ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while the
            // views update sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayerTotal = null;
        int safeUnboxViewModelVisibility = 0;
        AddPaxViewModel viewModel = this.viewModel;
        java.lang.Integer ViewModelVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle = null;
        java.lang.Integer ViewModelHoleTotalGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHoleTotal = null;
        java.lang.Integer ViewModelPlayerTotalGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibility = null;
        int ViewModelPlayerTotalGetInt0 = 0;
        int ViewModelHoleTotalGetInt0 = 0;

        // 0xee is the union of the four value masks below, so a pass caused only by 0x1 or 0x10
        // skips every view model read.
        if ((dirtyFlags & 0xeeL) != 0) {


            // 0xc2 means a full invalidation (0x80), a new view model (0x40) or a messageData
            // change (0x2).
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read ViewModel.title
                    ViewModelTitle = (viewModel != null) ? viewModel.messageData : null;

                    // Rebinding slot 1 to the current LiveData drops the observer from whatever
                    // the slot held before, such as the previous view model's messageData. With a
                    // null argument the slot is left unobserved.
                    updateLiveDataRegistration(1, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.getValue();
                }
            }
            // 0xc4 covers 0x80, 0x40 or a groupSizeData change (0x4). The value is unboxed because
            // it is used as mContentLayout's visibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read ViewModel.holeTotal
                    ViewModelHoleTotal = (viewModel != null) ? viewModel.groupSizeData : null;

                    updateLiveDataRegistration(2, ViewModelHoleTotal);


                if (ViewModelHoleTotal != null) {
                    // read ViewModel.holeTotal.get()
                    ViewModelHoleTotalGet = ViewModelHoleTotal.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.holeTotal.get())
                ViewModelHoleTotalGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHoleTotalGet);
            }
            // 0xc8 covers typeIdData (0x8), whose unboxed value becomes mScrollView's visibility.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read ViewModel.playerTotal
                    ViewModelPlayerTotal = (viewModel != null) ? viewModel.typeIdData : null;

                    updateLiveDataRegistration(3, ViewModelPlayerTotal);


                if (ViewModelPlayerTotal != null) {
                    // read ViewModel.playerTotal.get()
                    ViewModelPlayerTotalGet = ViewModelPlayerTotal.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.playerTotal.get())
                ViewModelPlayerTotalGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPlayerTotalGet);
            }
            // Example: seatData posts a value and onFieldChange(5) sets 0x20. 0x20 & 0xe0 is
            // nonzero, while 0x20 & 0xc2, 0xc4 and 0xc8 are all zero, so only the progress bar is
            // updated.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read ViewModel.visibility
                    ViewModelVisibility = (viewModel != null) ? viewModel.seatData : null;

                    updateLiveDataRegistration(5, ViewModelVisibility);


                if (ViewModelVisibility != null) {
                    // read ViewModel.visibility.get()
                    ViewModelVisibilityGet = ViewModelVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.visibility.get())
                safeUnboxViewModelVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVisibilityGet);
            }
        }

        // The listeners are final and never change, so they are attached only on a full
        // invalidation and later passes leave them alone.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnAddPlayers.setOnClickListener(mFirstClickListener);
            this.btnRemove.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0x0) {
            TextViewBindingAdapter.setText(this.btnAddPlayers, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Each write reuses the mask that computed its value, so a view is touched only in
            // passes that reread its source. safeUnbox turns a null value into 0, which is
            // View.VISIBLE.
            this.mScrollView.setVisibility(ViewModelPlayerTotalGetInt0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mContentLayout.setVisibility(ViewModelHoleTotalGetInt0);
        }
        if ((dirtyFlags & 0xe0L) != 0x0) {
            this.progressBar.setVisibility(safeUnboxViewModelVisibility);
        }

        // Both included bindings are flushed at the end of every pass, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedLoader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final void onItemClick(final int sourceId, @Nullable final android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AddPaxViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                // A click that arrives before a view model is set does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 2: {
                // viewModel
                AddPaxViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);

                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onAddPaxClick();
                }
                break;
            }
        }
    }
}
