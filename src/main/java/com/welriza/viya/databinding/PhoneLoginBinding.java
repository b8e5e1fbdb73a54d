/*
 * Connects a login screen to a PinVerificationViewModel. setViewModel stores the model and marks
 * it dirty, LiveData changes from the model arrive through onFieldChange and set their own bits,
 * and executeBindings reads the model's messageText and statusCode and writes them to the views.
 * Three click callbacks, built in the constructor and attached only on a full rebind, route taps
 * back to the model through onItemClick. An included layout bound as otpViewPinLayout is
 * invalidated, given the lifecycle owner, executed and polled along with this binding, so both
 * rebind together.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.auth.PinVerificationViewModel;
import com.wasl.viya.app.R;

/**
 * Binds the phone login layout to a PinVerificationViewModel. Dirty bits: 0x1 messageText, 0x2
 * otpViewPinLayout, 0x4 statusCode, 0x8 view model, 0x10 full rebind.
 */
public class PhoneLoginBinding extends ScreenBinding2 implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  // Bit set of pending changes; -1 marks everything dirty until the first bind.
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include hosted by view index 1 is mapped to binding index 6, which becomes otpViewPinLayout.
    sIncludes.setIncludes(1, new String[] {"otp_view_layout"}, new int[] {6}, new int[] {R.layout.otp_view_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backbt_layout, 5);
    sViewsWithIds.put(R.id.parent_logo_layout, 7);
    sViewsWithIds.put(R.id.pass_logo, 8);
    sViewsWithIds.put(R.id.phone_sub_text, 9);
    sViewsWithIds.put(R.id.phone_text, 10);
    sViewsWithIds.put(R.id.mobile_icon, 11);
    sViewsWithIds.put(R.id.password_text, 12);
  }

  public PhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: slot 0 holds messageText, slot 1 the included binding and slot 2
    // statusCode, matching the switch in onFieldChange.
    super(bindingComponent, root, 3, (View) bindings[5], (RPTextView) bindings[4], (ConstraintLayout) bindings[0], (RPTextView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[11], (FiveInputBinding) bindings[6], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (RPTextView) bindings[12], (RPTextView) bindings[9], (RPTextView) bindings[10], (ProgressBar) bindings[3]);
    this.btNext.setTag(null);
    this.phoneLayout.setTag(null);
    this.forgotPasswordText.setTag(null);
    this.passwordLayout.setTag(null);
    // Registering the include as contained routes any rebind it requests through this binding.
    setContainedBinding(this.otpViewPinLayout);
    this.progressBar.setTag(null);
    setRootTag(root);
    // The ids given here are what onItemClick receives: 1 goes to onBackClick via backButton, 2 to
    // onForgotClick via forgotPasswordText and 3 to onNextClick via btNext.
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 2);
    this.mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  /**
   * Called for local field 0, which executeBindings registers with messageText; fieldId 0 means
   * the LiveData value itself changed, and any other id is ignored.
   */
  private boolean onChangeErrorText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeOtpView(FiveInputBinding fiveInputBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeProgressVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is set, and every mask in executeBindings includes it, so all
      // values are reread and the click listeners are reattached.
      this.mDirtyFlags = 16L;
    }
    this.otpViewPinLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
      case 0:
      return onChangeErrorText((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 1:
      return onChangeOtpView((FiveInputBinding)object, fieldId);
      // Case 2 falls through to the return below, so slot 2 goes to onChangeProgressVisibility.
      case 2:
    }
    return onChangeProgressVisibility((androidx.lifecycle.MutableLiveData)object, fieldId);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.otpViewPinLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable PinVerificationViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // A null viewModel leaves bool false, so a tap before setViewModel does nothing.
    boolean bool = false;
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3) {
          PinVerificationViewModel viewModel = this.viewModel;
          if (viewModel != null)
            bool = true;
          if (bool)
            viewModel.onNextClick();
        }
      } else {
        PinVerificationViewModel viewModel = this.viewModel;
        if (viewModel != null)
          bool = true;
        if (bool)
          viewModel.onForgotClick();
      }
    } else {
      PinVerificationViewModel viewModel = this.viewModel;
      if (viewModel != null)
        bool = true;
      if (bool)
        viewModel.onBackClick();
    }
  }

  @Override
  protected void executeBindings() {
    String messageText = null;
    LiveData statusCodeData, messageTextData;
    long dirtyFlags = 0L;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so changes that arrive during the view
      // updates set new bits and cause another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PinVerificationViewModel viewModel = this.viewModel;
    int progressVisibility = 0;
    // 0x1d combines 0x1, 0x4, 0x8 and 0x10, so the reads are skipped when only the include bit 0x2
    // is set.
    if ((0x1dL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        if (viewModel != null) {
          messageTextData = viewModel.messageText;
        } else {
          messageTextData = null;
        } 
        // Re-registering moves the slot 0 observer to the current model's messageText, or drops it
        // when the model is null.
        updateLiveDataRegistration(0, messageTextData);
        if (messageTextData != null) {
          messageText = (String) messageTextData.getValue();
        } else {
          messageText = null;
        } 
      } else {
        messageText = null;
      } 
      if ((dirtyFlags & 0x1cL) != 0L) {
        if (viewModel != null) {
          statusCodeData = viewModel.statusCode;
        } else {
          statusCodeData = null;
        } 
        updateLiveDataRegistration(2, statusCodeData);
        // safeUnbox turns a null model, LiveData or value into 0, which is View.VISIBLE; any other
        // statusCode value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or
        // GONE.
        progressVisibility = ViewDataBinding.safeUnbox(statusCodeData != null ? (Integer) statusCodeData.getValue() : null);
      } 
    } else {
      messageText = null;
    } 
    if ((0x10L & dirtyFlags) != 0L) {
      this.backButton.setOnClickListener(this.mCallback1);
      this.btNext.setOnClickListener(this.mCallback3);
      this.forgotPasswordText.setOnClickListener(this.mCallback2);
    } 
    if ((dirtyFlags & 0x19L) != 0L)
      TextViewBindingAdapter.setText(this.btNext, messageText); 
    if ((dirtyFlags & 0x1cL) != 0L)
      this.progressBar.setVisibility(progressVisibility); 
    // The include is executed after this binding's own views, on every pass.
    executeBindingsOn(this.otpViewPinLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // A dirty include keeps this binding reporting pending work.
    if (this.otpViewPinLayout.hasPendingBindings())
      return true;
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the view model can only be set through setViewModel.
        return false;
    }
}
