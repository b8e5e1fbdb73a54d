/*
 * Binds a layout of a root scroll view and seven tagged views to an OtpViewModel. Seven of the
 * model's LiveData fields each drive a text, a visibility or an image on one view, the phone
 * number is also written back from the edit text, and four click listeners report to the model.
 * LiveData observers (through onFieldChange), setViewModel and invalidateAll record changes as
 * bits in mDirtyFlags, and a rebind is then requested. executeBindings takes and clears those bits
 * and refreshes only the views whose mask overlaps them, while clicks arrive in onItemClick keyed
 * by a source id.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.membership.viewmodel.OtpViewModel;
import com.wasl.viya.app.BR;
import com.wasl.viya.app.R;

/**
 * Implements OnClickListener.Listener so each of the four click listeners created in the
 * constructor calls back into onItemClick with its own source id.
 */
public class ChangeMobileBindingImpl extends OtpBinding2 implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids of views without binding tags to slots 8 to 18 of the bindings array;
        // slot 0 holds the root and slots 1 to 7 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.constraint_bottomsheet, 10);
        sViewsWithIds.put(R.id.top_rectangle, 11);
        sViewsWithIds.put(R.id.changenum_txt, 12);
        sViewsWithIds.put(R.id.phonenum_txt, 13);
        sViewsWithIds.put(R.id.mobile_continer, 14);
        sViewsWithIds.put(R.id.textPlus, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.sumbit_btn_progress, 17);
        sViewsWithIds.put(R.id.view2, 18);
    }

    /**
     * Slot 0 of the bindings array, held only so its tag can be cleared.
     */
    private final NestedScrollView scrollView;
    /**
     * Each listener has a fixed source id that onItemClick switches on: edit 3, help 1, submit 4,
     * flag 2. They are created once in the constructor and attached during the first full rebind.
     */
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener flagClickListener;
    // Writes the text typed into editTextMobile back to the view model's phone number
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change, because this listener is the attribute-changed callback
            // of the watcher attached in executeBindings.
            String text = TextViewBindingAdapter.getTextString(editTextMobile);
            OtpViewModel viewModel = ChangeMobileBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            MutableLiveData<String> viewModelPhoneNumber = null;

            // With no view model, or with a null phoneNumber, the typed text stays only in the
            // view and nothing is written.
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    // setValue fires the observer registered in slot 2, which sets bit 0x4 and
                    // triggers a rebind that writes the same string back to editTextMobile.
                    // TextViewBindingAdapter.setText skips unchanged text, so no loop forms.
                    viewModelPhoneNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 to 0x40 stand for the seven observed LiveData slots (0 to 6), 0x80
     * for a new view model and 0x100 for a full rebind. The value is all ones until the
     * constructor's invalidateAll sets it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 19 slots: index 0 for the root plus indices 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed slots, matching local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[16]
        );
        // Clears the binding tags the layout placed on each bound view, so the tags no longer mark
        // those views once the binding owns them.
        this.btnContinue.setTag(null);
        this.editTextMobile.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.actionIcon.setTag(null);
        this.counterText.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        this.editClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 3);
        this.helpClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        this.submitClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 4);
        this.flagClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x100 is part of every mask in executeBindings, so any
            // partial bits pending before are covered anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x100 left by the constructor, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case casts to the
        // LiveData type kept in that slot, and slot n sets bit 1 << n. Unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeMobileNumberText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeCountryCodeText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeMobileNumberVisibility((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeButtonVisibility((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeErrorText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMobileNumberVisibility(MutableLiveData<String> MobileNumberVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; returning true lets the base class
        // schedule a rebind, and false leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 is read under mask 0x188, which refreshes btnContinue's text from
                // countryCode.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorText(MutableLiveData<String> ErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x20 refreshes counterText's text from deviceId through mask 0x1a0.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingVisibility(MutableLiveData<Integer> LoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x40 reloads actionIcon's image from timerSeconds through mask 0x1c0.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMobileNumberText(MutableLiveData<String> MobileNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 refreshes subtitleText's text from otpCode through mask 0x182.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryCodeText(MutableLiveData<String> CountryCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 refreshes editTextMobile from phoneNumber through mask 0x184.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVisibility(MutableLiveData<Integer> TitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 refreshes subtitleText's visibility from attemptCount through mask
                // 0x181.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonVisibility(MutableLiveData<Integer> ButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x10 refreshes progressBar's visibility from retryCount through mask 0x190.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OtpViewModel ViewModel) {
        // The model is read by executeBindings and, at event time, by the text listener and by
        // onItemClick. A null model leaves views at default values and ignores input.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every value mask, so all seven LiveData fields are registered again on
            // the new model's objects and read again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        // Schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpViewModel viewModel = this.mViewModel;

        // Defaults apply when the model or a LiveData is absent: 0 for ints and null for strings.
        // As a visibility, 0 is View.VISIBLE.
        int viewModelMobileNumberVisibilityGet = 0;
        java.lang.String viewModelErrorTextGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.String viewModelCountryCodeTextGet = null;
        int viewModelButtonVisibilityGet = 0;
        java.lang.String viewModelTitleVisibilityGet = null;
        int viewModelLoadingVisibilityGet = 0;

        // 0x1ff covers all nine bits. For example, after only attemptCount changes, dirtyFlags is
        // 0x1. Then 0x1 & 0x181 is nonzero, so only the first block runs, and every other mask
        // gives zero.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelMobileNumberVisibility = null;
                if (viewModel != null) {
                    viewModelMobileNumberVisibility = viewModel.attemptCount;
                }
                // Points the slot-0 observer at this LiveData and drops any observer on a previous
                // model's object; passing null just unregisters.
                updateLiveDataRegistration(0, viewModelMobileNumberVisibility);

                // safeUnbox turns a null Integer into 0.
                viewModelMobileNumberVisibilityGet = ViewDataBinding.safeUnbox(viewModelMobileNumberVisibility != null ? viewModelMobileNumberVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<java.lang.String> viewModelErrorText = null;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.otpCode;
                }
                updateLiveDataRegistration(1, viewModelErrorText);

                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = viewModelErrorText.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateLiveDataRegistration(2, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<java.lang.String> viewModelCountryCodeText = null;
                if (viewModel != null) {
                    viewModelCountryCodeText = viewModel.countryCode;
                }
                updateLiveDataRegistration(3, viewModelCountryCodeText);

                if (viewModelCountryCodeText != null) {
                    viewModelCountryCodeTextGet = viewModelCountryCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelButtonVisibility = null;
                if (viewModel != null) {
                    viewModelButtonVisibility = viewModel.retryCount;
                }
                updateLiveDataRegistration(4, viewModelButtonVisibility);

                viewModelButtonVisibilityGet = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? viewModelButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.String> viewModelTitleVisibility = null;
                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.deviceId;
                }
                updateLiveDataRegistration(5, viewModelTitleVisibility);

                if (viewModelTitleVisibility != null) {
                    viewModelTitleVisibilityGet = viewModelTitleVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.timerSeconds;
                }
                updateLiveDataRegistration(6, viewModelLoadingVisibility);

                viewModelLoadingVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
        }
        // Listeners and the text watcher are attached only on a full rebind
        if ((dirtyFlags & 0x100L) != 0) {
            // Clicks read this.mViewModel at click time, so a model swap needs no re-attachment.
            this.btnContinue.setOnClickListener(this.submitClickListener);
            // The inverse listener is passed as the attribute-changed callback, so every edit
            // reaches its onChange; the before, on and after slots are left empty.
            TextViewBindingAdapter.setTextWatcher(this.editTextMobile, null, null, null, inverseTextListener);
            this.iconView.setOnClickListener(this.editClickListener);
            this.actionIcon.setOnClickListener(this.helpClickListener);
            this.counterText.setOnClickListener(this.flagClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.btnContinue, viewModelCountryCodeTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.editTextMobile, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // subtitleText is bound twice, with visibility from attemptCount here and text from
            // otpCode below, each under its own bit.
            this.subtitleText.setVisibility(viewModelMobileNumberVisibilityGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.progressBar.setVisibility(viewModelButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Passes the int from timerSeconds to ImageLoader.loadImageResource; when there is no
            // value it passes 0.
            ImageLoader.loadImageResource(this.actionIcon, viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, viewModelTitleVisibilityGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {

        // sourceId is the id fixed for each listener in the constructor: 1 is actionIcon, 2 is
        // counterText, 3 is iconView and 4 is btnContinue.
        switch (sourceId) {
            case 1: {
                // The model is read at click time, so a click that comes before setViewModel, or
                // after the model is set to null, does nothing.
                OtpViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Sources 1, 2 and 3 each call emitFlagClick.
                    viewModel.emitFlagClick();
                }
                break;
            }
            case 2: {
                OtpViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitFlagClick();
                }
                break;
            }
            case 3: {
                OtpViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitFlagClick();
                }
                break;
            }
            case 4: {
                OtpViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // btnContinue is the only source that calls emitUpdateClick.
                    viewModel.emitUpdateClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so the model must be supplied through setViewModel.
        return false;
    }
}
