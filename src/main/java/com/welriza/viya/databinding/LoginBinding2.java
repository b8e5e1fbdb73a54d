/*
 * Binds the mobile-number login layout to a MobileViewModel held in presenter. Five LiveData
 * fields of the presenter drive the phone text, two progress visibilities, the checkbox state and
 * btNext's text. Each change ORs a bit into dirtyFlags, and executeBindings applies only the
 * flagged parts. Typing and checkbox taps flow back into mobileLiveData and flagLiveData through
 * inverse listeners. Four views share one click dispatcher, onItemClick, which forwards to the
 * presenter according to a source id fixed in the constructor. While presenter is null, clicks and
 * edits are ignored.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welriza.viya.auth.MobileViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.signup.presentation.view.LoginActivity;
import com.wasl.viya.app.R;

public class LoginBinding2  extends LoginBinding implements OnClickListener.Listener{

    /**
     * There are no include layouts, so this binding has no child bindings to invalidate, check or
     * execute.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These are views that have an id but no binding expression. They are placed in slots 9 to
        // 18 of the 19-slot array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backbt_layout, 9);
        viewsWithIds.put(R.id.parent_logo_layout, 10);
        viewsWithIds.put(R.id.login_logo, 11);
        viewsWithIds.put(R.id.phone_sub_text, 12);
        viewsWithIds.put(R.id.phone_text, 13);
        viewsWithIds.put(R.id.mobile_icon, 14);
        viewsWithIds.put(R.id.mobile_continer, 15);
        viewsWithIds.put(R.id.view3, 16);
        viewsWithIds.put(R.id.lay_terms, 17);
        viewsWithIds.put(R.id.privacy_text, 18);
    }

    /**
     * Two-way path for the phone input: text typed into editTextMobile is passed to
     * presenter.mobileLiveData through p. It is dropped when the presenter or that field is null.
     */
    private InverseBindingListener phoneEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(LoginBinding2.this.editTextMobile);
            MobileViewModel MobileViewModel = LoginBinding2.this.presenter;
            boolean valuePojoNotNull = false;
            valuePojoNotNull = (MobileViewModel != null) ? true : false;
            if (valuePojoNotNull) {
                androidx.lifecycle.MutableLiveData<String> mplMobileLiveDataObj = MobileViewModel.mobileLiveData;
                valuePojoNotNull = (mplMobileLiveDataObj == null) ? false : true;
                if (valuePojoNotNull) {
                    mplMobileLiveDataObj.setValue(result);
                }
            }
        }
    };

    /**
     * Two-way path for the checkbox: its checked state is passed to presenter.flagLiveData through
     * p. It is dropped when the presenter or that field is null.
     */
    private InverseBindingListener checkedEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean result = LoginBinding2.this.rememberCheckBox.isChecked();
            MobileViewModel MobileViewModel = LoginBinding2.this.presenter;
            boolean valuePojoNotNull = false;
            valuePojoNotNull = (MobileViewModel != null) ? true : false;
            if (valuePojoNotNull) {
                androidx.lifecycle.MutableLiveData<Boolean> mplMobileLiveDataObj = MobileViewModel.flagLiveData;
                valuePojoNotNull = (mplMobileLiveDataObj == null) ? false : true;
                if (valuePojoNotNull) {
                    mplMobileLiveDataObj.setValue(result);
                }
            }
        }
    };

    /**
     * Pending-work bits: 1 mobileLiveData, 2 codeLiveData, 4 sizeLiveData, 8 flagLiveData, 16
     * stringLiveData, 32 a new presenter and 128 a full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 128.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each of the four click callbacks is built with this binding as listener and a source id from
     * 1 to 4, which onItemClick switches on. They are created once in the constructor and attached
     * on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickCallback3;

    @Nullable
    private final View.OnClickListener clickCallback1;

    @Nullable
    private final View.OnClickListener clickCallback4;

    @Nullable
    private final View.OnClickListener clickCallback2;

    public LoginBinding2(DataBindingComponent dataBinding, View view) {
        // mapBindings fills 19 slots from the view tree using viewsWithIds only, since includes is
        // null.
        this(dataBinding, view, mapBindings(dataBinding, view, 19, includes, viewsWithIds));
    }

    @Override
    public void setActivity(LoginActivity Activity) {

    }

    private LoginBinding2(DataBindingComponent component, View root, Object[] allFields)
    {
        // The value 5 is the number of observable local fields, matching ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls. Slots 0 to 8 are the root and
        // the views bound here.
        super(component, root, 5
                , (View) allFields[9], (RPTextView) allFields[7], (RPEditText) allFields[5]
                , (ProgressBar) allFields[1], (ImageView) allFields[4], (LinearLayout) allFields[17]
                , (ImageView) allFields[11], (ConstraintLayout) allFields[15], (ImageView) allFields[14]
                , (ConstraintLayout) allFields[10], (RPTextView) allFields[12], (RPTextView) allFields[13]
                , (RPTextView) allFields[18], (ProgressBar) allFields[6], (ImageView) allFields[2]
                , (CheckBox) allFields[8], (RPTextView) allFields[3], (View) allFields[16]);
        // These clear the tags that mapBindings used to locate the bound views.
        this.btNext.setTag(null);
        this.editTextMobile.setTag(null);
        this.loadingBar.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) allFields[0];
        this.rootLayout.setTag(null);
        this.submitProgress.setTag(null);
        this.clearImage.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.textViewCounCode.setTag(null);
        setRootTag(root);
        // The callbacks are created after the views are assigned and before invalidateAll, so the
        // first pass has them ready to attach.
        this.clickCallback3 = new OnClickListener(this, 3);
        this.clickCallback1 = new OnClickListener(this, 1);
        this.clickCallback4 = new OnClickListener(this, 4);
        this.clickCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 128 instead of ORing it in. Every mask in executeBindings contains
            // 0x80, so this single bit reruns every block, including the one that attaches
            // listeners.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there are no included bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 mobileLiveData, 1 codeLiveData, 2 sizeLiveData,
        // 3 flagLiveData and 4 stringLiveData. Each handler sets its bit only when fieldId is 0,
        // and otherwise returns false without asking for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCountValue((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeProgressValue((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeCheckedState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeErrorText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 1 makes the next pass reread mobileLiveData into editTextMobile.
     */
    private boolean onChangePhoneText(androidx.lifecycle.MutableLiveData<String> phoneTextLiveData, int phoneTextCurrentFlags) {
        if (phoneTextCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 2 makes the next pass reapply codeLiveData as loadingBar's visibility.
     */
    private boolean onChangeCountValue(androidx.lifecycle.MutableLiveData<Integer> countValueLiveData, int countValueValuesCurrentFlags) {
        if (countValueValuesCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 16 makes the next pass put stringLiveData into btNext's text.
     */
    private boolean onChangeErrorText(androidx.lifecycle.MutableLiveData<String> errorTextLiveData, int errorTextCurrentFlags) {
        if (errorTextCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass reapply sizeLiveData as submitProgress's visibility.
     */
    private boolean onChangeProgressValue(androidx.lifecycle.MutableLiveData<Integer> progressValueLiveData, int progressValueValuesCurrentFlags) {
        if (progressValueValuesCurrentFlags != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 makes the next pass reapply flagLiveData to rememberCheckBox.
     */
    private boolean onChangeCheckedState(androidx.lifecycle.MutableLiveData<Boolean> checkedStateLiveData, int checkedStateValuesCurrentFlags) {
        if (checkedStateValuesCurrentFlags != 0) {
                return false;
            }
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setPresenter(MobileViewModel presenter) {
        // Bit 32 appears in the masks 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0. So all five LiveData fields
        // are reread and their registrations move to the new presenter. Property id 44 is
        // announced to listeners before the rebind is requested.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long databindingDirtyFlags = 0;
        String payEditJavaLangStringPresenterSubmitButtonText3 = null;
        int subtitleTextAndSizeLiveData4269 = 0;
        String subtitleTextPresenterErrorTextErrorText = null;
        int submitProgressVisibility = 0;
        boolean valuePojoNotNull = false;
        // The flags are copied and cleared under one lock, so a change arriving mid-pass sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileViewModel presenter = this.presenter;

        // 0xbf covers bits 1, 2, 4, 8, 16, 32 and 128. If none of these is set, no LiveData is
        // read at all.
        if ((databindingDirtyFlags & 0xbfL) != 0) {

            // 0xa1 is bit 1, 32 or 128. With a null presenter, slot 0 is registered with null and
            // the text stays null.
            if ((databindingDirtyFlags & 0xa1L) != 0) {
                androidx.lifecycle.MutableLiveData<String> emailInputJavaLangStringPresenterTextLiveData = null;
                if (presenter != null) {
                    emailInputJavaLangStringPresenterTextLiveData = presenter.mobileLiveData;
                }
                updateLiveDataRegistration(0, emailInputJavaLangStringPresenterTextLiveData);


                if (emailInputJavaLangStringPresenterTextLiveData != null) {
                    payEditJavaLangStringPresenterSubmitButtonText3 = emailInputJavaLangStringPresenterTextLiveData.getValue();
                }
            }
            // 0xa2 is bit 2, 32 or 128. Slot 1 observes codeLiveData.
            if ((databindingDirtyFlags & 0xa2L) != 0) {
                LiveData<Integer> loadingBarIntegerPresenterProgressVisibility = null;

                if (presenter != null) {
                    loadingBarIntegerPresenterProgressVisibility = presenter.codeLiveData;
                }
                updateLiveDataRegistration(1, loadingBarIntegerPresenterProgressVisibility);

                Integer countValueLiveData = null;
                if (loadingBarIntegerPresenterProgressVisibility != null) {
                    countValueLiveData = loadingBarIntegerPresenterProgressVisibility.getValue();
                }
                // A null value unboxes to 0, which setVisibility treats as View.VISIBLE. For
                // example, if codeLiveData holds View.GONE, loadingBar is hidden.
                subtitleTextAndSizeLiveData4269 = safeUnbox(countValueLiveData);
            }
            // 0xa4 is bit 4, 32 or 128. Slot 2 observes sizeLiveData, and its value becomes
            // submitProgress's visibility, with null giving 0 as above.
            if ((databindingDirtyFlags & 0xa4L) != 0) {
                LiveData<Integer> submitProgressIntegerPresenterProgressVisibility = null;
                if (presenter != null) {
                    submitProgressIntegerPresenterProgressVisibility = presenter.sizeLiveData;
                }
                updateLiveDataRegistration(2, submitProgressIntegerPresenterProgressVisibility);

                Integer sizeValueLiveData = null;
                if (submitProgressIntegerPresenterProgressVisibility != null) {
                    sizeValueLiveData = submitProgressIntegerPresenterProgressVisibility.getValue();
                }
                submitProgressVisibility = safeUnbox(sizeValueLiveData);
            }
            // 0xa8 is bit 8, 32 or 128. Slot 3 observes flagLiveData.
            if ((databindingDirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> checkBoxBooleanPresenterIsRememberMeLiveData = null;
                if (presenter != null) {
                    checkBoxBooleanPresenterIsRememberMeLiveData = presenter.flagLiveData;
                }
                updateLiveDataRegistration(3, checkBoxBooleanPresenterIsRememberMeLiveData);

                Boolean rememberMeChecked = null;
                if (checkBoxBooleanPresenterIsRememberMeLiveData != null) {
                    rememberMeChecked = checkBoxBooleanPresenterIsRememberMeLiveData.getValue();
                }
                // A null flag unboxes to false, so the checkbox is shown unchecked. The value is
                // kept in valuePojoNotNull until the view is updated below.
                valuePojoNotNull = safeUnbox(rememberMeChecked);
            }


            // 0xb0 is bit 16, 32 or 128. Slot 4 observes stringLiveData.
            if ((databindingDirtyFlags & 0xb0L) != 0) {
                LiveData<String> subtitleTextPresenterErrorText = null;
                if (presenter != null) {
                    subtitleTextPresenterErrorText = presenter.stringLiveData;
                }
                updateLiveDataRegistration(4, subtitleTextPresenterErrorText);


                if (subtitleTextPresenterErrorText != null) {
                    subtitleTextPresenterErrorTextErrorText = subtitleTextPresenterErrorText.getValue();
                }
            }

        }
        // Bit 128 comes only from a full invalidation. So the click callbacks, the phone text
        // watcher and the checkbox listener are attached once per invalidation, not on every data
        // change.
        if ((databindingDirtyFlags & 0x80L) != 0) {

            this.dividerView.setOnClickListener(this.clickCallback1);
            // On each text change the watcher calls phoneEditListener, which writes the text into
            // mobileLiveData.
            TextViewBindingAdapter.setTextWatcher(this.editTextMobile, null, null, null, phoneEditListener);
            this.logoImage.setOnClickListener(this.clickCallback4);
            this.clearImage.setOnClickListener(this.clickCallback2);
            // On each check change, checkedEditListener copies isChecked into flagLiveData.
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, checkedEditListener);
            this.textViewCounCode.setOnClickListener(this.clickCallback3);
        }
        if ((databindingDirtyFlags & 0xb0L) != 0) {
            // errorText is the value shown in btNext.
            TextViewBindingAdapter.setText(this.btNext, subtitleTextPresenterErrorTextErrorText);
        }
        // 0xa1 is the same mask used when reading mobileLiveData above, so the text is only reset
        // when that value may have changed.
        if ((databindingDirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.editTextMobile, payEditJavaLangStringPresenterSubmitButtonText3);
        }
        // The same 0xa2 mask as the read above keeps this int from being applied when it was never
        // computed.
        if ((databindingDirtyFlags & 0xa2L) != 0) {

            this.loadingBar.setVisibility(subtitleTextAndSizeLiveData4269);
        }
        if ((databindingDirtyFlags & 0xa4L) != 0) {

            this.submitProgress.setVisibility(submitProgressVisibility);
        }
        if ((databindingDirtyFlags & 0xa8L) != 0) {

            // A null or false flag unchecks the box.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, valuePojoNotNull);
        }
    }



    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        MobileViewModel presenter = this.presenter;
        // The callback wrappers call this with the id they were built with. When presenter is
        // null, every click is ignored.
        presenterJavaLangObjectNull = (presenter != null);
        if (presenterJavaLangObjectNull) {
            switch(sourceId)
            {
                // Source ids come from the constructor: 1 dividerView, 2 clearImage, 3
                // textViewCounCode, 4 logoImage.
                case 1:
                {
                    // presenter.onBackClick()
                    presenter.onBackClick();
                    break;
                }
                case 2:
                {
                    // presenter.onCountryPickerClick()
                    presenter.onCountryPickerClick();
                    break;
                }
                case 3:
                {
                    presenter.onCountryPickerClick();
                    break;
                }
                case 4:
                {
                    // presenter.onCountryPickerClick()
                    presenter.onCountryPickerClick();
                    break;
                }

            }
        }
    }

    /**
     * Returns false for every id and stores nothing. The presenter reaches this binding through
     * setPresenter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
