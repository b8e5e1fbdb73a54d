/*
 * Binds three text views to LiveData strings read from an ExpiryViewModel. setViewModel stores the
 * model, sets flag 0x8 and requests a rebind. executeBindings then reads the expiry text, points
 * text and points value from the model, registers each LiveData in observer slot 0, 1 or 2, and
 * writes each current value into its text view. When a registered LiveData changes, onFieldChange
 * routes its slot to a handler that sets that slot's bit, so the next pass refreshes only that
 * view. All these methods share the dirty flags and touch them only under the instance lock.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welriza.viya.rewards.ExpiryViewModel;
import com.wasl.viya.app.R;

public class RedeemOutletBinding extends BaseScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two unbound views are mapped by id, to slots 4 and 5. Slots 1 to 3 hold the bound
     * views whose tags the constructor clears, and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.redeem_on, 4);
        sViewsWithIds.put(R.id.outlet_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RedeemOutletBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RedeemOutletBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the LiveData slots 0, 1 and 2 that executeBindings registers.
        super(bindingComponent, root, 3
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the three views that executeBindings writes to, after mapBindings has
        // placed them.
        this.subtitleText.setTag(null);
        this.phoneText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It lies inside 0x19, 0x1a and 0x1c, so the next
                // pass rereads all three LiveData values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExpiryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting 0x8 alone reaches every block, because 0x8 is in each of 0x19, 0x1a and
            // 0x1c. A new model, or null, therefore rebinds every text view and moves all three
            // observer registrations.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 70 that setVariable accepts.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateText
, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId leaves the flags
        // untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabelText
, int fieldId) {
        // Follows the same rule for slot 1, setting bit 0x2, so only the 0x1a block reruns.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText
, int fieldId) {
        // Follows the same rule for slot 2, setting bit 0x4, which only 0x1c includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then binds outside it. A change that arrives
        // during binding sets fresh bits that the next pass picks up, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelDateText2 = null;
        LiveData viewModelStatusText3 = null;
        LiveData viewModelLabelText4 = null;
        ExpiryViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDateTextGetValue = null;
        java.lang.String viewModelStatusTextGetValue = null;
        java.lang.String viewModelLabelTextGetValue = null;

        // 0x1f covers all five bits, so any pending flag enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, an expiry text change alone sets 0x1. Here 0x1 & 0x19 is nonzero, but
            // 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this block runs and only subtitleText is
            // written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText2 = viewModel.getExpiryText();
                    }
                    // Called even when the model is null, with a null LiveData, so the slot drops
                    // the previous model's LiveData.
                    updateLiveDataRegistration(0, viewModelDateText2);


                // With no model or no LiveData the value stays null, and that null is what the
                // text view receives.
                if (viewModelDateText2 != null) {
                    // read viewModel.dateText.getValue()
                    viewModelDateTextGetValue = (java.lang.String) viewModelDateText2.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText3 = viewModel.getPointsText();
                    }
                    updateLiveDataRegistration(1, viewModelStatusText3);


                if (viewModelStatusText3 != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = (java.lang.String) viewModelStatusText3.getValue();
                }
            }
            // 0x1c = invalidate all | viewModel | pointsValue, registered in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsValue
                        viewModelLabelText4 = viewModel.getPointsValue();
                    }
                    updateLiveDataRegistration(2, viewModelLabelText4);


                if (viewModelLabelText4 != null) {
                    // read viewModel.pointsValue.getValue()
                    viewModelLabelTextGetValue = (java.lang.String) viewModelLabelText4.getValue();
                }
            }
        }
        // These writes reuse the masks above, so a view is written only when its value was just
        // read.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDateTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelLabelTextGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateText
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.pointsValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 70 and casts the variable to ExpiryViewModel, so a value of another type
        // throws ClassCastException. Every other id returns false without storing anything.
        if (variableId != 70) return false;
        setViewModel((ExpiryViewModel) variable);
        return true;
    }
}
