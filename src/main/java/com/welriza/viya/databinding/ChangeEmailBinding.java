/*
 * Binds the change-email layout to an EmailVerificationViewModel. Five LiveData values are watched
 * under local ids 0 to 4, and each change only sets a bit in dirtyFlags. executeBindings takes and
 * clears the flags and re-reads the LiveData whose bits are set. It applies them to btnUpdate's
 * text, emailEditText's text, hintText's text and visibility, and progressBar's visibility. Text
 * typed into emailEditText is written back to getReason() through emailInverseListener. The view
 * model is supplied through setViewModel, which marks every field for re-reading and requests a
 * rebind.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.membership.viewmodel.EmailVerificationViewModel;
import com.wasl.viya.app.R;

/**
 * Two-way binding between emailEditText and viewModel.getReason(), plus four one-way observables. Local
 * ids 0 to 4 map to bits 0x1 (membershipExpiry), 0x2 (recommendGuestCount), 0x4 (reason), 0x8
 * (futureGuestCount) and 0x10 (comment). 0x20 marks a replaced view model and 0x40 a full rebind.
 */
public class ChangeEmailBinding extends EditFormBinding2 {

    /**
     * There are no included layouts, so mapBindings only needs the view id map.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views without binding expressions, mapped to indexes 5 to 11 of the 12-slot array.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.root_layout, 5);
        VIEW_IDS.put(R.id.view1, 6);
        VIEW_IDS.put(R.id.constraint_bottomsheet, 7);
        VIEW_IDS.put(R.id.top_rectangle, 8);
        VIEW_IDS.put(R.id.change_email_txt, 9);
        VIEW_IDS.put(R.id.email_txt, 10);
        VIEW_IDS.put(R.id.view2, 11);
    }

    // views
    private final androidx.core.widget.NestedScrollView rootView;
    // listeners
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        // Installed on emailEditText only on a full rebind. It copies the field's text into
        // getReason() when a view model and that LiveData both exist; otherwise the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getReason().value
            String emailValue = TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel
            EmailVerificationViewModel viewModel = ChangeEmailBinding.this.mViewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.getReason()
                MutableLiveData<String> viewModelEmail = viewModel.getReason();
                // viewModel.getReason() != null
                if (viewModelEmail != null) {
                    // This fires onchangeEmailText for local id 2 and sets bit 0x4, so the next
                    // pass sets the same text back. The text adapter skips unchanged text, which
                    // stops the round trip there.
                    viewModelEmail.setValue(emailValue);
                }
            }
        }
    };
    /**
     * Guarded by this object's lock. The handlers and setViewModel OR bits in, and executeBindings
     * resets the value to 0.
     */
    private long dirtyFlags;

    public ChangeEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root NestedScrollView, slots 1 to 4 are the bound views, and slots 5 to 11
        // are the views from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ChangeEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids and matches cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPEditText) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (ImageView) bindings[8]
                , (View) bindings[6]
                , (View) bindings[11]
        );
        // All bits are set, so every mask passes until invalidateAll narrows the value to 0x40.
        this.dirtyFlags = -1L;
        this.btnUpdate.setTag(null);
        this.emailEditText.setTag(null);
        this.hintText.setTag(null);
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which also installs the email text watcher.
        invalidateAll();
    }

    /**
     * Handles local id 4, getComment(), whose value becomes btnUpdate's text. Like every handler
     * here, it marks its bit only for fieldId 0 and returns false otherwise.
     */
    private boolean onchangeEmailHint(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 2, getReason(). emailInverseListener also triggers it after each edit.
     */
    private boolean onchangeEmailText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, getRecommendGuestCount(), which is shown as hintText's text.
     */
    private boolean onchangeEmailLabel(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 3, getFutureGuestCount(), which is applied as hintText's visibility.
     */
    private boolean onchangeVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 0, getMembershipExpiry(), which is applied as progressBar's visibility.
     */
    private boolean onchangeLoading(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x40 is in every mask in executeBindings. There
            // are no includes to invalidate.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onchangeLoading((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onchangeEmailLabel((MutableLiveData<String>) object, fieldId);
            case 2:
                return onchangeEmailText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onchangeVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onchangeEmailHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(EmailVerificationViewModel Variable) {
        // Stored before the rebind is requested. Bit 0x20 is in every per-field mask, so each
        // LiveData is re-read and re-registered from the new model; a null model leaves the texts
        // null and the visibilities 0.
        this.mViewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Notifies listeners that every property changed, not just a single id.
        notifyPropertyChanged(com.wasl.viya.app.BR._all);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a new bit
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmailVerificationViewModel viewModel = this.mViewModel;
        String emailHint = null;
        String emailText = null;
        String emailLabel = null;
        Integer emailHintInt = null;
        int emailHintVisibility = 0;
        Integer loading = null;
        int progressBarVisibility = 0;
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Integer> loadingValue = null;
                if (viewModel != null) {
                    loadingValue = viewModel.getMembershipExpiry();
                }
                // Re-points local id 0 at the current model's LiveData, or drops the observation
                // when there is no model.
                updateLiveDataRegistration((int) 0, loadingValue);
                loading = loadingValue != null ? (Integer) loadingValue.getValue() : null;
                // A null value unboxes to 0, which is View.VISIBLE, so progressBar shows until the
                // LiveData has a value.
                progressBarVisibility = ViewDataBinding.safeUnbox(loading);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> emailLabelValue = null;
                if (viewModel != null) {
                    emailLabelValue = viewModel.getRecommendGuestCount();
                }
                updateLiveDataRegistration((int) 1, emailLabelValue);
                emailLabel = emailLabelValue != null ? (String) emailLabelValue.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<String> emailTextValue = null;
                if (viewModel != null) {
                    emailTextValue = viewModel.getReason();
                }
                updateLiveDataRegistration((int) 2, emailTextValue);
                emailText = emailTextValue != null ? (String) emailTextValue.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Integer> emailHintValue = null;
                if (viewModel != null) {
                    emailHintValue = viewModel.getFutureGuestCount();
                }
                updateLiveDataRegistration((int) 3, emailHintValue);
                emailHintInt = emailHintValue != null ? (Integer) emailHintValue.getValue() : null;
                emailHintVisibility = ViewDataBinding.safeUnbox(emailHintInt);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<String> emailHintValue = null;
                if (viewModel != null) {
                    emailHintValue = viewModel.getComment();
                }
                updateLiveDataRegistration((int) 4, emailHintValue);
                emailHint = emailHintValue != null ? (String) emailHintValue.getValue() : null;
            }
        }
        // Each view update uses the same mask as its read, so a value is only applied in a pass
        // that also read it.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdate, emailHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, emailText);
        }
        // The watcher goes on only at a full rebind. It reads mViewModel when the text changes, so
        // a new model needs no new watcher.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailInverseListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // hintText takes its visibility from id 3 and its text from id 1, so either can change
            // without the other.
            this.hintText.setVisibility(emailHintVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, emailLabel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
