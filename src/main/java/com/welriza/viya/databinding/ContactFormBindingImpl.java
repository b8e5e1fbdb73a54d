/*
 * Binds a form layout to a DineBookingViewModel: the view model's message LiveData fills codeEdit
 * both ways, and its guest-count LiveData sets the progress bar's visibility. Changes arrive as
 * bits in dirtyFlags. setViewModel and invalidateAll schedule a rebind themselves, and the
 * onChange handlers get one by returning true. executeBindings takes and clears those bits and
 * refreshes only the views whose masks they hit. The included toolbar binding is invalidated,
 * given the lifecycle owner and rebound with this one. Edits flow back only once a view model is
 * set, because the inverse listener drops text while it is null.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ContactFormBindingImpl extends FormEditBinding {

    /**
     * Slot 1 of the 26 mapped slots holds an included toolbar_layout whose binding is stored at
     * slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found only by resource id, mapped to slots 5 to 25, which the superclass constructor
     * then casts.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nestedScrollView, 5);
        viewsWithIds.put(R.id.rootView, 6);
        viewsWithIds.put(R.id.nameInputLayout, 7);
        viewsWithIds.put(R.id.nameEditText, 8);
        viewsWithIds.put(R.id.emailInputLayout, 9);
        viewsWithIds.put(R.id.emailEditText, 10);
        viewsWithIds.put(R.id.telephone_text, 11);
        viewsWithIds.put(R.id.mobile_continer, 12);
        viewsWithIds.put(R.id.spinnerCountryFlag, 13);
        viewsWithIds.put(R.id.textViewCounCode, 14);
        viewsWithIds.put(R.id.img_drop_down, 15);
        viewsWithIds.put(R.id.view3, 16);
        viewsWithIds.put(R.id.editTextMobile, 17);
        viewsWithIds.put(R.id.phoneNumInputLayout, 18);
        viewsWithIds.put(R.id.categoryConstraint, 19);
        viewsWithIds.put(R.id.smoking_text, 20);
        viewsWithIds.put(R.id.yes_text, 21);
        viewsWithIds.put(R.id.no_text, 22);
        viewsWithIds.put(R.id.descInputLayout, 23);
        viewsWithIds.put(R.id.commentEditText, 24);
        viewsWithIds.put(R.id.bt_confrim, 25);
    }

    /**
     * Slot 0, the layout's root view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Two-way binding: pushes the edited text back into the view model's message
    private androidx.databinding.InverseBindingListener inverseNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ContactFormBindingImpl.this.codeEdit);
            com.welriza.viya.booking.DineBookingViewModel viewModel = ContactFormBindingImpl.this.viewModel;
            // If the view model or its message LiveData is null, the edited text is read but
            // stored nowhere.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage = viewModel.getMessage();
                if (ViewModelMessage != null) {

                    ViewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 guest-count LiveData, 0x2 toolbar binding, 0x4 message LiveData, 0x8 view
     * model, 0x10 full refresh. Every bit is set until the constructor's invalidateAll replaces
     * the value with 0x10.
     */
    private long dirtyFlags = -1L;

    public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 26-slot array, using the binding
        // tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2 in onFieldChange; the casts hand
        // each slot to the superclass's view fields.
        super(bindingComponent, root, 3
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[23]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextInputLayout) bindings[18]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings used to find these slots; views found by id never
        // had one.
        this.rootLayout.setTag(null);
        this.codeEdit.setTag(null);
        this.progressBar.setTag(null);
        // Links the toolbar binding to this one as its parent, so its rebinding is driven from
        // here.
        setContainedBinding(this.toobarContainer);
        this.formLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, the only one that attaches the text watcher (bit 0x10).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is in every mask in executeBindings, so the next pass
            // refreshes all views whatever bits were already set.
            dirtyFlags = 0x10L;
        }
        toobarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding or the toolbar binding still has bits left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toobarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 for guest count, 2 for
        // message); 1 is the toolbar binding. A true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeToolbar((com.welriza.viya.databinding.SettingsBinding2) object, fieldId);
            case 2:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibility, int fieldId) {
        // fieldId 0 means the whole object changed, which is what a LiveData update reports; any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(SettingsBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData observed by the toolbar binding follows the same
        // lifecycle.
        this.toobarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.booking.DineBookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass fetch both LiveData objects from the new view model and
            // move the observers to them.
            dirtyFlags |= 0x8L;
        }
        // Notifies property observers under variable id 9 before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        androidx.databinding.InverseBindingListener viewModelNameAttrChanged = this.inverseNameListener;
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.Integer viewModelVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        com.welriza.viya.booking.DineBookingViewModel viewModel = this.viewModel;

        // 0x1d is the union of the two read masks below; when only 0x2 (toolbar) is set, no
        // LiveData is touched.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: guest count is reread on a full refresh, a view model swap
            // or its own change.
            if ((dirtyFlags & 0x19L) != 0) {

                viewModelVisibility = viewModel != null ? viewModel.getGuestCount() : null;
                // Moves observer slot 0 to the current LiveData; with a null view model it passes
                // null and the slot stops observing.
                updateLiveDataRegistration(0, viewModelVisibility);

                viewModelVisibilityGetValue = viewModelVisibility != null ? viewModelVisibility.getValue() : null;


                // safeUnbox turns null into 0, which is View.VISIBLE, so the progress bar shows
                // when the view model or value is missing.
                viewModelVisibilityViewVISIBLEViewGONE = safeUnbox(viewModelVisibilityGetValue);
            }
            // 0x1c = 0x10 | 0x8 | 0x4. Example: a message change alone gives dirtyFlags 0x4, which
            // skips the guest-count read and only resets the text.
            if ((dirtyFlags & 0x1cL) != 0) {

                viewModelName = viewModel != null ? viewModel.getMessage() : null;
                updateLiveDataRegistration(2, viewModelName);

                viewModelNameGet = viewModelName != null ? viewModelName.getValue() : null;

            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // text written back by the inverse listener does not loop into another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh; the listener field never changes, so later passes
            // need not attach it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , viewModelNameAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The raw integer from guest count is used directly as the visibility constant.
            this.progressBar.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
        // Runs the toolbar binding's pending work after this binding's own views are set.
        executeBindingsOn(this.toobarContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything; the view model comes in
        // only through setViewModel.
        return true;
    }
}
