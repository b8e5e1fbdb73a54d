/*
 * Binds a profile-editing form to a ProfileEditViewModel. Nineteen MutableLiveData fields of the
 * model drive the form's text, visibility, enabled state and images, ten edit fields write their
 * text back, and fourteen click sources call model actions. A LiveData change, a new model or a
 * full invalidation only sets bits in dirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-observes only the affected
 * fields, and writes the results to their views. Click and text callbacks read mFormViewModel each
 * time they fire, and the constructor must end with invalidateAll so the first pass reads every
 * field and attaches every listener.
 */
package com.welriza.viya.databinding;

import android.view.View;

import com.wasl.viya.app.R;

/**
 * Implementing the generated click Listener lets all fourteen click listeners share this one
 * object: each is built with a source id, and onItemClick switches on that id to pick the model
 * action. This class declares neither the view fields nor mFormViewModel, so both are inherited.
 */
public class FragmentEditProfileBindingImpl extends EditFormBinding3 implements com.welriza.viya.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is told of no included layouts and hasPendingBindings has nothing
     * beyond dirtyFlags to check.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 22 to 43 of the bindings array. executeBindings never writes
     * to the views in those slots; they are only handed to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_edit_profile_text, 22);
        sViewsWithIds.put(R.id.firstLetterEditText, 23);
        sViewsWithIds.put(R.id.nestedScrollView, 24);
        sViewsWithIds.put(R.id.rootView, 25);
        sViewsWithIds.put(R.id.firstNameInputLayout, 26);
        sViewsWithIds.put(R.id.lastNameInputLayout, 27);
        sViewsWithIds.put(R.id.phone_number_text, 28);
        sViewsWithIds.put(R.id.textPlus, 29);
        sViewsWithIds.put(R.id.view3, 30);
        sViewsWithIds.put(R.id.emailInputLayout, 31);
        sViewsWithIds.put(R.id.genderInputLayout, 32);
        sViewsWithIds.put(R.id.dobInputLayout, 33);
        sViewsWithIds.put(R.id.countryConstraint, 34);
        sViewsWithIds.put(R.id.countryInputLayout, 35);
        sViewsWithIds.put(R.id.country_dropdown, 36);
        sViewsWithIds.put(R.id.country_progress, 37);
        sViewsWithIds.put(R.id.cityNameInputLayout, 38);
        sViewsWithIds.put(R.id.nationalityConstraint, 39);
        sViewsWithIds.put(R.id.nationalityInputLayout, 40);
        sViewsWithIds.put(R.id.nationalityDropdown, 41);
        sViewsWithIds.put(R.id.nationalityProgress, 42);
        sViewsWithIds.put(R.id.areaInputLayout, 43);
    }

    /**
     * Bits 0 to 18 each mark one LiveData, bit n for local field id n. Bit 19 (0x80000) marks a
     * new model and bit 20 (0x100000) a full invalidation. Every read and write happens inside
     * synchronized(this). The initial -1L has all 64 bits set, but invalidateAll in the
     * constructor replaces it with 0x100000.
     */
    private long dirtyFlags = -1L;

    /**
     * A field named mCallbackN holds the listener built with source id N, the id onItemClick
     * receives when that view is clicked. These listeners are final and are attached to views only
     * during a full-invalidation pass.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the view tree from root into a 44-slot array, indices 0 to 43, where 43 is
     * the highest slot in sViewsWithIds.
     */
    public FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * The 19 passed up is the number of observable slots, matching local field ids 0 to 18 in
     * onFieldChange. Each cast hands one bindings slot to the superclass in its parameter order,
     * so these slot numbers must stay in step with sViewsWithIds and the layout.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19, (com.welriza.viya.core.uiwidget.RPEditText) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[43]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[38]
                , (com.welriza.viya.core.uiwidget.RPAutoCompleteTextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[35]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[37]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[33]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[31]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[26]
                , (com.welriza.viya.core.uiwidget.RPAutoCompleteTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[32]
                , (com.tt.util.circleImage.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPAutoCompleteTextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[40]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[42]
                , (androidx.core.widget.NestedScrollView) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[28]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[29]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (android.view.View) bindings[30]
        );
        // Clears the tags that mapBindings read on these 22 views, so no binding marker is left on
        // them after mapping.
        this.areaEdit.setTag(null);
        this.updateButton.setTag(null);
        this.cancelText.setTag(null);
        this.changeProfileText.setTag(null);
        this.cityEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.dobEdit.setTag(null);
        this.submitButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.firstNameEdit.setTag(null);
        this.genderEdit.setTag(null);
        this.avatarImage.setTag(null);
        this.countryCodeDropdown.setTag(null);
        this.lastNameEdit.setTag(null);
        this.mainLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.nationalityEdit.setTag(null);
        this.updateProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.countryFlagImage.setTag(null);
        this.countryCodeText.setTag(null);
        // Ties this binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.welriza.viya.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.welriza.viya.generated.callback.OnClickListener(this, 13);
        mCallback11 = new com.welriza.viya.generated.callback.OnClickListener(this, 11);
        mCallback14 = new com.welriza.viya.generated.callback.OnClickListener(this, 14);
        mCallback8 = new com.welriza.viya.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.welriza.viya.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.welriza.viya.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.welriza.viya.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.welriza.viya.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.welriza.viya.generated.callback.OnClickListener(this, 12);
        mCallback3 = new com.welriza.viya.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.welriza.viya.generated.callback.OnClickListener(this, 4);
        // Runs last, once every view field, click listener and inverse listener exists. It sets
        // bit 20 and requests the first pass, which reads all 19 fields and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether a field bit, the model bit or the full bit.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and flips to false for any id other than 32. A false result tells the
        // caller this binding has no such variable, and the value is ignored.
        boolean variableSet = true;
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            setFormViewModel((com.welriza.viya.membership.viewmodel.ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormViewModel(com.welriza.viya.membership.viewmodel.ProfileEditViewModel FormViewModel) {
        // Stored before the lock is taken. Click and text callbacks read mFormViewModel directly,
        // so they use the new model at once, while the views change only on the next pass.
        this.mFormViewModel = FormViewModel;
        synchronized (this) {
            // Bit 19 (0x80000) is in every field mask, so the next pass re-reads all 19 LiveData
            // from the new model and moves each observer slot onto them. A null model makes every
            // value read as null, 0 or false.
            dirtyFlags |= 0x80000L;
        }
        // Reports id 32 to observers of the binding itself. super.requestRebind then schedules the
        // pass that acts on bit 19.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    // A fieldId of 0 means the whole LiveData value changed.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 << n. For example, slot 12 is getWeightValue and sets 0x1000. A true
        // result makes the base binding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelProfileImage((androidx.lifecycle.MutableLiveData<java.lang.Object>) object, fieldId);
            case 2:
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelNationality((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelUpdateButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelChangeProfileVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12:
                return onChangeViewModelUpdateProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13:
                return onChangeViewModelFirstNameEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelLastNameEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelCountryFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18:
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Reached only for a slot outside 0 to 18, which executeBindings never registers, so
        // nothing is marked.
        return false;
    }
    /**
     * Slot 0 observes getHeightValue, and bit 0x1 makes the next pass re-read it and set
     * progressBar visibility. The write uses the same lock as the snapshot in executeBindings, so
     * a bit set during a pass is kept for the following pass. Any other fieldId returns false and
     * no rebind is asked for.
     */
    private boolean onChangeViewModelImageProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 observes getProfilePath. Bit 0x2 leads to a new ImageLoader.loadProfileImage call on
     * avatarImage, even if the path is unchanged.
     */
    private boolean onChangeViewModelProfileImage(androidx.lifecycle.MutableLiveData<java.lang.Object> ViewModelProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 observes getLastName, and bit 0x4 refreshes the text of lastNameEdit. Typing in
     * lastNameEdit also ends here, through lastNameAttrChanged writing the same LiveData.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes getOccupation. Bit 0x8 refreshes the text of nationalityEdit, the view bound
     * to that LiveData in both directions.
     */
    private boolean onChangeViewModelNationality(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNationality, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 observes getNickname. Bit 0x10 refreshes the text of cityEdit, which cityAttrChanged
     * also writes back into getNickname.
     */
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 observes getDateOfBirth. Bit 0x20 refreshes the text of dobEdit, the same view
     * dobAttrChanged reads its text from.
     */
    private boolean onChangeViewModelDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 observes getCountryCode. Bit 0x40 refreshes countryCodeText, and this binding never
     * writes that LiveData back, since countryCodeText has only a click listener.
     */
    private boolean onChangeViewModelCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 observes getFirstName. Bit 0x80 refreshes only the text of firstNameEdit; whether
     * that view is enabled is a separate bit, 0x2000.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 observes getPhoneNumber. Bit 0x100 refreshes the text of phoneEdit, which
     * phoneAttrChanged writes back.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 observes getPostalCode. Bit 0x200 sets the label of updateButton and nothing else.
     */
    private boolean onChangeViewModelUpdateButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 observes getCity. Bit 0x400 refreshes the text of areaEdit, which areaAttrChanged
     * writes back into getCity.
     */
    private boolean onChangeViewModelArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 observes getMaritalStatusId. Bit 0x800 passes its unboxed value to
     * changeProfileText.setVisibility.
     */
    private boolean onChangeViewModelChangeProfileVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangeProfileVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 observes getWeightValue. Bit 0x1000 passes its unboxed value to
     * updateProgressBar.setVisibility.
     */
    private boolean onChangeViewModelUpdateProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUpdateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 observes isEmailVerified. Bit 0x2000 sets whether firstNameEdit is enabled and
     * leaves its text alone.
     */
    private boolean onChangeViewModelFirstNameEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstNameEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 observes isMobileVerified. Bit 0x4000 sets whether lastNameEdit is enabled and
     * leaves its text alone.
     */
    private boolean onChangeViewModelLastNameEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastNameEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 observes getCountryFlag. Bit 0x8000 makes the next pass reload countryFlagImage from
     * the unboxed int.
     */
    private boolean onChangeViewModelCountryFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 observes getEmail. Bit 0x10000 refreshes the text of emailEdit, which
     * emailAttrChanged writes back.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 observes getAddressLine1. Bit 0x20000 refreshes the text of countryEdit, which
     * countryAttrChanged writes back.
     */
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 observes getNationality. Bit 0x40000 refreshes genderEdit. This is the highest field
     * bit, just below the model bit 0x80000.
     */
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads each field whose mask matches, then writes to the views
     * under the same masks, so a view is touched only when its field was re-read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Any bit a handler sets after this point
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every field in this pass comes from the same model even if
        // setFormViewModel runs meanwhile.
        com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
        // These defaults (null, 0 and false) are what reaches a view when the model or its
        // LiveData is null.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImageProgressVisibility = null;
        int viewModelImageProgressVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImage = null;
        java.lang.Object viewModelProfileImageValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNationality = null;
        java.lang.String viewModelNationalityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelCityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateOfBirth = null;
        java.lang.String viewModelDateOfBirthValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
        java.lang.String viewModelCountryCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelPhoneNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateButtonText = null;
        java.lang.String viewModelUpdateButtonTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = null;
        java.lang.String viewModelAreaValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChangeProfileVisibility = null;
        int viewModelChangeProfileVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUpdateProgressVisibility = null;
        int viewModelUpdateProgressVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstNameEnabled = null;
        boolean viewModelFirstNameEnabledValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLastNameEnabled = null;
        boolean viewModelLastNameEnabledValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountryFlag = null;
        int viewModelCountryFlagValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
        java.lang.String viewModelCountryValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGender = null;
        java.lang.String viewModelGenderValue = null;

        // 0x1fffff covers bits 0 to 20, every bit this class sets. With none set, the read phase
        // is skipped, and each view write below repeats its own mask test anyway.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Each read mask is one field bit plus 0x180000 (bits 19 and 20). Example: right after
            // setFormViewModel the flags are 0x80000, and 0x80000 & 0x180001 is nonzero, so this
            // block runs; a change to slot 5 alone (0x20) does not match it.
            if ((dirtyFlags & 0x180001L) != 0) {

                    // With a null model the LiveData local stays null and the value keeps its
                    // default.
                    if (viewModel != null) {
                        // read viewModel.getHeightValue()
                        viewModelImageProgressVisibility = viewModel.getHeightValue();
                    }
                    // Observes this LiveData under slot 0, replacing what the slot held before.
                    // Passing null only drops the old observer, so a replaced model stops driving
                    // this view. safeUnbox then turns a null Integer into 0, which setVisibility
                    // reads as View.VISIBLE.
                    updateLiveDataRegistration(0, viewModelImageProgressVisibility);

                    // read viewModel.getHeightValue().getValue()
                    viewModelImageProgressVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageProgressVisibility != null ? viewModelImageProgressVisibility.getValue() : null);
            }
            // Slot 1. The value is kept as a plain Object and handed unchanged to
            // loadProfileImage.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProfilePath()
                        viewModelProfileImage = viewModel.getProfilePath();
                    }
                    updateLiveDataRegistration(1, viewModelProfileImage);

                    if (viewModelProfileImage != null) {
                        // read viewModel.getProfilePath().getValue()
                        viewModelProfileImageValue = viewModelProfileImage.getValue();
                    }
            }
            // Slot 2, last name. String fields need no unboxing, so a null value stays null and
            // goes to setText as null.
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLastName()
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(2, viewModelLastName);

                    if (viewModelLastName != null) {
                        // read viewModel.getLastName().getValue()
                        viewModelLastNameValue = viewModelLastName.getValue();
                    }
            }
            // getOccupation is read into the locals named viewModelNationality, which feed
            // nationalityEdit.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOccupation()
                        viewModelNationality = viewModel.getOccupation();
                    }
                    updateLiveDataRegistration(3, viewModelNationality);

                    if (viewModelNationality != null) {
                        // read viewModel.getOccupation().getValue()
                        viewModelNationalityValue = viewModelNationality.getValue();
                    }
            }
            // getNickname is read into the locals named viewModelCity, which feed cityEdit.
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNickname()
                        viewModelCity = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(4, viewModelCity);

                    if (viewModelCity != null) {
                        // read viewModel.getNickname().getValue()
                        viewModelCityValue = viewModelCity.getValue();
                    }
            }
            // Slot 5, the date-of-birth text for dobEdit.
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDateOfBirth()
                        viewModelDateOfBirth = viewModel.getDateOfBirth();
                    }
                    updateLiveDataRegistration(5, viewModelDateOfBirth);

                    if (viewModelDateOfBirth != null) {
                        // read viewModel.getDateOfBirth().getValue()
                        viewModelDateOfBirthValue = viewModelDateOfBirth.getValue();
                    }
            }
            // Slot 6, the country-code text for countryCodeText.
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountryCode()
                        viewModelCountryCode = viewModel.getCountryCode();
                    }
                    updateLiveDataRegistration(6, viewModelCountryCode);

                    if (viewModelCountryCode != null) {
                        // read viewModel.getCountryCode().getValue()
                        viewModelCountryCodeValue = viewModelCountryCode.getValue();
                    }
            }
            // Slot 7, the first-name text. The enabled state of the same view is read in the
            // 0x2000 block.
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstName()
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(7, viewModelFirstName);

                    if (viewModelFirstName != null) {
                        // read viewModel.getFirstName().getValue()
                        viewModelFirstNameValue = viewModelFirstName.getValue();
                    }
            }
            // Slot 8, the phone-number text for phoneEdit.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(8, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.getPhoneNumber().getValue()
                        viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                    }
            }
            // getPostalCode is read into the viewModelUpdateButtonText locals, which label
            // updateButton.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPostalCode()
                        viewModelUpdateButtonText = viewModel.getPostalCode();
                    }
                    updateLiveDataRegistration(9, viewModelUpdateButtonText);

                    if (viewModelUpdateButtonText != null) {
                        // read viewModel.getPostalCode().getValue()
                        viewModelUpdateButtonTextValue = viewModelUpdateButtonText.getValue();
                    }
            }
            // getCity is read into the viewModelArea locals, which feed areaEdit, not cityEdit.
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCity()
                        viewModelArea = viewModel.getCity();
                    }
                    updateLiveDataRegistration(10, viewModelArea);

                    if (viewModelArea != null) {
                        // read viewModel.getCity().getValue()
                        viewModelAreaValue = viewModelArea.getValue();
                    }
            }
            // getMaritalStatusId is unboxed to an int for changeProfileText visibility; null
            // becomes 0.
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMaritalStatusId()
                        viewModelChangeProfileVisibility = viewModel.getMaritalStatusId();
                    }
                    updateLiveDataRegistration(11, viewModelChangeProfileVisibility);

                    // read viewModel.getMaritalStatusId().getValue()
                    viewModelChangeProfileVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangeProfileVisibility != null ? viewModelChangeProfileVisibility.getValue() : null);
            }
            // getWeightValue is unboxed to an int for updateProgressBar visibility; null becomes
            // 0.
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWeightValue()
                        viewModelUpdateProgressVisibility = viewModel.getWeightValue();
                    }
                    updateLiveDataRegistration(12, viewModelUpdateProgressVisibility);

                    // read viewModel.getWeightValue().getValue()
                    viewModelUpdateProgressVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateProgressVisibility != null ? viewModelUpdateProgressVisibility.getValue() : null);
            }
            // isEmailVerified is unboxed to a boolean. A null value gives false, which disables
            // firstNameEdit.
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailVerified()
                        viewModelFirstNameEnabled = viewModel.isEmailVerified();
                    }
                    updateLiveDataRegistration(13, viewModelFirstNameEnabled);

                    // read viewModel.isEmailVerified().getValue()
                    viewModelFirstNameEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstNameEnabled != null ? viewModelFirstNameEnabled.getValue() : null);
            }
            // isMobileVerified is unboxed the same way. A null value gives false, which disables
            // lastNameEdit.
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMobileVerified()
                        viewModelLastNameEnabled = viewModel.isMobileVerified();
                    }
                    updateLiveDataRegistration(14, viewModelLastNameEnabled);

                    // read viewModel.isMobileVerified().getValue()
                    viewModelLastNameEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastNameEnabled != null ? viewModelLastNameEnabled.getValue() : null);
            }
            // getCountryFlag is unboxed to an int. A null value gives 0, and loadImageResource
            // receives that 0.
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountryFlag()
                        viewModelCountryFlag = viewModel.getCountryFlag();
                    }
                    updateLiveDataRegistration(15, viewModelCountryFlag);

                    // read viewModel.getCountryFlag().getValue()
                    viewModelCountryFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountryFlag != null ? viewModelCountryFlag.getValue() : null);
            }
            // Slot 16, the email text for emailEdit.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(16, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailValue = viewModelEmail.getValue();
                    }
            }
            // getAddressLine1 is read into the viewModelCountry locals, which feed countryEdit.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddressLine1()
                        viewModelCountry = viewModel.getAddressLine1();
                    }
                    updateLiveDataRegistration(17, viewModelCountry);

                    if (viewModelCountry != null) {
                        // read viewModel.getAddressLine1().getValue()
                        viewModelCountryValue = viewModelCountry.getValue();
                    }
            }
            // getNationality is read into the viewModelGender locals, which feed genderEdit. Its
            // mask 0x1c0000 is bit 18 plus 0x180000.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNationality()
                        viewModelGender = viewModel.getNationality();
                    }
                    updateLiveDataRegistration(18, viewModelGender);

                    if (viewModelGender != null) {
                        // read viewModel.getNationality().getValue()
                        viewModelGenderValue = viewModelGender.getValue();
                    }
            }
        }

        // Each write below uses the exact mask of its read block, so the value it passes was
        // filled in during this pass and is never a stale default.
        if ((dirtyFlags & 0x180400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaEdit, viewModelAreaValue);
        }
        // This runs only on a full invalidation. Listeners and watchers do not depend on the
        // viewModel, because every callback reads this.mFormViewModel when it fires, so replacing the
        // viewModel does not re-attach them.
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only the InverseBindingListener is set; with the before, on and after hooks null,
            // typing in areaEdit only pushes text to viewModel.getCity().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.areaEdit, null, null, null, areaAttrChanged);
            // updateButton (id 14) and submitButton (id 1) both end in onUpdateClick.
            this.updateButton.setOnClickListener(mCallback14);
            this.cancelText.setOnClickListener(mCallback2);
            this.changeProfileText.setOnClickListener(mCallback3);
            // cityEdit and areaEdit get only a text watcher and no click listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, cityAttrChanged);
            // countryEdit gets a click listener for id 12 and a watcher, so clicks go to
            // onCountryClick while any text change, typed or set by a pass, goes to
            // countryAttrChanged.
            this.countryEdit.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEdit, null, null, null, countryAttrChanged);
            // dobEdit likewise gets click id 11, which calls onDobClick, plus the dobAttrChanged
            // watcher.
            this.dobEdit.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobEdit, null, null, null, dobAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
            // phoneEdit's click, id 8, shares onChangeMobileClick with four other sources:
            // phoneLayout, countryFlagImage, countryCodeText and countryCodeDropdown, ids 4 to 7.
            this.phoneEdit.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneAttrChanged);
            // emailEdit click is id 9, which calls onChangeEmailClick.
            this.emailEdit.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, firstNameAttrChanged);
            // genderEdit click is id 10; its watcher writes to getNationality.
            this.genderEdit.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.genderEdit, null, null, null, genderAttrChanged);
            this.countryCodeDropdown.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameAttrChanged);
            this.phoneLayout.setOnClickListener(mCallback4);
            // nationalityEdit click is id 13; its watcher writes to getOccupation.
            this.nationalityEdit.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nationalityEdit, null, null, null, nationalityAttrChanged);
            this.countryFlagImage.setOnClickListener(mCallback5);
            this.countryCodeText.setOnClickListener(mCallback6);
        }
        // updateButton's label comes from getPostalCode; a null value goes to setText as null.
        if ((dirtyFlags & 0x180200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateButton, viewModelUpdateButtonTextValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // The int from getMaritalStatusId is used directly as a visibility constant.
            this.changeProfileText.setVisibility(viewModelChangeProfileVisibilityValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, viewModelCityValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, viewModelCountryValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEdit, viewModelDateOfBirthValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // Enabled state and text of firstNameEdit have separate bits, so either write can run
            // without the other.
            this.firstNameEdit.setEnabled(viewModelFirstNameEnabledValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, viewModelFirstNameValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderEdit, viewModelGenderValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // Called whenever bit 0x2, 19 or 20 is set, as when a new model arrives, even if the
            // path has not changed.
            com.welriza.viya.helpers.ImageLoader.loadProfileImage(this.avatarImage, viewModelProfileImageValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.lastNameEdit.setEnabled(viewModelLastNameEnabledValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, viewModelLastNameValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityEdit, viewModelNationalityValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // Visibility constant taken from getWeightValue, 0 when it is null.
            this.updateProgressBar.setVisibility(viewModelUpdateProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // Visibility constant taken from getHeightValue, 0 when it is null.
            this.progressBar.setVisibility(viewModelImageProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // Receives 0 when the flag LiveData, its value or the model is null.
            com.welriza.viya.helpers.ImageLoader.loadImageResource(this.countryFlagImage, viewModelCountryFlagValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            // countryCodeText shows the country code; the view has no watcher, so this text never
            // flows back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeText, viewModelCountryCodeValue);
        }
    }

    /**
     * sourceId is the id the firing mCallback listener was built with. Each case reads
     * mFormViewModel at click time and does nothing while it is null, and an id outside 1 to 14
     * matches no case. Some ids share one action: 1 and 14 call onUpdateClick, and 4 to 8 call
     * onChangeMobileClick.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            // Id 1 comes from submitButton.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateClick();
                }
                break;
            }
            // Id 2 comes from cancelText.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
            // Id 3 comes from changeProfileText, whose visibility is bound to getMaritalStatusId.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeProfileClick();
                }
                break;
            }
            // Id 4 comes from phoneLayout.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeMobileClick();
                }
                break;
            }
            // Id 5 comes from countryFlagImage.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeMobileClick();
                }
                break;
            }
            // Id 6 comes from countryCodeText.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeMobileClick();
                }
                break;
            }
            // Id 7 comes from countryCodeDropdown.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeMobileClick();
                }
                break;
            }
            // Id 8 comes from phoneEdit itself; typing there is handled by phoneAttrChanged, not
            // here.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeMobileClick();
                }
                break;
            }
            // Id 9 comes from emailEdit.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeEmailClick();
                }
                break;
            }
            // Id 10 comes from genderEdit.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGenderClick();
                }
                break;
            }
            // Id 11 comes from dobEdit.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDobClick();
                }
                break;
            }
            // Id 12 comes from countryEdit.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCountryClick();
                }
                break;
            }
            // Id 13 comes from nationalityEdit.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNationalityClick();
                }
                break;
            }
            // Id 14 comes from updateButton and calls the same action as id 1.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = this.mFormViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateClick();
                }
                break;
            }
        }
    }
    /**
     * This is the two-way half for firstNameEdit: each text change writes the text back into
     * viewModel.getFirstName(). That setValue sets bit 0x80, and the next pass calls setText with the
     * same string. TextViewBindingAdapter.setText skips unchanged text, so the round trip does not
     * loop.
     */
    private androidx.databinding.InverseBindingListener firstNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName()
            //         is viewModel.getFirstName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getFirstName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstName() != null
            boolean viewModelFirstNameJavaLangObjectNull = false;



            // The text is read before the model is checked, so an edit made while no model is set,
            // or while getFirstName returns null, is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, where text watchers fire. Its
                    // observer reports slot 7, so this write sets bit 0x80.
                    viewModelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for lastNameEdit, writing into viewModel.getLastName(). It makes the same round trip
     * as firstNameAttrChanged, through bit 0x4.
     */
    private androidx.databinding.InverseBindingListener lastNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName()
            //         is viewModel.getLastName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getLastName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLastName() != null
            boolean viewModelLastNameJavaLangObjectNull = false;



            // The same two null checks apply: with no model or no getLastName LiveData, the edit
            // is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    // Observed in slot 2, so this write sets bit 0x4 and schedules a pass that
                    // sets the same text on lastNameEdit.
                    viewModelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for emailEdit, writing into viewModel.getEmail(), through bit 0x10000.
     */
    private androidx.databinding.InverseBindingListener emailAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;



            // With no model or no getEmail LiveData, the typed text is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Observed in slot 16, so this write sets bit 0x10000.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for phoneEdit, writing into viewModel.getPhoneNumber(), through bit 0x100.
     */
    private androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneNumber()
            //         is viewModel.getPhoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;



            // phoneEdit also has the id 8 click listener; this watcher handles only its text
            // changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // Observed in slot 8, so this write sets bit 0x100.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for countryEdit, writing into viewModel.getAddressLine1(), through bit 0x20000.
     */
    private androidx.databinding.InverseBindingListener countryAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddressLine1()
            //         is viewModel.getAddressLine1().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getAddressLine1()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAddressLine1() != null
            boolean viewModelCountryJavaLangObjectNull = false;



            // countryEdit text goes to getAddressLine1 only when both the model and that LiveData
            // are present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCountry = viewModel.getAddressLine1();

                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {




                    // Observed in slot 17, so this write sets bit 0x20000 and the next pass sets
                    // the same string on countryEdit.
                    viewModelCountry.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for cityEdit, writing into viewModel.getNickname(), through bit 0x10.
     */
    private androidx.databinding.InverseBindingListener cityAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNickname()
            //         is viewModel.getNickname().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getNickname()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNickname() != null
            boolean viewModelCityJavaLangObjectNull = false;



            // cityEdit text goes to getNickname, not to getCity, which belongs to areaEdit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCity = viewModel.getNickname();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    // Observed in slot 4, so this write sets bit 0x10.
                    viewModelCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for areaEdit, writing into viewModel.getCity(), through bit 0x400.
     */
    private androidx.databinding.InverseBindingListener areaAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCity()
            //         is viewModel.getCity().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(areaEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getCity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCity() != null
            boolean viewModelAreaJavaLangObjectNull = false;



            // areaEdit text goes to getCity only when both the model and that LiveData are
            // present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelArea = viewModel.getCity();

                viewModelAreaJavaLangObjectNull = (viewModelArea) != (null);
                if (viewModelAreaJavaLangObjectNull) {




                    // Observed in slot 10, so this write sets bit 0x400.
                    viewModelArea.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for nationalityEdit, writing into viewModel.getOccupation(), through bit 0x8.
     */
    private androidx.databinding.InverseBindingListener nationalityAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOccupation()
            //         is viewModel.getOccupation().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nationalityEdit);
            // localize variables for thread safety
            // viewModel.getOccupation()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNationality = null;
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOccupation() != null
            boolean viewModelNationalityJavaLangObjectNull = false;



            // The local for the LiveData is declared before the model is read, but both null
            // checks still run in the same order as the other listeners.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNationality = viewModel.getOccupation();

                viewModelNationalityJavaLangObjectNull = (viewModelNationality) != (null);
                if (viewModelNationalityJavaLangObjectNull) {




                    // getOccupation is slot 3, so this write sets bit 0x8 and the next pass sets
                    // the same text on nationalityEdit.
                    viewModelNationality.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for genderEdit, writing into viewModel.getNationality(), through bit 0x40000.
     */
    private androidx.databinding.InverseBindingListener genderAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNationality()
            //         is viewModel.getNationality().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(genderEdit);
            // localize variables for thread safety
            // viewModel.getNationality()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGender = null;
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNationality() != null
            boolean viewModelGenderJavaLangObjectNull = false;



            // genderEdit text goes to getNationality only when both the model and that LiveData
            // are present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGender = viewModel.getNationality();

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    // Observed in slot 18, so this write sets bit 0x40000.
                    viewModelGender.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way half for dobEdit, writing into viewModel.getDateOfBirth(), through bit 0x20.
     */
    private androidx.databinding.InverseBindingListener dobAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDateOfBirth()
            //         is viewModel.getDateOfBirth().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dobEdit);
            // localize variables for thread safety
            // viewModel
            com.welriza.viya.membership.viewmodel.ProfileEditViewModel viewModel = FragmentEditProfileBindingImpl.this.mFormViewModel;
            // viewModel.getDateOfBirth()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateOfBirth = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDateOfBirth() != null
            boolean viewModelDateOfBirthJavaLangObjectNull = false;



            // dobEdit text goes to getDateOfBirth; dobEdit also has click id 11, and this watcher
            // handles only its text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDateOfBirth = viewModel.getDateOfBirth();

                viewModelDateOfBirthJavaLangObjectNull = (viewModelDateOfBirth) != (null);
                if (viewModelDateOfBirthJavaLangObjectNull) {




                    // Observed in slot 5, so this write sets bit 0x20 and the next pass sets the
                    // same string on dobEdit.
                    viewModelDateOfBirth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
