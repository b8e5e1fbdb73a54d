/*
 * Binds the dine booking details layout to a DineBookingViewModel. Each watched LiveData sits
 * under a local field id, and a change only sets that id's bit in dirtyFlags. executeBindings
 * later takes and clears the flags under the lock. It re-reads only the LiveData whose bits are
 * set, or all of them after a full rebind or a new view model, and pushes text and visibility to
 * the views. Edits to subtitleText flow back into modifyTextLiveData, and taps on subtitleText and
 * priceText are forwarded to the view model. The two included bindings are invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.booking.viewmodel2.DineBookingViewModel;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

/**
 * Bits map to local ids as follows: 0x1 contentVisibility (0), 0x2 errorVisibility (1), 0x4 included
 * SettingsBinding2 (2), 0x8 modifyTextLiveData (3), 0x10 messageLiveData (4), 0x20 dataVisibility (5),
 * 0x40 included EmptyStateBinding (6), 0x80 getQuantity (7) and 0x100 shimmerVisibility
 * (8). 0x200 marks a replaced view model and 0x400 a full rebind.
 */
public class BookingDetailsBinding extends ShimmerContentBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings that the views at indexes 1 and 9 each hold an included layout, whose
     * bindings land at indexes 10 and 11 of the 26-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views with an id but no binding expression, mapped to array indexes 12 to 25 so that
     * mapBindings finds them and the constructor can hand them to the superclass.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                26);
        // The include inside view 1 is bound at index 10, which the constructor casts to
        // SettingsBinding2.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{10}, new int[]{R.layout.toolbar_layout});
        // The include inside view 9, which becomes optionsLayout, is bound at index 11 and cast to
        // EmptyStateBinding.
        INCLUDES.setIncludes(9, new String[]{"error_layout"}, new int[]{11}, new int[]{R.layout.error_layout});
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rootView, 12);
        VIEW_IDS.put(R.id.outlet_name, 13);
        VIEW_IDS.put(R.id.num_of_people_text, 14);
        VIEW_IDS.put(R.id.preferred_date_text, 15);
        VIEW_IDS.put(R.id.preferred_timeslot_text, 16);
        VIEW_IDS.put(R.id.smoking_text, 17);
        VIEW_IDS.put(R.id.comment_label, 18);
        VIEW_IDS.put(R.id.comments_text, 19);
        VIEW_IDS.put(R.id.booking_name_text, 20);
        VIEW_IDS.put(R.id.emailId_text, 21);
        VIEW_IDS.put(R.id.phone_number_text, 22);
        VIEW_IDS.put(R.id.phone_num_text, 23);
        VIEW_IDS.put(R.id.btnCancelLayout, 24);
        VIEW_IDS.put(R.id.btnModifyLayout, 25);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Kept in this class rather than the superclass. It is bindings[9], the view that carries the
     * error_layout include, and its visibility follows errorVisibility under bit 0x2.
     */
    private final LinearLayout optionsLayout;
    // listeners
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        // Runs on each text change in subtitleText once the full rebind has installed this
        // listener. The text is written back only when both the view model and its
        // modifyTextLiveData are non-null; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.modifyTextLiveData.value
            String stringValue = TextViewBindingAdapter.getTextString(subtitleText);
            // viewModel
            DineBookingViewModel viewModel = BookingDetailsBinding.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.modifyTextLiveData
                MutableLiveData<String> viewModelMessage = viewModel.modifyTextLiveData;
                // viewModel.modifyTextLiveData != null
                if (viewModelMessage != null) {
                    // Setting the value reaches onchangeBookingName for local id 3 and marks bit
                    // 0x8, so the next executeBindings sets the same text back on subtitleText.
                    // The text adapter leaves the view alone when the text is unchanged, which
                    // ends the round trip.
                    viewModelMessage.setValue(stringValue);
                }
            }
        }
    };
    /**
     * Click forwarders built once in the constructor with source ids 2 and 1. onItemClick switches
     * on that id, so mCallback1, set on subtitleText, leads to emitModifyClick, and mCallback2,
     * set on priceText, leads to emitCancelClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits, guarded by this object's lock and mapped in the class comment. The
     * field handlers and setDetailViewModel only OR bits in; executeBindings swaps the whole value
     * for 0.
     */
    private long dirtyFlags;

    /**
     * Maps the inflated root into a 26-slot array. Index 0 is the root, 1 to 9 are tagged views,
     * 10 and 11 are the includes, and 12 to 25 come from VIEW_IDS; the private constructor then
     * casts each slot.
     */
    public BookingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    private BookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local field ids and matches cases 0 to 8 in onFieldChange. The
        // cast order must follow the superclass constructor's parameters, or views land in the
        // wrong fields.
        super(bindingComponent, root, 9
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.ProgressBar) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
                , (EmptyStateBinding) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
                , (SettingsBinding2) bindings[10]
        );
        // With every bit set, every mask test passes until invalidateAll narrows the flags to 0x400.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.progressBar.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        this.containerLayout.setTag(null);
        this.rowLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[9];
        this.optionsLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.scrollContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.buttonBar);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first bind: dirtyFlags becomes 0x400 and a rebind is requested, so every
        // view, listener and LiveData registration is set up when the rebind runs.
        invalidateAll();
    }

    /**
     * Handles local id 3, modifyTextLiveData. Only fieldId 0, the id a LiveData change reports,
     * marks bit 0x8; any other id returns false and nothing is rebound.
     */
    private boolean onchangeBookingName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 4, messageLiveData, whose value becomes priceText's text under bit 0x10.
     */
    private boolean onchangePhoneNumber(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, errorVisibility; bit 0x2 updates optionsLayout's visibility.
     */
    private boolean onchangeNumberOfPeople(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 5, dataVisibility; bit 0x20 updates scrollContainer's visibility.
     */
    private boolean onchangePreferredDate(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 8, shimmerVisibility; bit 0x100 updates loadingBar's visibility.
     */
    private boolean onchangeTimeSlot(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 7, the LiveData from getQuantity(); bit 0x80 updates progressBar's
     * visibility.
     */
    private boolean onchangeSmokingStatus(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 0, contentVisibility; bit 0x1 updates rowLayout's visibility.
     */
    private boolean onchangeCancelVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in no mask that executeBindings tests. It only keeps hasPendingBindings true
     * until the next pass clears it.
     */
    private boolean onchangeErrorLayout(EmptyStateBinding emptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like 0x40, bit 0x4 is tested by no mask in executeBindings and only counts toward
     * hasPendingBindings.
     */
    private boolean onchangeToolbarLayout(SettingsBinding2 settingsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x400 is in every mask executeBindings
            // tests and already covers each per-field bit. The includes are invalidated too, so
            // the whole tree rebinds.
            this.dirtyFlags = 0x400;
        }
        this.buttonBar.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported for a local id to the handler that sets its bit. The ids match
        // the updateLiveDataRegistration calls in executeBindings, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onchangeCancelVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onchangeNumberOfPeople((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onchangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 3:
                return onchangeBookingName((MutableLiveData<String>) object, fieldId);
            case 4:
                return onchangePhoneNumber((MutableLiveData<String>) object, fieldId);
            case 5:
                return onchangePreferredDate((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onchangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 7:
                return onchangeSmokingStatus((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onchangeTimeSlot((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData is only observed once an owner is set, so the owner is passed on to both
        // includes as well. Without it, the registrations made in executeBindings receive no
        // updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonBar.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetailViewModel(DineBookingViewModel Variable) {
        // The new model is stored before the bit is set, so the rebind reads it. Bit 0x200 is in
        // every per-field mask, so each LiveData is re-read and re-registered against the new
        // model; a null model leaves every visibility at 0 and every text null.
        this.viewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // sourceId is the id given to OnClickListener in the constructor. A tap before a view
        // model is set, or after it is set to null, is ignored.
        switch (sourceId) {
            case 1: {
                // viewModel
                DineBookingViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitModifyClick();
                }
                break;
            }
            case 2: {
                // viewModel
                DineBookingViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitCancelClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared inside the lock. A change that arrives during the pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DineBookingViewModel viewModel = this.viewModel;
        Integer cancelVisibility = null;
        Integer numberOfPeople = null;
        String message = null;
        String cancelPrice = null;
        int cancelVisibilityInt = 0;
        int optionsVisibility = 0;
        int progressVisibility = 0;
        int loadVisibility = 0;
        int loadingBarVisibility = 0;
        Integer progressBarVisibility = null;
        // Skips every LiveData read when only the include bits 0x4 or 0x40 are set.
        if ((dirtyFlags & 0x7bbL) != 0) {
            // 0x601 is 0x400 (full rebind), 0x200 (model replaced) or 0x1 (contentVisibility changed).
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<Integer> progressBarVisibilityValue = null;
                if (viewModel != null) {
                    progressBarVisibilityValue = viewModel.contentVisibility;
                }
                // Registering under id 0 swaps the LiveData observed for this slot. Passing null
                // when there is no view model drops any earlier observation.
                updateLiveDataRegistration((int) 0, progressBarVisibilityValue);
                progressBarVisibility = progressBarVisibilityValue != null ? (Integer) progressBarVisibilityValue.getValue() : null;
                // safeUnbox turns a null value into 0, so a LiveData with no value yet gives
                // View.VISIBLE (0).
                optionsVisibility = ViewDataBinding.safeUnbox(progressBarVisibility);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Integer> messageValue = null;
                if (viewModel != null) {
                    messageValue = viewModel.errorVisibility;
                }
                updateLiveDataRegistration((int) 1, messageValue);
                numberOfPeople = messageValue != null ? (Integer) messageValue.getValue() : null;
                loadVisibility = ViewDataBinding.safeUnbox(numberOfPeople);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<String> loadingBar = null;
                if (viewModel != null) {
                    loadingBar = viewModel.modifyTextLiveData;
                }
                updateLiveDataRegistration((int) 3, loadingBar);
                message = loadingBar != null ? loadingBar.getValue() : null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<String> messageValue = null;
                if (viewModel != null) {
                    messageValue = viewModel.messageLiveData;
                }
                updateLiveDataRegistration((int) 4, messageValue);
                cancelPrice = messageValue != null ? messageValue.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Integer> cancelPriceValue = null;
                if (viewModel != null) {
                    cancelPriceValue = viewModel.dataVisibility;
                }
                updateLiveDataRegistration((int) 5, cancelPriceValue);
                cancelVisibility = cancelPriceValue != null ? (Integer) cancelPriceValue.getValue() : null;
                cancelVisibilityInt = ViewDataBinding.safeUnbox(cancelVisibility);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<Integer> quantityVisibility = null;
                if (viewModel != null) {
                    quantityVisibility = viewModel.getQuantity();
                }
                updateLiveDataRegistration((int) 7, quantityVisibility);
                // cancelVisibility serves as scratch here and in the next branch after holding
                // dataVisibility's value. Only the unboxed ints reach the views, so the overwrite
                // does not change what is applied.
                cancelVisibility = quantityVisibility != null ? (Integer) quantityVisibility.getValue() : null;
                progressVisibility = ViewDataBinding.safeUnbox(cancelVisibility);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<Integer> loadingBarValue = null;
                if (viewModel != null) {
                    loadingBarValue = viewModel.shimmerVisibility;
                }
                updateLiveDataRegistration((int) 8, loadingBarValue);
                cancelVisibility = loadingBarValue != null ? (Integer) loadingBarValue.getValue() : null;
                loadingBarVisibility = ViewDataBinding.safeUnbox(cancelVisibility);
            }
        }
        // Listeners are wired only on a full rebind, which the constructor always triggers. They
        // read this.viewModel at click or edit time, so replacing the model needs no rewiring.
        if ((dirtyFlags & 0x400L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
            // Only the inverse listener is passed, so each text change in subtitleText calls
            // textInverseListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, textInverseListener);
            this.priceText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, message);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, cancelPrice);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // contentVisibility drives rowLayout and errorVisibility drives optionsLayout. Each
            // updates on its own bit.
            this.rowLayout.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.optionsLayout.setVisibility(loadVisibility);
        }
        // loadingBar follows shimmerVisibility under bit 0x100.
        if ((dirtyFlags & 0x700L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        // scrollContainer follows dataVisibility under bit 0x20.
        if ((dirtyFlags & 0x620L) != 0) {
            this.scrollContainer.setVisibility(cancelVisibilityInt);
        }
        // The includes run their own pending bindings after this binding's views, in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.buttonBar);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any bit set, or while either include has pending work; the
        // binding's own flags are read under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
