/*
 * Binds a booking-confirmation layout with one included dots_toolbar_layout to a TeeTimeViewModel
 * stored in mItemModel, driving one text and two visibilities from three LiveData values.
 * setSettingsModel stores the model and marks it dirty. executeBindings then reads holeCount,
 * errorMessage and playerCount, registers them under local ids 0, 1 and 3, sets headerText from
 * errorMessage, sets loadingBar visibility from playerCount, and sets contentFrame visibility from
 * holeCount. Each LiveData change returns through onFieldChange and sets one dirty bit, so only
 * its block reruns. setVariable accepts no id, so the model must be set with setSettingsModel, and
 * a lifecycle owner must be set for LiveData updates to arrive.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ConfirmBookingBindingImpl extends SettingsFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 26 slots in all; the view in slot 1 holds dots_toolbar_layout, whose binding goes into
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, new String[]{"dots_toolbar_layout"}, new int[]{5}, new int[]{R.layout.dots_toolbar_layout});
        // Ids map to slots 6 to 25; the lower slots are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_timer, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.con_layout, 8);
        sViewsWithIds.put(R.id.txtCourseName, 9);
        sViewsWithIds.put(R.id.txtDate, 10);
        sViewsWithIds.put(R.id.txtClubName, 11);
        sViewsWithIds.put(R.id.txtPlayerCount, 12);
        sViewsWithIds.put(R.id.txtHoleCount, 13);
        sViewsWithIds.put(R.id.player_details_layout, 14);
        sViewsWithIds.put(R.id.time_layout, 15);
        sViewsWithIds.put(R.id.txt_time, 16);
        sViewsWithIds.put(R.id.txt_shotgun_start, 17);
        sViewsWithIds.put(R.id.txt_player_details, 18);
        sViewsWithIds.put(R.id.recyclepaymentMember, 19);
        sViewsWithIds.put(R.id.txt_terms_conditions, 20);
        sViewsWithIds.put(R.id.terms_text, 21);
        sViewsWithIds.put(R.id.termSwitch, 22);
        sViewsWithIds.put(R.id.shadowTotalView, 23);
        sViewsWithIds.put(R.id.total_layout, 24);
        sViewsWithIds.put(R.id.txtTotalPrice, 25);
    }

    /**
     * Bits: 0x1 for local id 0 (holeCount), 0x2 for id 1 (errorMessage), 0x4 for id 2 (the
     * included layout), 0x8 for id 3 (playerCount), 0x10 for the model, and 0x20 for a full
     * invalidate. Starting at -1 makes a bind pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ConfirmBookingBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every block mask, so one pass redoes the text and both visibilities;
            // errorBlock is invalidated too.
            mDirtyFlags = 0x20L;
        }
        errorBlock.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Cases 0 to 3 match the ids used in updateLiveDataRegistration and the included layout's
        // id 2. A true result schedules a rebind; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((androidx.lifecycle.LiveData<Integer>) variable, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) variable, fieldId);
            case 2:
                return onChangeIncludedLayout((DotsToolbarLayoutBinding) variable, fieldId);
            case 3:
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<Integer>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.LiveData<Integer> ViewModelVisibility, int fieldId) {
        // LiveData reports fieldId 0. A holeCount change therefore sets 0x1, which is only in mask
        // 0x31, so only contentFrame's visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedLayout(DotsToolbarLayoutBinding IncludedLayout, int fieldId) {
        // No block in executeBindings tests 0x4, so this bit only keeps a rebind pending until the
        // next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<Integer> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The LiveData registrations need a lifecycle owner to observe, so the same owner is
        // passed to errorBlock.
        super.setLifecycleOwner(lifecycleOwner);
        errorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including the id 57 that setSettingsModel notifies, so a
        // caller that sets variables by id cannot supply the model.
        return false;
    }

    @Override
    public void setSettingsModel(@Nullable com.welriza.viya.teetime.viewmodel.TeeTimeViewModel SettingsModel) {
        // Marks 0x10, which is in all three block masks, then notifies property 57 and schedules a
        // rebind. A null model registers null LiveData, which drops earlier observations; the text
        // becomes null and both visibilities become 0.
        this.mItemModel = SettingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Integer> modelholeCount = null;
        int modelholeCountint0 = 0;
        androidx.lifecycle.LiveData<String> modelerrorMessage = null;
        androidx.lifecycle.LiveData<Integer> modelplayerCount = null;
        java.lang.String modelerrorMessagevalue = null;
        com.welriza.viya.teetime.viewmodel.TeeTimeViewModel modelholeCountHeader = this.mItemModel;
        java.lang.Integer modelplayerCountInt = null;
        int modelplayerCountNumber1 = 0;
        java.lang.Integer modelholeCountInt1 = null;

        // 0x3b is the union of masks 0x31, 0x32 and 0x38. For example, an errorMessage change sets
        // 0x2: 0x2 & 0x32 is nonzero, while 0x2 & 0x31 and 0x2 & 0x38 are zero, so only headerText
        // is updated.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (modelholeCountHeader != null) {
                    // read SettingsModel.holeCount
                    modelholeCount = modelholeCountHeader.holeCount;
                }
                updateLiveDataRegistration(0, modelholeCount);


                if (modelholeCount != null) {
                    // read SettingsModel.holeCount.getValue()
                    modelholeCountInt1 = modelholeCount.getValue();
                }
                // safeUnbox maps a null Integer to 0, so without a model or a value contentFrame
                // gets View.VISIBLE.
                modelholeCountint0 = ViewDataBinding.safeUnbox(modelholeCountInt1);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (modelholeCountHeader != null) {
                    // read SettingsModel.errorMessage
                    modelerrorMessage = modelholeCountHeader.errorMessage;
                }
                updateLiveDataRegistration(1, modelerrorMessage);


                // The String is used as is; a null value reaches setText as null.
                if (modelerrorMessage != null) {
                    // read SettingsModel.errorMessage.getValue()
                    modelerrorMessagevalue = modelerrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (modelholeCountHeader != null) {
                    // read SettingsModel.playerCount
                    modelplayerCount = modelholeCountHeader.playerCount;
                }
                updateLiveDataRegistration(3, modelplayerCount);


                if (modelplayerCount != null) {
                    // read SettingsModel.playerCount.getValue()
                    modelplayerCountInt = modelplayerCount.getValue();
                }
                modelplayerCountNumber1 = ViewDataBinding.safeUnbox(modelplayerCountInt);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {


            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, modelerrorMessagevalue);
        }
        if ((dirtyFlags & 0x38L) != 0) {


            // The int goes straight to setVisibility, so playerCount is expected to hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8); holeCount below has the same
            // requirement.
            this.loadingBar.setVisibility(modelplayerCountNumber1);
        }
        if ((dirtyFlags & 0x31L) != 0) {


            this.contentFrame.setVisibility(modelholeCountint0);
        }
        // Runs errorBlock's own pending bindings after this layout's views are updated.
        executeBindingsOn(errorBlock);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or if errorBlock has pending work.
        synchronized (this) {
            if ((mDirtyFlags) != 0L) {
                return true;
            }
        }
        if (errorBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private ConfirmBookingBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 4 is the number of local field ids observed, matching cases 0 to 3 in onFieldChange. The
        // other arguments pass each slot, cast, in the order the superclass constructor takes
        // them.
        super(bindingComponent, root, 4
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.ScrollView) bindings[7]
                , (android.view.View) bindings[23]
                , (android.widget.Switch) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.welriza.viya.databinding.DotsToolbarLayoutBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[25]
        );
        // Clears the marker tags on the views that carry bindings, now that mapping is done.
        this.headerText.setTag(null);
        this.profileContainer.setTag(null);
        this.loadingBar.setTag(null);
        this.contentFrame.setTag(null);
        this.footerContainer.setTag(null);
        setContainedBinding(this.errorBlock);
        // Stores this binding on root, then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }
}
