package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextInputLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.writeus.viewmodel.WriteUsViewModel;
import com.wasl.viya.app.R;

/**
 * Binds the form layout to a WriteUsViewModel. Eight LiveData fields drive text and visibility,
 * five text watchers write edits back, and two views forward clicks. Each pending change is one
 * bit in mDirtyFlags, which executeBindings consumes.
 */
public class ProfileFormBinding extends FormInputBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Two-way path for countryInput: its text goes into formViewModel.email. If the view model or
     * that LiveData is null, the edit is dropped, not kept for later.
     */
    private InverseBindingListener autoCompleteTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String autoCompleteTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(countryInput);
            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;
            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.l<String> data = formViewModel.email;
                if ((data != null ? true : false)) {

                    data.p(autoCompleteTextViewandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies firstNameInput's text into formViewModel.subject, with the same null rule.
     */
    private InverseBindingListener emailInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String emailInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstNameInput);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {

                androidx.lifecycle.l<String> data = formViewModel.subject;

                if ((data != null ? true : false)) {

                    data.p(emailInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies lastNameInput's text into formViewModel.lastName, with the same null rule.
     */
    private InverseBindingListener lastNameInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String lastNameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(lastNameInput);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.l<String> data = formViewModel.lastName;
                if ((data != null ? true : false)) {

                    data.p(lastNameInputandroidTextAttrChanged);
                }
            }
        }
    };


    /**
     * Copies phoneInput's text into formViewModel.firstName, with the same null rule.
     */
    private InverseBindingListener phoneInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String phoneInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneInput);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.l<String> data = formViewModel.firstName;
                if ((data != null ? true : false)) {

                    data.p(phoneInputandroidTextAttrChanged);
                }
            }
        }
    };


    /**
     * Copies emailInput's text into formViewModel.phoneNumber, with the same null rule.
     */
    private InverseBindingListener subjectInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String remarkInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInput);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.l<String> data = formViewModel.phoneNumber;
                if ((data != null ? true : false)) {

                    data.p(remarkInputandroidTextAttrChanged);
                }
            }
        }
    };

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 21 slots match the count given to mapBindings. Index 0 is the root, 1-8 are tagged
        // views, 9 is the included header and 10-20 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The header layout sits inside the view at slot 1, and its binding is stored in slot 9.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{9}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.rootView, 11);
        sViewsWithIds.put(R.id.nameInputLayout, 12);
        sViewsWithIds.put(R.id.emailInputLayout, 13);
        sViewsWithIds.put(R.id.phoneNumInputLayout, 14);
        sViewsWithIds.put(R.id.categoryConstraint, 15);
        sViewsWithIds.put(R.id.categoryInputLayout, 16);
        sViewsWithIds.put(R.id.category_dropdown, 17);
        sViewsWithIds.put(R.id.nationalityProgress, 18);
        sViewsWithIds.put(R.id.category_progress, 19);
        sViewsWithIds.put(R.id.descInputLayout, 20);
    }

    public ProfileFormBinding(DataBindingComponent binderComponent, View root) {
        this(binderComponent, root, ViewDataBinding.mapBindings(binderComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProfileFormBinding(DataBindingComponent binderComponent, View root, Object[] objects) {
        // 8 is the number of observable slots, matching localFieldId 0-7 in onFieldChange. The
        // casts follow the layout, so changing a view's type there throws ClassCastException here.
        super(binderComponent, root, 8, (RPTextView) objects[8], (RPAutoCompleteTextView) objects[5], (ConstraintLayout) objects[15], (AppCompatImageView) objects[17], (RPTextInputLayout) objects[16],
                (ContentLoadingProgressBar) objects[19], (RPEditText) objects[6], (RPTextInputLayout) objects[20], (RPEditText) objects[3], (RPTextInputLayout) objects[13], (RPEditText) objects[2],
                (RPTextInputLayout) objects[12], (ContentLoadingProgressBar) objects[18], (ScrollView) objects[10],
                (RPEditText) objects[4], (RPTextInputLayout) objects[14], (ProgressBar) objects[7], (LinearLayout) objects[11], (SettingsBinding2) objects[9], (LinearLayout) objects[1]);

        // Clears the tags that mapBindings used to locate the views.
        titleText.setTag(null);

        countryInput.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        phoneInput.setTag(null);
        emailInput.setTag(null);
        loadingBar.setTag(null);
        // Registers the header as a child binding so lifecycle, invalidation and pending checks
        // reach it.
        setContainedBinding(headerInclude);
        buttonRow.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 select the branch taken in onItemClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings reads every field and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks a bit; any other id returns false and no rebind is requested. Bit 64 is
     * in no mask used by executeBindings.
     */
    private boolean onChangeToolbarLayout(SettingsBinding2 HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneHint(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailHint(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 16;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId 0 lands here, and executeBindings registers slot 0 to lastName. So a lastName
     * change sets bit 0x1 and reruns only the 0x301 block.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCategory(androidx.lifecycle.l<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCategoryProgress(androidx.lifecycle.l<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 32;
            }
            return true;
        }
        return false;
    }

    /**
     * This assigns rather than ORs. 0x200 alone matches every 0x3xx mask, so all fields are
     * re-read. It is also the only bit that attaches click listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((androidx.lifecycle.l<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneHint((androidx.lifecycle.l<String>) object, fieldId);
            case 2:
                return onChangeViewModelEmailHint((androidx.lifecycle.l<String>) object, fieldId);
            case 3:
                return onChangeViewModelName((androidx.lifecycle.l<String>) object, fieldId);
            case 4:
                return onChangeViewModelDescription((androidx.lifecycle.l<String>) object, fieldId);
            case 5:
                return onChangeViewModelCategoryProgress((androidx.lifecycle.l<Integer>) object, fieldId);
            case 6:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 7:
                return onChangeViewModelCategory((androidx.lifecycle.l<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the header's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFormViewModel(WriteUsViewModel FormViewModel) {
        formViewModel = FormViewModel;
        synchronized (this) {
            mDirtyFlags |= (long) 256;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View callbackArg1) {
        switch (i) {
            case 1: {
                WriteUsViewModel FormViewModel = formViewModel;
                if ((FormViewModel != null ? true : false)) {

                    FormViewModel.checkInternetAndLoad();
                }
                break;
            }
            case 2: {
                WriteUsViewModel FormViewModel = formViewModel;
                if ((FormViewModel != null ? true : false)) {

                    FormViewModel.onSubmitClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long l;

        // Flags are copied and cleared under the lock. A change that arrives mid-binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0;
        }


        String model1LastName = null;
        String model1Remarks = null;
        String model1Email = null;
        String model1FirstName = null;
        String model1Subject = null;
        int viewModelCategoryProgressGet = 0;
        String model1PhoneNumber = null;


        WriteUsViewModel formViewModel = this.formViewModel;
        // 0x3BF covers every field bit plus 0x100 and 0x200; only bit 0x40 is left out.
        if ((l & 0x3BFL) != 0) {

            if ((l & 0x301L) != 0) {

                androidx.lifecycle.l<String> lastName = null;
                if (formViewModel != null) {
                    lastName = formViewModel.lastName;
                }
                // Re-registering on each pass moves the observer from the old view model's
                // LiveData to the new one. Passing null only clears the slot.
                updateLiveDataRegistration(0, lastName);

                if (lastName != null) {
                    model1LastName = lastName.getValue();
                }
            }

            if ((l & 0x302L) != 0) {

                androidx.lifecycle.l<String> remarks = null;
                if (formViewModel != null) {
                    remarks = formViewModel.remarks;
                }
                updateLiveDataRegistration(1, remarks);

                if (remarks != null) {
                    model1Remarks = remarks.getValue();
                }
            }

            if ((l & 0x304L) != 0) {

                androidx.lifecycle.l<String> email = null;
                if (formViewModel != null) {
                    email = formViewModel.email;
                }
                updateLiveDataRegistration(2, email);

                if (email != null) {
                    model1Email = email.getValue();
                }
            }

            if ((l & 0x308L) != 0) {

                androidx.lifecycle.l<String> d = null;
                if (formViewModel != null) {
                    d = formViewModel.firstName;
                }
                updateLiveDataRegistration(3, d);

                if (d != null) {
                    model1FirstName = d.getValue();
                }
            }

            if ((l & 0x310L) != 0) {

                androidx.lifecycle.l<String> d = null;
                if (formViewModel != null) {
                    d = formViewModel.subject;
                }
                updateLiveDataRegistration(4, d);

                if (d != null) {
                    model1Subject = d.getValue();
                }
            }

            if ((l & 0x320L) != 0) {

                androidx.lifecycle.l<Integer> viewModelCategoryProgress = null;
                if (formViewModel != null) {
                    viewModelCategoryProgress = formViewModel.categoryId;
                }
                updateLiveDataRegistration(5, viewModelCategoryProgress);

                Integer viewModelCategoryProgressInteger = null;
                if (viewModelCategoryProgress != null) {
                    viewModelCategoryProgressInteger = viewModelCategoryProgress.getValue();
                }
                // safeUnbox turns a null Integer into 0.
                viewModelCategoryProgressGet = ViewDataBinding.safeUnbox(viewModelCategoryProgressInteger);
            }


            if ((l & 0x380L) != 0) {

                androidx.lifecycle.l<String> viewModelCategory = null;
                if (formViewModel != null) {
                    viewModelCategory = formViewModel.phoneNumber;
                }
                updateLiveDataRegistration(7, viewModelCategory);

                if (viewModelCategory != null) {
                    model1PhoneNumber = viewModelCategory.getValue();
                }
            }
        }
        // Runs only after invalidateAll, so listeners and watchers are attached once, not on every
        // field change.
        if ((l & 0x200L) != 0) {
            titleText.setOnClickListener(mCallback2);
            countryInput.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, autoCompleteTextListener);
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, emailInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, subjectInputtextAttrChanged);
        }

        //Set text
        if ((l & 0x302L) != 0) {
            TextViewBindingAdapter.setText(titleText, model1Remarks);
        }


        if ((l & 0x304L) != 0) {
            TextViewBindingAdapter.setText(countryInput, model1Email);
        }


        if ((l & 0x310L) != 0) {
            TextViewBindingAdapter.setText(firstNameInput, model1Subject);
        }


        if ((l & 0x301L) != 0) {
            TextViewBindingAdapter.setText(lastNameInput, model1LastName);
        }


        if ((l & 0x308L) != 0) {
            TextViewBindingAdapter.setText(phoneInput, model1FirstName);
        }

        if ((l & 0x380L) != 0) {
            TextViewBindingAdapter.setText(emailInput, model1PhoneNumber);
        }


        //Set Visibility
        if ((l & 0x320L) != 0) {
            // The Integer is used directly as a visibility constant. A null or missing value
            // becomes 0, which is View.VISIBLE.
            loadingBar.setVisibility(viewModelCategoryProgressGet);
        }
        // Rebinds the header in the same pass so it never lags behind the form.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    /**
     * Pending work in the header counts as pending here too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
