/*
 * Binds a layout to a PassPaymentViewModel. Five LiveData values from the model set the visibility
 * of three views and the text of two others, a click on headerText calls onPayClicked, and an
 * included toolbar_layout is bound as a nested binding. Each LiveData change, a new model or
 * invalidateAll sets a bit in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and re-reads only the LiveData whose own bit, the model bit or the full-rebind bit is set.
 * It then re-registers that LiveData, applies the results to the views, and finally runs the
 * nested binding.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;

public class PaymentBinding4 extends ProfileScreenBinding implements OnClickListener.Listener {

  /**
   * The root, slot 0, includes toolbar_layout, whose binding goes into slot 6. The id map fills
   * slots 7 to 23, and slots 1 to 5 are not in it.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[] {"toolbar_layout"},
        new int[] {6},
        new int[] {com.wasl.viya.app.R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.wasl.viya.app.R.id.paymentScrollView, 7);
    sViewsWithIds.put(com.wasl.viya.app.R.id.parent_view, 8);
    sViewsWithIds.put(com.wasl.viya.app.R.id.recyclerview_cartItems, 9);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_Total, 10);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_chose_payment, 11);
    sViewsWithIds.put(com.wasl.viya.app.R.id.insuficient_layout, 12);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_insufficient_balance, 13);
    sViewsWithIds.put(com.wasl.viya.app.R.id.con_viya_point_layout, 14);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_use_viya_points, 15);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_avalable_balance, 16);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_viya_points_aed, 17);
    sViewsWithIds.put(com.wasl.viya.app.R.id.points_Seekbar, 18);
    sViewsWithIds.put(com.wasl.viya.app.R.id.payment_option_recycler, 19);
    sViewsWithIds.put(com.wasl.viya.app.R.id.imageIcon, 20);
    sViewsWithIds.put(com.wasl.viya.app.R.id.txt_credit_card, 21);
    sViewsWithIds.put(com.wasl.viya.app.R.id.payment_layout, 22);
    sViewsWithIds.put(com.wasl.viya.app.R.id.balanceLayout, 23);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Created once with source id 1 and attached only during a full-rebind pass; it routes clicks
   * back to onItemClick.
   */
  private final View.OnClickListener clickListener;

  /**
   * Bits 1, 2, 4, 8 and 32 mark changes in local fields 0, 1, 2, 3 and 5; 16 marks the toolbar
   * binding. Starting at -1 keeps every bit set until the constructor's invalidateAll replaces the
   * value.
   */
  private long mDirtyFlags = -1L;

  public PaymentBinding4(@NonNull DataBindingComponent Component, @NonNull View root) {
    this(Component, root, ViewDataBinding.mapBindings(Component, root, 24, sIncludes, sViewsWithIds));
  }

  /**
   * Handles local field 2, the LiveData registered from getErrorMessage. Only fieldId 0, a change
   * of the LiveData's value, sets bit 4.
   */
  private boolean onChangeSubtotal(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles local field 5, registered from getSelectedIndex. It sets bit 32, which the 224 mask
   * picks up.
   */
  private boolean onChangeDiscount(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles local field 0, registered from getQuantityLimit, and sets bit 1.
   */
  private boolean onChangeBalance(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles local field 3, registered from getMaxCount, and sets bit 8.
   */
  private boolean onChangePoints(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles local field 1, registered from getInputText, and sets bit 2.
   */
  private boolean onChangeTotal(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 16 falls outside every mask in executeBindings, so it only marks this binding pending; the
   * nested binding still runs at the end of the pass.
   */
  private boolean onChangeToolbar(SettingsBinding2 Binding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops earlier bits. That loses nothing, because 128 is part of
      // every mask in executeBindings.
      mDirtyFlags = 128L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id given at registration. A true result makes the framework
    // schedule a rebind; unknown ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeBalance((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeTotal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeSubtotal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangePoints((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeToolbar((SettingsBinding2) object, fieldId);
      case 5 :
        return onChangeDiscount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so the nested binding observes its LiveData on this binding's
    // lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable PassPaymentViewModel viewModel) {
    this.viewModel = viewModel;
    // Bit 64 sits in all five masks, so a new model makes the next pass fetch every LiveData from
    // it and move each registration over.
    synchronized (this) {
      mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // The field is read once into a local, so the null check and the call see the same model. With
    // no model, a click does nothing. sourceId is not consulted, because only the listener with id
    // 1 is created here.
    final PassPaymentViewModel viewModel = this.viewModel;
    final boolean viewModelV = viewModel != null;
    if (viewModelV) {
      viewModel.onPayClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock. Changes that arrive while the views are
    // updated set fresh bits and lead to another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final PassPaymentViewModel viewModel = this.viewModel;
    // Defaults for sections that are skipped. Each view update below uses the same mask as its
    // section, so a default is never written to a view.
    int quantityLimitVisibility = 0;
    String errorMessageText = null;
    int maxCountVisibility = 0;
    int selectedIndexVisibility = 0;
    String inputText = null;

    // bits 0-5 follow the observed local fields, 64 the view model, 128 a full rebind
    if ((dirtyFlags & 239L) != 0) {
      // The outer mask 239 is 128 + 64 + 32 + 8 + 4 + 2 + 1, so bit 16 alone enters no section.
      // Here 193 is 128 + 64 + 1. For example, a change in the quantity-limit LiveData sets bit 1,
      // so only this section and its matching view update run.
      if ((dirtyFlags & 193L) != 0) {
        LiveData<Integer> quantityLimit = null;
        if (viewModel != null) {
          quantityLimit = viewModel.getQuantityLimit();
        }
        // Registers under local field 0 before reading the value, so later changes reach
        // onFieldChange case 0.
        updateLiveDataRegistration(0, quantityLimit);
        // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing value leaves
        // loadingBar shown.
        quantityLimitVisibility = ViewDataBinding.safeUnbox(
            quantityLimit != null ? quantityLimit.getValue() : null);
      }
      if ((dirtyFlags & 194L) != 0) {
        LiveData<String> inputTextData = null;
        if (viewModel != null) {
          inputTextData = viewModel.getInputText();
        }
        updateLiveDataRegistration(1, inputTextData);
        String inputTextValue = inputTextData != null ? inputTextData.getValue() : null;
        // Prefixes the aed string resource and a space. A value of 12.50 yields the resource text
        // followed by a space and 12.50, while null yields only the prefix and the space.
        inputText = this.footerText.getResources().getString(com.wasl.viya.app.R.string.aed)
            .concat(" ").concat(inputTextValue != null ? inputTextValue : "");
      }
      if ((dirtyFlags & 196L) != 0) {
        LiveData<String> errorMessage = null;
        if (viewModel != null) {
          errorMessage = viewModel.getErrorMessage();
        }
        updateLiveDataRegistration(2, errorMessage);
        String errorMessageValue = errorMessage != null ? errorMessage.getValue() : null;
        // Builds the same prefix for priceText, from the getErrorMessage value.
        errorMessageText = this.priceText.getResources().getString(com.wasl.viya.app.R.string.aed)
            .concat(" ").concat(errorMessageValue != null ? errorMessageValue : "");
      }
      if ((dirtyFlags & 200L) != 0) {
        LiveData<Integer> maxCount = null;
        if (viewModel != null) {
          maxCount = viewModel.getMaxCount();
        }
        updateLiveDataRegistration(3, maxCount);
        maxCountVisibility = ViewDataBinding.safeUnbox(
            maxCount != null ? maxCount.getValue() : null);
      }
      // 224 is 128 + 64 + 32, so this section runs only for the selected-index LiveData, a new
      // model or a full rebind.
      if ((dirtyFlags & 224L) != 0) {
        LiveData<Integer> selectedIndex = null;
        if (viewModel != null) {
          selectedIndex = viewModel.getSelectedIndex();
        }
        updateLiveDataRegistration(5, selectedIndex);
        selectedIndexVisibility = ViewDataBinding.safeUnbox(
            selectedIndex != null ? selectedIndex.getValue() : null);
      }
    }
    if ((dirtyFlags & 128L) != 0) {
      // The listener is attached only on a full rebind; later passes leave it in place.
      this.headerText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 224L) != 0) {
      // headerText visibility comes from the getSelectedIndex value.
      this.headerText.setVisibility(selectedIndexVisibility);
    }
    if ((dirtyFlags & 200L) != 0) {
      this.overlayFrame.setVisibility(maxCountVisibility);
    }
    if ((dirtyFlags & 193L) != 0) {
      this.loadingBar.setVisibility(quantityLimitVisibility);
    }
    if ((dirtyFlags & 194L) != 0) {
      TextViewBindingAdapter.setText(this.footerText, inputText);
    }
    if ((dirtyFlags & 196L) != 0) {
      TextViewBindingAdapter.setText(this.priceText, errorMessageText);
    }
    // Runs on every pass whatever the flags, so the nested binding executes whenever this one
    // does.
    ViewDataBinding.executeBindingsOn(headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work even when only the nested binding has some.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  private PaymentBinding4(DataBindingComponent Component, View root, Object[] bindings) {
    // The local field count of 6 covers ids 0 to 5, the ids used by onFieldChange. The views go to
    // ProfileScreenBinding in its own parameter order, which differs from slot order.
    super(Component, root, 6
        , (LinearLayout) bindings[23], (RPTextView) bindings[4], (ConstraintLayout) bindings[14]
        , (ImageView) bindings[20], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[8]
        , (LinearLayout) bindings[22], (RecyclerView) bindings[19], (NestedScrollView) bindings[7]
        , (SeekBar) bindings[18], (FrameLayout) bindings[2], (ProgressBar) bindings[5]
        , (RecyclerView) bindings[9], (SettingsBinding2) bindings[6], (RPTextView) bindings[16]

        , (RPTextView) bindings[11], (RPTextView) bindings[21], (RPTextView) bindings[13]

        , (RPTextView) bindings[3], (RPTextView) bindings[10], (RPTextView) bindings[1]

        , (RPTextView) bindings[15], (RPTextView) bindings[17]);
    // Clears the tags on the views this class writes to after mapping. setContainedBinding ties
    // the included binding to this one.
    this.headerText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlayFrame.setTag(null);
    this.loadingBar.setTag(null);
    setContainedBinding(headerBinding);
    this.footerText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the listener already exists when the full-rebind pass
    // attaches it.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 14 is the viewModel variable, the id setViewModel notifies.
    if (variableId == 14) {
      setViewModel((PassPaymentViewModel) variable);
      return true;
    }
    // Any other id is rejected, which tells the caller that the variable does not belong to this
    // layout.
    return false;
  }
}
