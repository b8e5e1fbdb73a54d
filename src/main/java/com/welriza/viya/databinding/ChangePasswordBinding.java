/*
 * Binds a change-password screen layout to a PasswordViewModel. Four included sub-layouts, a
 * toolbar and three five-input views, are wired in as child bindings. The view model's count-state
 * LiveData drives the progress bar's visibility, and its text-state LiveData sets the next
 * button's label. Each change reaches onFieldChange, which sets one bit in the dirty-flag word;
 * executeBindings later reads and clears that word, refreshes only the views whose bits are set,
 * then runs the child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan
 * out to the four children, and clicks on the next button come back through onItemClick.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.account.viewmodel.PasswordViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class ChangePasswordBinding extends FormBinding3 implements OnClickListener.Listener {

    /**
     * Maps a host view slot to the included layout it holds and to the slot that the included
     * binding takes; for example slot 1 (toolbarContainer) holds toolbar_layout, whose binding
     * lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids of views that need a reference but have no binding expression, each paired with
     * its fixed slot in the bindings array, 11 to 19.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once with source id 1 and attached to btNext only on a full refresh; its clicks come
     * back through onItemClick.
     */
    private final View.OnClickListener clickListener;
    // Pending-change bits; each observed field or variable owns one bit.
    private long mDirtyFlags = -1L;

    static {
        // Twenty slots: 0 is the root LinearLayout, 1 to 6 are views carrying binding tags, 7 to
        // 10 the included bindings, and 11 to 19 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{7}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(2, new String[]{"otp_view_layout"}, new int[]{8}, new int[]{R.layout.otp_view_layout});
        sIncludes.setIncludes(3, new String[]{"otp_view_layout"}, new int[]{9}, new int[]{R.layout.otp_view_layout});
        sIncludes.setIncludes(4, new String[]{"otp_view_layout"}, new int[]{10}, new int[]{R.layout.otp_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldpassword_edittext, 11);
        sViewsWithIds.put(R.id.oldpass_edit, 12);
        sViewsWithIds.put(R.id.password_edittext, 13);
        sViewsWithIds.put(R.id.pass_edit, 14);
        sViewsWithIds.put(R.id.confirm_password_edittext, 15);
        sViewsWithIds.put(R.id.confirm_pass_edit, 16);
        sViewsWithIds.put(R.id.old_password_text, 17);
        sViewsWithIds.put(R.id.password_text, 18);
        sViewsWithIds.put(R.id.confirm_pass_text, 19);
    }

    /**
     * Slot 0 of the bindings array, the root of the inflated layout.
     */
    private final LinearLayout rootLayout10;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));

    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids, matching cases 0 to 5 in onFieldChange; each
        // cast pulls a view or child binding out of its fixed slot.
        super(bindingComponent, root, 6
                , (RPTextView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (RPEditText) bindings[16]
                , (RPTextView) bindings[19]
                , (FiveInputBinding) bindings[10]
                , (TextInputLayout) bindings[15]
                , (FiveInputBinding) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (RPTextView) bindings[17]
                , (FiveInputBinding) bindings[8]
                , (RPEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (RPEditText) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (TextInputLayout) bindings[13]
                , (RPTextView) bindings[18]
                , (ProgressBar) bindings[5]
                , (SettingsBinding2) bindings[7]
                , (ConstraintLayout) bindings[1]
        );
        // Each tagged view has its binding tag cleared once captured, and each included binding is
        // registered as a child with setContainedBinding.
        btNext.setTag(null);
        thirdOtpContainer.setTag(null);
        setContainedBinding(confirmPassView);
        rootLayout10 = (LinearLayout) bindings[0];
        rootLayout10.setTag(null);
        setContainedBinding(newPasswordView);
        firstOtpContainer.setTag(null);
        setContainedBinding(oldPasswordView);
        secondOtpContainer.setTag(null);
        progressBar.setTag(null);
        setContainedBinding(toobar);
        toolbarContainer.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        // Schedules the first full bind; without it the click listener, button text and progress
        // bar state would wait for some other change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-refresh bit 0x80 alone; both masks in
            // executeBindings include it, so the next pass recomputes every expression.
            mDirtyFlags = 0x80L;
        }
        toobar.invalidateAll();
        oldPasswordView.invalidateAll();
        newPasswordView.invalidateAll();
        confirmPassView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four children has unapplied changes;
        // the children are checked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toobar.hasPendingBindings()) {
            return true;
        }
        if (oldPasswordView.hasPendingBindings()) {
            return true;
        }
        if (newPasswordView.hasPendingBindings()) {
            return true;
        }
        if (confirmPassView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 2 and 4 are the view model's LiveData registered in executeBindings, while 0,
        // 1, 3 and 5 are the included bindings. A true result tells the base class the change
        // counts, so it schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 1:
                return onChangeOtpViewLayout1((FiveInputBinding) object, fieldId);
            case 2:
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeOtpViewLayout2((FiveInputBinding) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeOtpViewLayout3((FiveInputBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The three five-input children use bits 0x2, 0x8 and 0x20; no mask in executeBindings reads
     * these bits, so setting one only makes hasPendingBindings true and leads to a pass that
     * rebinds the children.
     */
    private boolean onChangeOtpViewLayout1(FiveInputBinding FiveInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 lies only in mask 0xc4, so a new count-state value refreshes just the
                // progress bar.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpViewLayout2(FiveInputBinding FiveInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 lies only in mask 0xd0, so a new text-state value refreshes just the
                // button label.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpViewLayout3(FiveInputBinding FiveInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner so their own LiveData observations follow the same
        // lifecycle.
        toobar.setLifecycleOwner(lifecycleOwner);
        oldPasswordView.setLifecycleOwner(lifecycleOwner);
        newPasswordView.setLifecycleOwner(lifecycleOwner);
        confirmPassView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PasswordViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            // Bit 0x40 lies in both masks, so a new view model re-reads both LiveData fields and
            // moves the observers onto them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that lands while this pass runs
        // sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordViewModel viewmodel = viewModel;
        LiveData<Integer> viewModelVisibility = null;
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        String viewModelTitleGet = null;
        LiveData<String> viewModelTitle = null;

        // 0xc4 = 0x80 | 0x40 | 0x4: full refresh, new view model, or new count-state value.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewmodel != null) {
                viewModelVisibility = viewmodel.getCountState();
            }
            // Points local id 2 at the current LiveData, or at none when the view model is null,
            // so later updates reach onChangeViewModelVisibility.
            updateLiveDataRegistration(2, viewModelVisibility);

            // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE, so
            // with no view model the progress bar is shown.
            viewModelVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
        }
        // 0xd0 = 0x80 | 0x40 | 0x10: full refresh, new view model, or new text-state value.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (viewmodel != null) {
                viewModelTitle = viewmodel.getTextState();
            }
            updateLiveDataRegistration(4, viewModelTitle);

            viewModelTitleGet = viewModelTitle != null ? viewModelTitle.getValue() : null;
        }
        // The listener object never changes, so it is attached only on bit 0x80; flags of 0x10
        // alone skip this and only relabel the button.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btNext.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // A null title, from a missing view model or an unset value, is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.btNext, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.progressBar.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
        // The children are bound after this binding's own views, in the same pass.
        ViewDataBinding.executeBindingsOn(toobar);
        ViewDataBinding.executeBindingsOn(oldPasswordView);
        ViewDataBinding.executeBindingsOn(newPasswordView);
        ViewDataBinding.executeBindingsOn(confirmPassView);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source id and view are ignored because btNext is the only view using this listener;
        // with no view model the click does nothing.
        PasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.cancelChangePin();
        }
    }
}
