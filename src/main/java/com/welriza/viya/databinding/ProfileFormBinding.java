/*
 * Binds a contact form to a WriteUsViewModel in both directions: executeBindings copies six
 * LiveData strings into the form's text views and one Integer into the loading bar's visibility,
 * and five InverseBindingListeners copy edited text back into the matching LiveData. Shared state
 * lives in mDirtyFlags: bits 1, 2, 4, 8, 16, 32 and 128 each mark one observed LiveData, 64 the
 * toolbar, 256 a new view model and 512 a full invalidation. LiveData changes reach onFieldChange,
 * which routes each local id to a handler that sets one bit and asks for a rebind; executeBindings
 * then refreshes only the views whose mask matches. Two click callbacks forward to the view model,
 * and the included toolbar binding is invalidated, bound and given the lifecycle owner together
 * with this one. LiveData updates reach the views only after setLifecycleOwner has been called.
 */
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

public class ProfileFormBinding extends FormInputBinding implements OnClickListener.Listener {

    /**
     * Records that the view in slot 1 contains an included toolbar_layout whose binding goes into
     * slot 9, so that mapBindings builds that nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Both callbacks are created once in the constructor and installed only on a full pass.
     */
    private final View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Two-way path for categoryAutoCompleteTextView: its text goes into formViewModel.email. If the view model or
     * that LiveData is null, the edit is dropped, not kept for later.
     */
    private InverseBindingListener autoCompleteTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String autoCompleteTextViewandroidTextAttrChanged = TextViewBindingAdapter.getTextString(categoryAutoCompleteTextView);
            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;
            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.MutableLiveData<String> data = formViewModel.getEmail();
                if ((data != null ? true : false)) {

                    data.setValue(autoCompleteTextViewandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies descEditText's text into formViewModel.subject, with the same null rule.
     */
    private InverseBindingListener emailInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String emailInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(descEditText);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {

                androidx.lifecycle.MutableLiveData<String> data = formViewModel.getSubject();

                if ((data != null ? true : false)) {

                    data.setValue(emailInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies emailEditText's text into formViewModel.lastName, with the same null rule.
     */
    private InverseBindingListener lastNameInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String lastNameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailEditText);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.MutableLiveData<String> data = formViewModel.getLastName();
                if ((data != null ? true : false)) {

                    data.setValue(lastNameInputandroidTextAttrChanged);
                }
            }
        }
    };


    /**
     * Copies nameEditText's text into formViewModel.firstName, with the same null rule.
     */
    private InverseBindingListener phoneInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String phoneInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nameEditText);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.MutableLiveData<String> data = formViewModel.getFirstName();
                if ((data != null ? true : false)) {

                    data.setValue(phoneInputandroidTextAttrChanged);
                }
            }
        }
    };


    /**
     * Copies phoneNumEditText's text into formViewModel.phoneNumber, with the same null rule.
     */
    private InverseBindingListener subjectInputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String remarkInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneNumEditText);

            WriteUsViewModel formViewModel = ProfileFormBinding.this.formViewModel;

            if ((formViewModel != null ? true : false)) {


                androidx.lifecycle.MutableLiveData<String> data = formViewModel.getPhoneNumber();
                if ((data != null ? true : false)) {

                    data.setValue(remarkInputandroidTextAttrChanged);
                }
            }
        }
    };

    /**
     * Starts at -1 so a pass is pending from the start; invalidateAll at the end of the
     * constructor replaces it with 512.
     */
    private long mDirtyFlags = -1L;

    static {
        // 21 is the slot count and matches the mapBindings call: slots 0 to 9 are found by binding
        // tags or the include, and slots 10 to 20 by the IDs below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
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
        // 8 is the number of local observable ids, matching cases 0 to 7 in onFieldChange.
        super(binderComponent, root, 8, (RPTextView) objects[8], (RPAutoCompleteTextView) objects[5], (ConstraintLayout) objects[15], (AppCompatImageView) objects[17], (RPTextInputLayout) objects[16],
                (ContentLoadingProgressBar) objects[19], (RPEditText) objects[6], (RPTextInputLayout) objects[20], (RPEditText) objects[3], (RPTextInputLayout) objects[13], (RPEditText) objects[2],
                (RPTextInputLayout) objects[12], (ContentLoadingProgressBar) objects[18], (ScrollView) objects[10],
                (RPEditText) objects[4], (RPTextInputLayout) objects[14], (ProgressBar) objects[7], (LinearLayout) objects[11], (SettingsBinding2) objects[9], (LinearLayout) objects[1]);

        // Clears the binding tags that mapBindings used to locate these views.
        btNext.setTag(null);

        categoryAutoCompleteTextView.setTag(null);
        descEditText.setTag(null);
        emailEditText.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        nameEditText.setTag(null);
        phoneNumEditText.setTag(null);
        loadingBar.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(toobar);
        buttonRow.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the values onItemClick switches on.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Handles local id 6. The 64 bit it sets is outside every mask in executeBindings; the toolbar
     * is rebound by executeBindingsOn at the end of each pass.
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

    /**
     * Handles local id 1, the remarks LiveData; bit 2 makes the 0x302 mask refresh btNext's text.
     * Only fieldId 0 marks the binding dirty, and any other fieldId returns false.
     */
    private boolean onChangeViewModelPhoneHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 2, the email LiveData; bit 4 refreshes the category field through mask
     * 0x304.
     */
    private boolean onChangeViewModelEmailHint(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 4, the subject LiveData; bit 16 refreshes descEditText through mask 0x310.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 0, the lastName LiveData; bit 1 refreshes emailEditText through mask 0x301.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 3, the firstName LiveData; bit 8 refreshes nameEditText through mask 0x308.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 7, the phoneNumber LiveData; bit 128 refreshes phoneNumEditText through
     * mask 0x380.
     */
    private boolean onChangeViewModelCategory(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 5, the categoryId LiveData; bit 32 updates loadingBar's visibility through
     * mask 0x320.
     */
    private boolean onChangeViewModelCategoryProgress(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 on its own is enough, because every mask in executeBindings includes 0x200 and
            // it is the only bit that installs the listeners and watchers. Any pending bits are
            // overwritten, not kept.
            mDirtyFlags = 512;
        }
        // The toolbar's views are outside this binding's flags, so the toolbar binding is
        // invalidated separately.
        toobar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model has to be supplied through
        // setFormViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true makes the library schedule a rebind, and an unknown id returns false, so
        // no rebind is scheduled for it.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelEmailHint((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelCategoryProgress((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 7:
                return onChangeViewModelCategory((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar binding observes its LiveData under the same
        // lifecycle.
        toobar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFormViewModel(WriteUsViewModel FormViewModel) {
        formViewModel = FormViewModel;
        synchronized (this) {
            // Bit 256 is in every LiveData mask, so the next pass fetches and registers all seven
            // LiveData of the new model again but does not reinstall the listeners, which need bit
            // 512. For example, flags 0 become 0x100, and 0x100 & 0x301 is nonzero, so
            // emailEditText is refilled from the new lastName.
            mDirtyFlags |= (long) 256;
        }
        // Notifies listeners of this binding under property id 73.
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

        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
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


        // Read once into a local, so every step of this pass uses the same model even if
        // setFormViewModel runs meanwhile.
        WriteUsViewModel formViewModel = this.formViewModel;
        // 0x3BF is every bit except 64, so a change that only concerns the toolbar skips all
        // LiveData lookups.
        if ((l & 0x3BFL) != 0) {

            if ((l & 0x301L) != 0) {

                androidx.lifecycle.MutableLiveData<String> lastName = null;
                if (formViewModel != null) {
                    lastName = formViewModel.getLastName();
                }
                // Registering under local id 0 sends later lastName changes to onFieldChange case
                // 0. Passing null, as happens when the model is null, drops any earlier
                // registration.
                updateLiveDataRegistration(0, lastName);

                if (lastName != null) {
                    model1LastName = lastName.getValue();
                }
            }

            // remarks is registered under local id 1, and its value is later used as btNext's
            // text.
            if ((l & 0x302L) != 0) {

                androidx.lifecycle.MutableLiveData<String> remarks = null;
                if (formViewModel != null) {
                    remarks = formViewModel.getRemarks();
                }
                updateLiveDataRegistration(1, remarks);

                if (remarks != null) {
                    model1Remarks = remarks.getValue();
                }
            }

            // email is registered under local id 2 and fills the category auto-complete field.
            if ((l & 0x304L) != 0) {

                androidx.lifecycle.MutableLiveData<String> email = null;
                if (formViewModel != null) {
                    email = formViewModel.getEmail();
                }
                updateLiveDataRegistration(2, email);

                if (email != null) {
                    model1Email = email.getValue();
                }
            }

            // firstName is registered under local id 3 and fills nameEditText.
            if ((l & 0x308L) != 0) {

                androidx.lifecycle.MutableLiveData<String> d = null;
                if (formViewModel != null) {
                    d = formViewModel.getFirstName();
                }
                updateLiveDataRegistration(3, d);

                if (d != null) {
                    model1FirstName = d.getValue();
                }
            }

            // subject is registered under local id 4 and fills descEditText.
            if ((l & 0x310L) != 0) {

                androidx.lifecycle.MutableLiveData<String> d = null;
                if (formViewModel != null) {
                    d = formViewModel.getSubject();
                }
                updateLiveDataRegistration(4, d);

                if (d != null) {
                    model1Subject = d.getValue();
                }
            }

            // categoryId is registered under local id 5 and drives loadingBar's visibility.
            if ((l & 0x320L) != 0) {

                androidx.lifecycle.MutableLiveData<Integer> viewModelCategoryProgress = null;
                if (formViewModel != null) {
                    viewModelCategoryProgress = formViewModel.getCategoryId();
                }
                updateLiveDataRegistration(5, viewModelCategoryProgress);

                Integer viewModelCategoryProgressInteger = null;
                if (viewModelCategoryProgress != null) {
                    viewModelCategoryProgressInteger = viewModelCategoryProgress.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing categoryId value leaves the
                // loading bar at visibility 0, which is View.VISIBLE.
                viewModelCategoryProgressGet = ViewDataBinding.safeUnbox(viewModelCategoryProgressInteger);
            }


            // The phoneNumber LiveData is registered under local id 7; mask 0x380 is 128 plus 256
            // plus 512.
            if ((l & 0x380L) != 0) {

                androidx.lifecycle.MutableLiveData<String> viewModelCategory = null;
                if (formViewModel != null) {
                    viewModelCategory = formViewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(7, viewModelCategory);

                if (viewModelCategory != null) {
                    model1PhoneNumber = viewModelCategory.getValue();
                }
            }
        }
        // Only a full invalidation sets 512, so the listeners and watchers are installed on the
        // first pass and not again when the model changes. The watchers read formViewModel when
        // they fire, so they still follow the current model.
        if ((l & 0x200L) != 0) {
            btNext.setOnClickListener(mCallback2);
            categoryAutoCompleteTextView.setOnClickListener(mCallback1);
            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which runs after each text change.
            TextViewBindingAdapter.setTextWatcher(categoryAutoCompleteTextView, null, null, null, autoCompleteTextListener);
            TextViewBindingAdapter.setTextWatcher(descEditText, null, null, null, emailInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, lastNameInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, phoneInputtextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(phoneNumEditText, null, null, null, subjectInputtextAttrChanged);
        }

        //Set text
        if ((l & 0x302L) != 0) {
            TextViewBindingAdapter.setText(btNext, model1Remarks);
        }


        if ((l & 0x304L) != 0) {
            // TextViewBindingAdapter.setText skips a value equal to the current text, so writing
            // back what a watcher has just put into the LiveData does not start another change
            // cycle.
            TextViewBindingAdapter.setText(categoryAutoCompleteTextView, model1Email);
        }


        if ((l & 0x310L) != 0) {
            TextViewBindingAdapter.setText(descEditText, model1Subject);
        }


        // lastName fills emailEditText, whose watcher writes edits back to lastName.
        if ((l & 0x301L) != 0) {
            TextViewBindingAdapter.setText(emailEditText, model1LastName);
        }


        if ((l & 0x308L) != 0) {
            TextViewBindingAdapter.setText(nameEditText, model1FirstName);
        }

        // phoneNumber fills phoneNumEditText, whose watcher writes edits back to phoneNumber.
        if ((l & 0x380L) != 0) {
            TextViewBindingAdapter.setText(phoneNumEditText, model1PhoneNumber);
        }


        //Set Visibility
        if ((l & 0x320L) != 0) {
            // The unboxed categoryId value is used directly as the visibility constant.
            loadingBar.setVisibility(viewModelCategoryProgressGet);
        }
        // Runs on every pass whatever the flags are; the toolbar binding returns at once when it
        // has nothing pending.
        ViewDataBinding.executeBindingsOn(toobar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as well, so callers waiting on this binding also wait for
        // the included one.
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
