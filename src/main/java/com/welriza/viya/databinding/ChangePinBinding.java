/*
 * Binds the change-PIN form to a PasswordViewModel and to two included OTP-layout bindings. Three
 * LiveData fields of the view model drive the next button's label, the checkbox's checked state
 * and the progress bar's visibility, and the checkbox writes back through an inverse listener.
 * Observed changes and setViewModel set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, updates only the views whose bits are set, and then runs both
 * included bindings. Clicks on the two callbacks reach the view model through onItemClick.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.auth.PasswordViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class ChangePinBinding extends FormBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Pairs with sourceId 1 in onItemClick, which calls onBackClick.
     */
    private final View.OnClickListener backClickCallback;
    /**
     * Pairs with sourceId 2 in onItemClick, which calls onNextClick.
     */
    private final View.OnClickListener confirmClickCallback;
    // Bits: 1 string data, 2 and 4 included OTP layouts, 8 checked state, 16 visibility, 32 view model, 64 initial bind
    private long dirtyFlags;

    static {
        // The 22 is the slot count. Slots 1 and 2 are the parents whose single include lands in
        // slot 7 or slot 8 of the same array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(1, new String[]{"otp_view_layout"}, new int[]{7}, new int[]{R.layout.otp_view_layout});
        includedLayouts.setIncludes(2, new String[]{"otp_view_layout"}, new int[]{8}, new int[]{R.layout.otp_view_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backbt_layout, 6);
        viewsWithIds.put(R.id.parent_logo_layout, 9);
        viewsWithIds.put(R.id.forgot_logo, 10);
        viewsWithIds.put(R.id.linearLayout, 11);
        viewsWithIds.put(R.id.otp_sub_text_start, 12);
        viewsWithIds.put(R.id.otp_phone_text, 13);
        viewsWithIds.put(R.id.change_pin_text, 14);
        viewsWithIds.put(R.id.password_edittext, 15);
        viewsWithIds.put(R.id.pass_edit, 16);
        viewsWithIds.put(R.id.confirm_password_edittext, 17);
        viewsWithIds.put(R.id.confirm_pass_edit, 18);
        viewsWithIds.put(R.id.password_text, 19);
        viewsWithIds.put(R.id.confirm_pass_text, 20);
        viewsWithIds.put(R.id.privacy_text, 21);
    }

    public ChangePinBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, includedLayouts, viewsWithIds));
    }

    private ChangePinBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 5 matches local field ids 0 to 4 in onFieldChange. Slots 7 and 8 arrive here as
        // FiveInputBinding objects rather than views.
        super(component, view, 5, (View) objArr[6], (RPTextView) objArr[4], (RPTextView) objArr[14], (ConstraintLayout) objArr[2], (RPEditText) objArr[18], (RPTextView) objArr[20], (FiveInputBinding) objArr[8], (TextInputLayout) objArr[17], (ConstraintLayout) objArr[0], (ImageView) objArr[10], (LinearLayout) objArr[11], (RPTextView) objArr[13], (RPTextView) objArr[12], (FiveInputBinding) objArr[7], (ConstraintLayout) objArr[9], (RPEditText) objArr[16], (ConstraintLayout) objArr[1], (TextInputLayout) objArr[15], (RPTextView) objArr[19], (RPTextView) objArr[21], (ProgressBar) objArr[3], (CheckBox) objArr[5]);
        this.dirtyFlags = -1;
        this.btNext.setTag(null);
        this.formContainer.setTag(null);
        // Makes this binding the container of the included binding.
        setContainedBinding(this.confirmPassView);
        this.buttonContainer.setTag(null);
        setContainedBinding(this.otpViewPinLayout);
        this.contentContainer.setTag(null);
        this.progressBar.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(view);
        this.backClickCallback = new OnClickListener(this, 1);
        this.confirmClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 64 alone marks a full bind, and every mask
            // executeBindings tests (121, 97, 104, 112, 64) contains 64, so every view is set
            // again.
            this.dirtyFlags = 64;
        }
        // Each included binding gets its own full invalidation; executeBindings later runs them
        // through executeBindingsOn.
        this.otpViewPinLayout.invalidateAll();
        this.confirmPassView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside the lock because they keep their own flags.
        if (this.otpViewPinLayout.hasPendingBindings()) {
            return true;
        }
        if (this.confirmPassView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner down so LiveData in the included layouts is observed under the same
        // lifecycle.
        this.otpViewPinLayout.setLifecycleOwner(owner);
        this.confirmPassView.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3 and 4 are the slots executeBindings passes to updateLiveDataRegistration; 1 and
        // 2 carry the included FiveInputBinding objects. Each handler reacts only to fieldId 0 and
        // sets its own bit.
        switch (localFieldId) {
            case 0:
                return onChangePasswordText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeOtpLayout((FiveInputBinding) object, fieldId);
            case 2:
                return onChangeConfirmOtpLayout((FiveInputBinding) object, fieldId);
            case 3:
                return onChangeCheckedState((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVisibilityState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePasswordText(MutableLiveData<String> passwordTextUI, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOtpLayout(FiveInputBinding OtpLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bits 2 and 4 appear in no mask that executeBindings tests. They only make
            // hasPendingBindings true and cause a pass, and the included bindings run on every
            // pass anyway.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeConfirmOtpLayout(FiveInputBinding ConfirmOtpLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCheckedState(MutableLiveData<Boolean> checkedState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVisibilityState(MutableLiveData<Integer> visibilityState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setViewModel(PasswordViewModel passwordViewModel) {
        // Bit 32 is in masks 97, 104 and 112, so a new view model re-reads all three LiveData
        // fields and moves the observers off the old ones. Bit 64 stays clear, so the listeners
        // are left as they are.
        this.viewModel = passwordViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both branches do nothing when viewModel is null, and any sourceId other than 1 or 2 is
        // ignored.
        boolean notNull = false;
        if (sourceId == 1) {
            PasswordViewModel passwordViewModel = this.viewModel;
            if (passwordViewModel != null) {
                notNull = true;
            }
            if (notNull) {
                passwordViewModel.onBackClick();
            }
        } else if (sourceId == 2) {
            PasswordViewModel passwordViewModel = this.viewModel;
            if (passwordViewModel != null) {
                notNull = true;
            }
            if (notNull) {
                passwordViewModel.onNextClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        String title;
        int visibilityState;
        LiveData<String> stringData;
        LiveData<Boolean> boolData;
        LiveData<Integer> intData = null;
        Boolean checkedState = null;
        Integer visibilityValue = null;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordViewModel passwordViewModel = this.viewModel;
        boolean booleanState = false;
        int visibleState = 0;
        String titleValue = null;
        // 121 is 1|8|16|32|64, the union of the three masks below. When none of these bits is set,
        // the values keep their defaults of null, 0 and false, and no view that uses them is
        // touched.
        if ((121 & dirtyFlagsCopy) != 0) {
            // 97 is 1|32|64: the string data changed, a new view model was set, or a full bind is
            // due. Passing a null LiveData drops the observer on slot 0.
            if ((dirtyFlagsCopy & 97) != 0) {
                if (passwordViewModel != null) {
                    stringData = passwordViewModel.stringLiveData;
                } else {
                    stringData = null;
                }
                updateLiveDataRegistration(0, stringData);
                if (stringData != null) {
                    titleValue = stringData.getValue();
                }
            }
            if ((dirtyFlagsCopy & 104) != 0) {
                if (passwordViewModel != null) {
                    boolData = passwordViewModel.boolLiveData;
                } else {
                    boolData = null;
                }
                updateLiveDataRegistration(3, boolData);
                if (boolData != null) {
                    checkedState = boolData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the box is unchecked when there is
                // no view model or no value.
                booleanState = ViewDataBinding.safeUnbox(checkedState);
            }
            // 112 is 16|32|64. For example, after setViewModel alone the flags are 32, and 32 &
            // 112 is 32, so this block runs and registers slot 4.
            if ((dirtyFlagsCopy & 112) != 0) {
                if (passwordViewModel != null) {
                    intData = passwordViewModel.intLiveData;
                }
                updateLiveDataRegistration(4, intData);
                if (intData != null) {
                    visibilityValue = intData.getValue();
                }
                // A null Integer unboxes to 0, which equals View.VISIBLE, so the progress bar is
                // shown when there is no view model or no value.
                visibleState = ViewDataBinding.safeUnbox(visibilityValue);
            }
            title = titleValue;
            visibilityState = visibleState;
        } else {
            title = null;
            visibilityState = 0;
            booleanState = false;
        }
        if ((64 & dirtyFlagsCopy) != 0) {
            // The confirm callback goes on btNext, not on a button. Both listeners read
            // viewModel when clicked, so they are set once.
            this.btNext.setOnClickListener(this.confirmClickCallback);
            this.overlay.setOnClickListener(this.backClickCallback);
            // Attaches the inverse listener so that a user toggle writes into boolLiveData. The
            // null argument means no plain change listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxListener);
        }
        if ((dirtyFlagsCopy & 97) != 0) {
            // Sets the next button's label from stringLiveData, but only when bit 1, 32 or 64 is
            // set.
            TextViewBindingAdapter.setText(this.btNext, title);
        }
        if ((dirtyFlagsCopy & 112) != 0) {
            this.progressBar.setVisibility(visibilityState);
        }
        if ((104 & dirtyFlagsCopy) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, booleanState);
        }
        // The included bindings run at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.otpViewPinLayout);
        ViewDataBinding.executeBindingsOn(this.confirmPassView);
    }

    // Two-way binding: pushes the checkbox state back into the view model
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the box's current state into boolLiveData, which sets bit 8 through the
            // observer. The next pass's setChecked then finds the box already in that state and
            // changes nothing. With no view model or no boolLiveData, the toggle is kept only in
            // the view.
            boolean checked = ChangePinBinding.this.checkBox.isChecked();
            PasswordViewModel passwordViewModel = ChangePinBinding.this.viewModel;
            if (passwordViewModel != null) {
                MutableLiveData<Boolean> liveData = passwordViewModel.boolLiveData;
                if (liveData != null) {
                    liveData.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }
}
