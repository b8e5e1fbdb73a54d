/*
 * Binds a register form to a CredentialsViewModel in both directions. setViewModel, LiveData
 * observers and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads each dirty LiveData (enabledFlag, inputText,
 * messageText, attemptCount) and writes the values into agreeCheckBox, inputField, btNext and
 * progressBar. User edits flow back through two InverseBindingListener fields into the same
 * LiveData. Two included FiveInputBinding children share this binding's lifecycle owner,
 * invalidation, pending check and bind pass.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.auth.CredentialsViewModel;
import com.welriza.viya.generated.callback.OnClickListener;

/**
 * Binds the register form to a CredentialsViewModel. It implements OnClickListener.Listener so the
 * two click listeners made in the constructor call back into onItemClick with their
 * source id.
 */
public class RegisterBinding extends LoginFormBinding implements OnClickListener.Listener {

    /**
     * Describes the 23 binding slots and which of them host included layouts: the views in slots 1
     * and 2 each contain an otp_view_layout include, bound in slots 8 and 9. It is static because
     * the layout structure is the same for every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slot numbers for views that mapBindings finds by id. Slots absent from this
     * map and from sIncludes, that is 0 to 6, are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The inverse half of the inputField binding: each text change is copied into
     * viewModel.inputText. Nothing is written while the view model or its inputText is null, so
     * edits made before setViewModel stay only in the view.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputTextValue = TextViewBindingAdapter.getTextString(inputField);
            CredentialsViewModel viewModel = RegisterBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                MutableLiveData<java.lang.String> viewModelInputText = viewModel.inputText;

                boolean viewModelInputTextJavaLangObjectNull = false;


                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // setValue must run on the main thread, where the text watcher fires. It
                    // triggers the slot 1 observer, which sets bit 0x2 and leads to setText on
                    // inputField; setText sees equal text and leaves the field alone, so the echo
                    // stops there.
                    viewModelInputText.setValue(((java.lang.String) (inputTextValue)));
                }
            }
        }
    };
    /**
     * The inverse half of the agreeCheckBox binding: each check change is written into
     * viewModel.enabledFlag, and skipped when the model or that LiveData is null.
     */
    private InverseBindingListener termsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enabledFlag
            boolean enabledFlag = agreeCheckBox.isChecked();
            // viewModel
            CredentialsViewModel viewModel = RegisterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.enabledFlag
            MutableLiveData<java.lang.Boolean> viewModelEnabledFlag = null;
            // viewModel.enabledFlag != null
            boolean viewModelEnabledFlagJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEnabledFlag = viewModel.enabledFlag;

