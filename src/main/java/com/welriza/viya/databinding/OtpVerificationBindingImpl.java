/*
 * Binds an OTP entry layout, which holds an included five-input binding, to OtpViewModel2. Seven
 * LiveData getters each drive one text or visibility on a view, and the included binding's pending
 * work runs at the end of every pass. Observers, setViewModel and invalidateAll set bits in
 * mDirtyFlags and a rebind is requested; executeBindings then takes and clears the bits, reads
 * again only the LiveData whose mask overlaps them, and applies the values. No click or text
 * listeners are attached here.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.membership.viewmodel.OtpViewModel2;
import com.wasl.viya.app.BR;
import com.wasl.viya.app.R;

public class OtpVerificationBindingImpl extends TimerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots; the otp_view_layout included inside the view at slot 1 is placed in slot 8.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(1
                , new String[]{"otp_view_layout"}
                , new int[]{8}
                , new int[]{R.layout.otp_view_layout});
        // Views without binding tags, by layout id, fill slots 9 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.constraint_bottomsheet, 11);
        sViewsWithIds.put(R.id.top_rectangle, 12);
        sViewsWithIds.put(R.id.enterotp_txt, 13);
        sViewsWithIds.put(R.id.help_us_txt, 14);
        sViewsWithIds.put(R.id.one_time_pass, 15);
        sViewsWithIds.put(R.id.clock_icon, 16);
        sViewsWithIds.put(R.id.timer_text, 17);
        sViewsWithIds.put(R.id.emailTimer_text, 18);
        sViewsWithIds.put(R.id.code_valid_text, 19);
        sViewsWithIds.put(R.id.email_note, 20);
        sViewsWithIds.put(R.id.view2, 21);
    }

    private final NestedScrollView scrollView;
    /**
     * Bits 0x1 to 0x20 and 0x80 stand for LiveData slots 0 to 5 and 7, 0x40 for the included
     * layout (slot 6), 0x100 for a new model and 0x200 for a full rebind. The value is all ones
     * until invalidateAll sets it to 0x200.
     */
    private long mDirtyFlags = -1L;

    public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed slots, ids 0 to 7: slot 6 is the included binding and the others are
        // LiveData.
        super(bindingComponent, root, 8
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
                , (com.welriza.viya.core.uiwidget.RPEmailTimerText) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (FiveInputBinding) bindings[8]
                , (android.widget.ProgressBar) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTimerText) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[21]
        );
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        this.actionLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Registers the included layout as a child, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.otpViewLayout);
        this.progressBar.setTag(null);
        this.labelText.setTag(null);
        this.secondProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200, which is part of every LiveData mask, so all values are read again;
            // the included binding is invalidated on its own.
            mDirtyFlags = 0x200L;
        }
        otpViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included layout count as pending here.
        if (otpViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; slots outside 0 to 7 return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTimerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeOtpVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeEmailNoteText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTimerTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeResendVisibility((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeEmailText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeOtpViewLayout((FiveInputBinding) object, fieldId);
            case 7:
                return onChangeCodeValidVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTimerVisibility(MutableLiveData<Integer> TimerVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks a bit; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 refreshes actionLayout's visibility from getResendTimer through mask
                // 0x301.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpVisibility(MutableLiveData<Integer> OtpVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 refreshes secondProgressBar's visibility from getOtpLiveData through
                // mask 0x302.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailNoteText(MutableLiveData<String> EmailNoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 refreshes titleText's text from getOtpMessageLiveData through mask
                // 0x304.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimerTextVisibility(MutableLiveData<Integer> TimerTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 refreshes messageText's visibility from getExpiredLiveData through mask
                // 0x308.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResendVisibility(MutableLiveData<Integer> ResendVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 refreshes labelText's visibility from getResendLiveData through mask
                // 0x310.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailText(MutableLiveData<String> EmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 refreshes messageText's text from getMessageLiveData through mask
                // 0x320.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpViewLayout(FiveInputBinding OtpViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x40 is left out of the 0x3bf mask, so a change in the included layout alone
                // reads no LiveData again; the closing executeBindingsOn call handles it.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeValidVisibility(MutableLiveData<Integer> CodeValidVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x80 refreshes progressBar's visibility from getLoadingLiveData through mask
                // 0x380.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        otpViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OtpViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is in every LiveData mask, so every value is registered again on the new
            // model's objects and read again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes that arrive during this pass
        // set fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpViewModel2 viewModel = this.mViewModel;

        // Defaults apply when the model or a value is missing: 0 for ints and null for strings. As
        // a visibility, 0 is View.VISIBLE.
        int viewModelTimerVisibilityGet = 0;
        int viewModelOtpVisibilityGet = 0;
        int viewModelResendVisibilityGet = 0;
        java.lang.String viewModelEmailTextGet = null;
        int viewModelCodeValidVisibilityGet = 0;
        java.lang.String viewModelEmailNoteTextGet = null;
        int viewModelTimerTextVisibilityGet = 0;

        // 0x3bf is every bit except 0x40. For example, a new model gives 0x100, which meets each
        // inner mask from 0x301 to 0x380, so all seven getters run.
        if ((dirtyFlags & 0x3bfL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelTimerVisibility = null;
                if (viewModel != null) {
                    viewModelTimerVisibility = viewModel.getResendTimer();
                }
                // Points slot 0's observer at this object and drops any observer on a previous
                // one; passing null just unregisters.
                updateLiveDataRegistration(0, viewModelTimerVisibility);

                viewModelTimerVisibilityGet = ViewDataBinding.safeUnbox(viewModelTimerVisibility != null ? viewModelTimerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelOtpVisibility = null;
                if (viewModel != null) {
                    viewModelOtpVisibility = viewModel.getOtpLiveData();
                }
                updateLiveDataRegistration(1, viewModelOtpVisibility);

                viewModelOtpVisibilityGet = ViewDataBinding.safeUnbox(viewModelOtpVisibility != null ? viewModelOtpVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<java.lang.String> viewModelEmailNoteText = null;
                if (viewModel != null) {
                    viewModelEmailNoteText = viewModel.getOtpMessageLiveData();
                }
                updateLiveDataRegistration(2, viewModelEmailNoteText);

                if (viewModelEmailNoteText != null) {
                    viewModelEmailNoteTextGet = viewModelEmailNoteText.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelTimerTextVisibility = null;
                if (viewModel != null) {
                    viewModelTimerTextVisibility = viewModel.getExpiredLiveData();
                }
                updateLiveDataRegistration(3, viewModelTimerTextVisibility);

                viewModelTimerTextVisibilityGet = ViewDataBinding.safeUnbox(viewModelTimerTextVisibility != null ? viewModelTimerTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelResendVisibility = null;
                if (viewModel != null) {
                    viewModelResendVisibility = viewModel.getResendLiveData();
                }
                updateLiveDataRegistration(4, viewModelResendVisibility);

                viewModelResendVisibilityGet = ViewDataBinding.safeUnbox(viewModelResendVisibility != null ? viewModelResendVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<java.lang.String> viewModelEmailText = null;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.getMessageLiveData();
                }
                updateLiveDataRegistration(5, viewModelEmailText);

                if (viewModelEmailText != null) {
                    viewModelEmailTextGet = viewModelEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelCodeValidVisibility = null;
                if (viewModel != null) {
                    viewModelCodeValidVisibility = viewModel.getLoadingLiveData();
                }
                // Uses slot 7 instead of 6, because slot 6 belongs to the included layout.
                updateLiveDataRegistration(7, viewModelCodeValidVisibility);

                viewModelCodeValidVisibilityGet = ViewDataBinding.safeUnbox(viewModelCodeValidVisibility != null ? viewModelCodeValidVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEmailNoteTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // messageText takes its visibility from getExpiredLiveData and its text from
            // getMessageLiveData, each under its own bit.
            this.messageText.setVisibility(viewModelTimerTextVisibilityGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelEmailTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.actionLayout.setVisibility(viewModelTimerVisibilityGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.progressBar.setVisibility(viewModelCodeValidVisibilityGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.labelText.setVisibility(viewModelResendVisibilityGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.secondProgressBar.setVisibility(viewModelOtpVisibilityGet);
        }
        // Runs on every pass, after this binding's own views, and executes any pending bindings of
        // the included layout.
        executeBindingsOn(this.otpViewLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the model must come through setViewModel.
        return false;
    }
}
