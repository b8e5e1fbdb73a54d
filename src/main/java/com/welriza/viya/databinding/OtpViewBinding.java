/*
 * Binds the OTP verification screen to an OtpVerificationViewModel. Its LiveData fields set the
 * button text and privacy text, and the visibility of two progress bars, the empty text and the
 * action layout; three click listeners forward taps to the view model. LiveData change callbacks
 * set bits in dirtyFlags, and a requested rebind runs executeBindings, which takes and clears the
 * flags under the lock and updates only views whose bits are set. The included FiveInputBinding
 * pin layout is invalidated, given the lifecycle owner, checked for pending work and executed with
 * this binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welriza.viya.auth.OtpVerificationViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.RPTimerText;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class OtpViewBinding extends ScreenBinding implements OnClickListener.Listener {

    /**
     * Sized 21, one slot per binding index; only index 2 receives an include.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The view at binding index 2, the rootLayout ConstraintLayout, holds an include of
        // otp_view_layout whose binding lands at index 9, which the constructor casts to
        // FiveInputBinding.
        includes.setIncludes(2,
                new String[]{"otp_view_layout"},
                new int[]{9},
                new int[]{ R.layout.otp_view_layout });

        // Maps view ids to indices 8 and 10 to 20; index 0 is the root, 9 comes from the include,
        // and 1 to 7 have no id entry here, so mapBindings finds them by their binding tags.
        viewIdMap.put(R.id.backbt_layout, 8);
        viewIdMap.put(R.id.parent_logo_layout, 10);
        viewIdMap.put(R.id.otp_logo, 11);
        viewIdMap.put(R.id.otp_sub_text_start, 12);
        viewIdMap.put(R.id.otp_sub_text_end, 13);
        viewIdMap.put(R.id.mobile_icon, 14);
        viewIdMap.put(R.id.otp_text, 15);
        viewIdMap.put(R.id.one_time_password_text, 16);
        viewIdMap.put(R.id.clock_icon, 17);
        viewIdMap.put(R.id.timer_text, 18);
        viewIdMap.put(R.id.code_valid_text, 19);
        viewIdMap.put(R.id.privacy_text, 20);
    }

    /**
     * Pending-work bitmask under synchronized(this): 0x1 statusCode, 0x2 retryCount, 0x4
     * errorMessage, 0x8 messageText, 0x10 errorCode, 0x20 included pin layout, 0x40 attemptCount,
     * 0x80 new view model, 0x100 full rebind. The -1 start is replaced by 0x100 in the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout3;

    /**
     * The three listeners wrap this binding with ids 3, 1 and 2; a click comes back through
     * onItemClick with that id.
     */
    private final View.OnClickListener callbackListener3;

    private final View.OnClickListener callbackListener1;

    private final View.OnClickListener callbackListener2;

    // Two-way binding: pushes the text of privacyText back into the view model.
    private InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of privacyText; with a null view model or null errorMessage
            // the edit is dropped, and LiveData.setValue requires the main thread, where text
            // watchers fire.
            String text =  TextViewBindingAdapter.getTextString(privacyText);
            OtpVerificationViewModel viewModel = OtpViewBinding.this.viewModel;
            boolean androidx_databinding_viewDataBinding_nonNull = viewModel != null;
            if (androidx_databinding_viewDataBinding_nonNull) {
                androidx.lifecycle.MutableLiveData<String> errorMessage = viewModel.errorMessage;
                boolean androidx_databinding_viewDataBinding_nonNullliveData_text = errorMessage != null;
                if (androidx_databinding_viewDataBinding_nonNullliveData_text) {
                    errorMessage.setValue(text);
                }

            }


        }
    };

    public OtpViewBinding(DataBindingComponent bindingcomponent, View root) {
        // 21 is the number of binding slots, indices 0 to 20, that the private constructor reads.
        this(bindingcomponent, root, mapBindings(bindingcomponent, root, 21, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x100; every mask tested in executeBindings contains 0x100, so this alone
            // re-reads every value, sets every bound view and attaches the listeners and text
            // watcher.
            dirtyFlags = 256;
        }
        otpViewPinLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 4 and 6) or 5 for the
        // included layout; returning true makes the library request a rebind, while an unknown
        // slot returns false and is ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeModelCounterOne((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelCounterTwo((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelTextTwo((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelTextOne((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelCounterThree((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeIncludedLayout((FiveInputBinding) object, fieldId);
            case 6 :
                return onChangeModelCounterFour((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to fieldId 0, the whole value changed, and ORs in its own
     * bit; for example a statusCode update sets 0x1, so the next pass enters only the blocks
     * guarded by 0x181.
     */
    private boolean onChangeModelCounterOne(androidx.lifecycle.MutableLiveData<Integer> ModelCounterOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounterTwo(androidx.lifecycle.MutableLiveData<Integer> ModelCounterTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextTwo(androidx.lifecycle.MutableLiveData<String> ModelTextTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextOne(androidx.lifecycle.MutableLiveData<String> ModelTextOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounterThree(androidx.lifecycle.MutableLiveData<Integer> ModelCounterThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 lies outside the 0x1df read mask, so this change re-reads nothing here; the pass
     * still ends with executeBindingsOn for the pin layout.
     */
    private boolean onChangeIncludedLayout(FiveInputBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounterFour(androidx.lifecycle.MutableLiveData<Integer> ModelCounterFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Giving the included layout the same owner lets its LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        otpViewPinLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it as part
        // of this pass.
        if (otpViewPinLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OtpVerificationViewModel viewModel) {
        // Stored before raising 0x80 so the next pass reads the new model; 0x80 is in every
        // per-value mask, so a swap re-reads and re-registers all six LiveData fields. A null
        // model is accepted: strings become null and integers 0.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    private OtpViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching ids 0 to 6 in onFieldChange; each cast
        // takes a view from its binding index, and bindings[0], the outer layout, is kept in
        // rootLayout3.
        super(bindingComponent, root, 7
            , (View) bindings[8]
            , (RPTextView) bindings[7]
            , (ImageView) bindings[17]
            , (RPTextView) bindings[19]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[14]
            , (RPTextView) bindings[16]
            , (ImageView) bindings[11]
            , (RPTextView) bindings[1]
            , (RPTextView) bindings[13]
            , (RPTextView) bindings[12]
            , (RPTextView) bindings[15]
            , (FiveInputBinding) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (RPTextView) bindings[20]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[4]
            , (RPTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (RPTimerText) bindings[18]
        );
        // Clearing each tag removes the binding tag that mapBindings used to locate the view.
        this.btNext.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.rootLayout.setTag(null);
        this.privacyText.setTag(null);
        // Registers the pin layout binding as a child of this one so it is driven through this
        // binding.
        setContainedBinding(otpViewPinLayout);
        this.loadingBar.setTag(null);
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll, because the first pass attaches them under the
        // 0x100 bit.
        this.callbackListener3 = new OnClickListener(this, 3);
        this.callbackListener1 = new OnClickListener(this, 1);
        this.callbackListener2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Dispatches by listener id: 1 is headerView and calls onBackClick, 2 is emptyText and calls
     * onResendClick, 3 is btNext and calls onNextClick. With no view model the click is
     * ignored, and unknown ids do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 3 : {
                OtpVerificationViewModel viewModel = this.viewModel;
                boolean androidx_databinding_viewDataBinding_nonNull = viewModel != null;
                if (androidx_databinding_viewDataBinding_nonNull) {
                    viewModel.onNextClick();
                }
                return;
            }
            case 1 : {
                OtpVerificationViewModel viewModel = this.viewModel;
                boolean androidx_databinding_viewDataBinding_nonNull = viewModel != null;
                if (androidx_databinding_viewDataBinding_nonNull) {
                    viewModel.onBackClick();
                }
                return;
            }
            case 2 : {
                OtpVerificationViewModel viewModel = this.viewModel;
                boolean androidx_databinding_viewDataBinding_nonNull = viewModel != null;
                if (androidx_databinding_viewDataBinding_nonNull) {
                    viewModel.onResendClick();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing dirtyFlags inside the lock means a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        String errorMessageViewDataBindingsetValue = null;
        int androidx_databinding_viewDataBinding_safeUnboxliveDataRetryCountInt0 = 0;
        int androidx_databinding_viewDataBinding_safeUnboxliveDataAttemptCountInt0 = 0;
        int androidx_databinding_viewDataBinding_safeUnboxliveDataErrorCodeInt0 = 0;
        String messageTextViewDataBindingsetValue = null;
        int androidx_databinding_viewDataBinding_safeUnboxliveDataStatusCodeInt0 = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OtpVerificationViewModel viewModel = this.viewModel;

        // Re-read only the view model values whose flags are dirty.
        if ((dirtyFlags & 0x1dfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                // Each block reads its field from the model, re-registers it under its slot so
                // later changes reach onFieldChange, and unwraps it; safeUnbox turns a null
                // Integer into 0, so with no model statusCode yields 0.
                LiveData<Integer> statusCode = viewModel != null ? viewModel.statusCode : null;
                updateLiveDataRegistration(0, statusCode);
                Integer androidx_databinding_viewDataBinding_safeUnboxliveDataStatusCode = statusCode != null ? statusCode.getValue() : null;
                androidx_databinding_viewDataBinding_safeUnboxliveDataStatusCodeInt0 = ViewDataBinding.safeUnbox(androidx_databinding_viewDataBinding_safeUnboxliveDataStatusCode);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> retryCount = viewModel != null ? viewModel.retryCount : null;
                updateLiveDataRegistration(1, retryCount);
                Integer androidx_databinding_viewDataBinding_safeUnboxliveDataRetryCount = retryCount != null ? retryCount.getValue() : null;
                androidx_databinding_viewDataBinding_safeUnboxliveDataRetryCountInt0 = ViewDataBinding.safeUnbox(androidx_databinding_viewDataBinding_safeUnboxliveDataRetryCount);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> errorMessage = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(2, errorMessage);
                // Strings are not unboxed: a missing model or LiveData leaves null, which is
                // passed to setText as is.
                errorMessageViewDataBindingsetValue = errorMessage != null ? errorMessage.getValue() : null;

            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> messageText = viewModel != null ? viewModel.messageText : null;
                updateLiveDataRegistration(3, messageText);
                messageTextViewDataBindingsetValue = messageText != null ? messageText.getValue() : null;

            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> errorCode = viewModel != null ? viewModel.errorCode : null;
                updateLiveDataRegistration(4, errorCode);
                Integer androidx_databinding_viewDataBinding_safeUnboxliveDataErrorCode = errorCode != null ? errorCode.getValue() : null;
                androidx_databinding_viewDataBinding_safeUnboxliveDataErrorCodeInt0 = ViewDataBinding.safeUnbox(androidx_databinding_viewDataBinding_safeUnboxliveDataErrorCode);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Integer> attemptCount = viewModel != null ? viewModel.attemptCount : null;
                updateLiveDataRegistration(6, attemptCount);
                Integer androidx_databinding_viewDataBinding_safeUnboxliveDataAttemptCount = attemptCount != null ? attemptCount.getValue() : null;
                androidx_databinding_viewDataBinding_safeUnboxliveDataAttemptCountInt0 = ViewDataBinding.safeUnbox(androidx_databinding_viewDataBinding_safeUnboxliveDataAttemptCount);
            }
        }
        // Only a full rebind attaches the listeners and the text watcher; value changes alone
        // never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.headerView.setOnClickListener(this.callbackListener1);
            this.btNext.setOnClickListener(this.callbackListener3);
            TextViewBindingAdapter.setTextWatcher(this.privacyText, null, null,null,textWatcherListener);
            this.emptyText.setOnClickListener(this.callbackListener2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // btNext shows messageText.
            TextViewBindingAdapter.setText(this.btNext, messageTextViewDataBindingsetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // privacyText shows errorMessage, the same value the text watcher writes back to.
            TextViewBindingAdapter.setText(this.privacyText, errorMessageViewDataBindingsetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Integer LiveData values go straight into setVisibility, so they must hold View
            // visibility constants; a null value unboxes to 0, which is View.VISIBLE. Example: an
            // errorCode change sets 0x10, and only the 0x190 blocks run, updating emptyText alone.
            this.loadingBar.setVisibility(androidx_databinding_viewDataBinding_safeUnboxliveDataRetryCountInt0);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.progressBar.setVisibility(androidx_databinding_viewDataBinding_safeUnboxliveDataAttemptCountInt0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.emptyText.setVisibility(androidx_databinding_viewDataBinding_safeUnboxliveDataErrorCodeInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.actionLayout.setVisibility(androidx_databinding_viewDataBinding_safeUnboxliveDataStatusCodeInt0);
        }
        // The pin layout is executed at the end of every pass, whichever bits were set.
        executeBindingsOn(otpViewPinLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the view model can only be set through setViewModel.
        return false;
    }
}