                viewModelEnabledFlagJavaLangObjectNull = (viewModelEnabledFlag) != (null);
                if (viewModelEnabledFlagJavaLangObjectNull) {




                    // The resulting observer call sets bit 0x1. setChecked in executeBindings then
                    // finds the box already in that state and does not toggle it, so the update
                    // does not loop.
                    viewModelEnabledFlag.setValue(enabledFlag);
                }
            }
        }
    };
    /**
     * Pending updates as bits, read and written only under synchronized(this): 0x1 enabledFlag,
     * 0x2 inputText, 0x4 messageText, 0x8 and 0x10 the two FiveInputBinding slots, 0x20
     * attemptCount, 0x40 a new view model and 0x80 a full rebind. The start value -1 sets every
     * bit, but invalidateAll in the constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1 hosts an include whose binding goes to slot 8, and the next line does the same
        // for slot 2 and slot 9; the name and resource id say which layout to inflate.
        sIncludes.setIncludes(1, new String[]{"otp_view_layout"}, new int[]{8}, new int[]{com.wasl.viya.app.R.layout.otp_view_layout});
        sIncludes.setIncludes(2, new String[]{"otp_view_layout"}, new int[]{9}, new int[]{com.wasl.viya.app.R.layout.otp_view_layout});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with the slot it fills; slot 7 then goes to the superclass as
        // a plain View.
        sViewsWithIds.put(com.wasl.viya.app.R.id.backbt_layout, 7);
        sViewsWithIds.put(com.wasl.viya.app.R.id.parent_logo_layout, 10);
        sViewsWithIds.put(com.wasl.viya.app.R.id.set_logo, 11);
        sViewsWithIds.put(com.wasl.viya.app.R.id.otp_sub_text_start, 12);
        sViewsWithIds.put(com.wasl.viya.app.R.id.otp_phone_text, 13);
        sViewsWithIds.put(com.wasl.viya.app.R.id.mobile_icon, 14);
        sViewsWithIds.put(com.wasl.viya.app.R.id.password_edittext, 15);
        sViewsWithIds.put(com.wasl.viya.app.R.id.pass_edit, 16);
        sViewsWithIds.put(com.wasl.viya.app.R.id.confirm_password_edittext, 17);
        sViewsWithIds.put(com.wasl.viya.app.R.id.confirm_pass_edit, 18);
        sViewsWithIds.put(com.wasl.viya.app.R.id.password_text, 19);
        sViewsWithIds.put(com.wasl.viya.app.R.id.confirm_pass_text, 20);
        sViewsWithIds.put(com.wasl.viya.app.R.id.referal_code_text, 21);
        sViewsWithIds.put(com.wasl.viya.app.R.id.referral_edittext, 22);
    }


    /**
     * mapBindings walks root once and returns an Object[] of 23 views or included bindings indexed
     * by slot, which the private constructor casts into fields.
     */
    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must equal the IncludedLayouts size, or slots 8 to 22 will not line up with
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the view at that slot, or a ClassCastException is thrown at
     * construction. The 6 passed to super is the number of observable field slots, matching cases
     * 0 to 5 in onFieldChange.
     */
    private RegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.view.View) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
                , (com.welriza.viya.databinding.FiveInputBinding) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.databinding.FiveInputBinding) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
                , (android.widget.ProgressBar) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.CheckBox) bindings[6]
        );
        // Views found through binding tags get their tag reset to null once mapped, which leaves
        // the tag free for app code.
        this.btNext.setTag(null);
        this.formLayout.setTag(null);
        // setContainedBinding links each included binding to this one, so its pending work runs
        // inside this binding's pass through executeBindingsOn.
        setContainedBinding(this.otpViewPinLayout);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.confirmPassView);
        this.buttonLayout.setTag(null);
        this.progressBar.setTag(null);
        this.inputField.setTag(null);
        this.agreeCheckBox.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // This runs last so the first executeBindings sets the listeners and reads every value.
        // Callback ids 1 and 2 select the cases in onItemClick.
        invalidateAll();
    }

    /**
     * Sets only 0x80, which every mask in executeBindings includes, so the next pass reads all
     * LiveData and reinstalls the listeners. Earlier bits are overwritten rather than merged,
     * which loses nothing because 0x80 covers them. The included bindings are invalidated too,
     * then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        confirmPassView.invalidateAll();
        otpViewPinLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has work. The lock covers only
     * the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmPassView.hasPendingBindings()) {
            return true;
        }
        if (otpViewPinLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setter used when the variable id is known only at runtime. Id 65 goes to setViewModel; any
     * other id returns false without changing state, so callers can detect a variable this layout
     * does not have.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setViewModel((com.welriza.viya.auth.CredentialsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets 0x40 so the next pass re-reads and re-registers every LiveData from
     * it, notifies observers of property 65 and schedules a rebind. Null is allowed: the next pass
     * unregisters all four LiveData slots and binds empty text, an unchecked box and a visibility
     * of 0.
     */
    @Override
    public void setViewModel(@Nullable com.welriza.viya.auth.CredentialsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * LiveData slots are observed only while a lifecycle owner is set, so the owner is passed on
     * to both included bindings; without it, model changes would not reach the views.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.confirmPassView.setLifecycleOwner(lifecycleOwner);
        this.otpViewPinLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in a local slot changes. Slots 0 to 2 and 5 are the LiveData
     * registered in executeBindings, and slots 3 and 4 carry FiveInputBinding objects. Each
     * handler sets one dirty bit and returns true to request a rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeConfirmViewModel((com.welriza.viya.databinding.FiveInputBinding) object, fieldId);
            case 4 :
                return onChangeTermsViewModel((com.welriza.viya.databinding.FiveInputBinding) object, fieldId);
            case 5 :
                return onChangeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, which is the only change a LiveData reports, so
     * other ids return false; this slot sets bit 0x1.
     */
    private boolean onChangeTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 carries viewModel.inputText and maps to bit 0x2.
     */
    private boolean onChangeEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 carries viewModel.messageText, which is shown in btNext.
     */
    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which no mask in executeBindings tests, so this change only marks the binding
     * pending until executeBindingsOn runs the included binding.
     */
    private boolean onChangeConfirmViewModel(com.welriza.viya.databinding.FiveInputBinding FiveInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like slot 3 for the other included binding, using bit 0x10.
     */
    private boolean onChangeTermsViewModel(com.welriza.viya.databinding.FiveInputBinding GlobalFiveInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 carries viewModel.attemptCount, the value later passed as the progress bar's
     * visibility, and maps to bit 0x20.
     */
    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAttemptCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. It takes a snapshot of mDirtyFlags and clears it
     * under the lock, so a change that arrives during the pass sets a fresh bit and triggers
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welriza.viya.auth.CredentialsViewModel viewModel = this.viewModel;
        boolean viewModelEnabledFlagBooleanTrue = false;
        java.lang.String viewModelInputTextGetValue = null;
        java.lang.String viewModelMessageTextGetValue = null;
        int viewModelAttemptCountInt0 = 0;

        // 0xe7 is the union of the four value masks below, each being its own bit plus 0x40 and
        // 0x80. Example: typing sets only 0x2, so 0x2 & 0xe7 is nonzero, only the 0xc2 block runs
        // and only inputField is updated.
        if ((dirtyFlags & 0xe7L) != 0) {

            // Re-registering slot 0 on each evaluation moves the observer to the current model's
            // LiveData and drops the old one; a null LiveData only unregisters.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabledFlag = null;
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.enabledFlag;
                }
                updateLiveDataRegistration(0, viewModelEnabledFlag);
                // safeUnbox turns a null Boolean into false, so a missing value leaves the box
                // unchecked.
                viewModelEnabledFlagBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.getValue() : null);
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.inputText;
                }
                updateLiveDataRegistration(1, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                }
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageText = null;
                if (viewModel != null) {
                    viewModelMessageText = viewModel.messageText;
                }
                updateLiveDataRegistration(2, viewModelMessageText);
                if (viewModelMessageText != null) {
                    viewModelMessageTextGetValue = viewModelMessageText.getValue();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAttemptCount = null;
                if (viewModel != null) {
                    viewModelAttemptCount = viewModel.attemptCount;
                }
                updateLiveDataRegistration(5, viewModelAttemptCount);
                // A null Integer unboxes to 0, which is View.VISIBLE, so the progress bar shows
                // while attemptCount is missing.
                viewModelAttemptCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAttemptCount != null ? viewModelAttemptCount.getValue() : null);
            }
        }
        // Listeners are set only on a full rebind, not on a model swap, because they read
        // this.viewModel when they fire instead of holding a model.
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonLayout.setOnClickListener(mCallback11);
            this.btNext.setOnClickListener(mCallback12);
            // Only the inverse listener is installed; the before-change, on-change and
            // after-change hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, termsWatcher);
        }
        // btNext shows messageText. A null message clears the text.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.btNext, viewModelMessageTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // setVisibility receives the integer as it is, so it works only when the value is
            // View.VISIBLE, INVISIBLE or GONE.
            this.progressBar.setVisibility(viewModelAttemptCountInt0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelEnabledFlagBooleanTrue);
        }
        // Included bindings run after this binding's views are set, in the same pass, and each
        // checks its own pending state.
        executeBindingsOn(confirmPassView);
        executeBindingsOn(otpViewPinLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is buttonLayout and 2 is btNext. The view model is copied to a local so a
        // concurrent setViewModel cannot null it between the check and the call. A null model
        // ignores the click.
        switch (sourceId) {
            // Calls onBackClick on the current model; a source id that matches no case falls
            // through the switch and is ignored.
            case 1: {
                // localize variables for thread safety
                com.welriza.viya.auth.CredentialsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick();
                }
                break;
            }
            // Calls onNextClick; the text on btNext is messageText, set in executeBindings.
            case 2: {
                // localize variables for thread safety
                com.welriza.viya.auth.CredentialsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClick();
                }
                break;
            }
        }
    }
}
