/*
 * Binds an inflated booking details layout to a WebTransViewModel and keeps three views'
 * visibility in step with three LiveData integers from it. The constructor maps the view tree into
 * 68 slots once, hands the typed views to the parent class and calls invalidateAll, so the first
 * executeBindings pass reads every value. Observer callbacks and bindViewModel only set bits in
 * the DCodes dirty mask and ask for a rebind. executeBindings later snapshots and clears the mask
 * and updates only the views whose bits are set. The two included layouts are nested bindings that
 * this class invalidates, runs and passes its lifecycle owner to.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.webtrans.viewmodel.WebTransViewModel;
import com.wasl.viya.app.R;

public class BookingDetailsBinding2 extends PaymentBinding2 {

    /**
     * Names the two included layouts, each with the slot of the view that holds it and the slot
     * its nested binding lands in.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps ids of views that carry no binding tag to their fixed slot in the bindings array, 7 to
     * 67.
     */
    private static final SparseIntArray VIEW_IDS;

    /**
     * Dirty mask. 0x1 and 0x10 mark changes reported under field ids 0 and 4. 0x2, 0x4 and 0x8
     * mark the status code, response state and retry count LiveData. 0x20 marks a new view model
     * and 0x40 a full invalidate. Outside the constructor every read and write holds the lock on
     * this.
     */
    private long DCodes;

    /**
     * Root view from slot 0, kept here because the parent constructor call does not take it.
     */
    private final ConstraintLayout rootLayout7;
    /**
     * Slot 2 view, whose visibility follows the response state LiveData.
     */
    private final LinearLayout contentLayout;

    static {
        // Sized to the 68 slots that mapBindings fills.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(68);
        // The view in slot 1 holds toolbar_layout, whose nested binding goes to slot 5. The view
        // in slot 4 holds error_layout, whose binding goes to slot 6.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        // Slots 0 to 4 are tagged views and 5 and 6 are the includes, so plain view ids start at
        // 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.webConstraint, 7);
        VIEW_IDS.put(R.id.paymentStatusLayout, 8);
        VIEW_IDS.put(R.id.payment_status, 9);
        VIEW_IDS.put(R.id.booking_id, 10);
        VIEW_IDS.put(R.id.txt_date, 11);
        VIEW_IDS.put(R.id.hotelHead, 12);
        VIEW_IDS.put(R.id.hotelName, 13);
        VIEW_IDS.put(R.id.ratingLayout, 14);
        VIEW_IDS.put(R.id.ratingTxt, 15);
        VIEW_IDS.put(R.id.location_icon, 16);
        VIEW_IDS.put(R.id.address_text, 17);
        VIEW_IDS.put(R.id.call_icon, 18);
        VIEW_IDS.put(R.id.number_text, 19);
        VIEW_IDS.put(R.id.checkInLayout, 20);
        VIEW_IDS.put(R.id.dateTimeTxt, 21);
        VIEW_IDS.put(R.id.dateTimeValueTxt, 22);
        VIEW_IDS.put(R.id.noAdultsTxt, 23);
        VIEW_IDS.put(R.id.noAdultsValueTxt, 24);
        VIEW_IDS.put(R.id.checkInTxt, 25);
        VIEW_IDS.put(R.id.checkInDate, 26);
        VIEW_IDS.put(R.id.nightText, 27);
        VIEW_IDS.put(R.id.checkOutTxt, 28);
        VIEW_IDS.put(R.id.checkOutDate, 29);
        VIEW_IDS.put(R.id.roomDetailsRecyler, 30);
        VIEW_IDS.put(R.id.inclusionTxt, 31);
        VIEW_IDS.put(R.id.inclusionRecyler, 32);
        VIEW_IDS.put(R.id.primaryGuestTxt, 33);
        VIEW_IDS.put(R.id.travellerDetailsRecyler, 34);
        VIEW_IDS.put(R.id.titleTxt, 35);
        VIEW_IDS.put(R.id.titlevalueTxt, 36);
        VIEW_IDS.put(R.id.nameTxt, 37);
        VIEW_IDS.put(R.id.nameValueTxt, 38);
        VIEW_IDS.put(R.id.dobTxt, 39);
        VIEW_IDS.put(R.id.dobValueTxt, 40);
        VIEW_IDS.put(R.id.emailTxt, 41);
        VIEW_IDS.put(R.id.emailValueTxt, 42);
        VIEW_IDS.put(R.id.mobileNumTxt, 43);
        VIEW_IDS.put(R.id.mobileNumValueTxt, 44);
        VIEW_IDS.put(R.id.viewGolfBooking, 45);
        VIEW_IDS.put(R.id.golfTeeTimeText, 46);
        VIEW_IDS.put(R.id.golfDetailsRecyler, 47);
        VIEW_IDS.put(R.id.viewPrice, 48);
        VIEW_IDS.put(R.id.priceSummaryText, 49);
        VIEW_IDS.put(R.id.ruleDiscount_layout, 50);
        VIEW_IDS.put(R.id.txt_Discount, 51);
        VIEW_IDS.put(R.id.saveDiscount_Txt, 52);
        VIEW_IDS.put(R.id.ruleDiscountPrice_Txt, 53);
        VIEW_IDS.put(R.id.promoDiscount_layout, 54);
        VIEW_IDS.put(R.id.txt_PromoDiscount, 55);
        VIEW_IDS.put(R.id.promoDiscountName_Txt, 56);
        VIEW_IDS.put(R.id.promoDiscountPrice_Txt, 57);
        VIEW_IDS.put(R.id.HotelCharges_txt, 58);
        VIEW_IDS.put(R.id.hotelPrice_Txt, 59);
        VIEW_IDS.put(R.id.teeTimeBooking_txt, 60);
        VIEW_IDS.put(R.id.teeTimeBookingPrice_Txt, 61);
        VIEW_IDS.put(R.id.viewTotalUp, 62);
        VIEW_IDS.put(R.id.totalAmount_txt, 63);
        VIEW_IDS.put(R.id.totalAmountPrice_Txt, 64);
        VIEW_IDS.put(R.id.viewTotalDown, 65);
        VIEW_IDS.put(R.id.earnPointTxt, 66);
        VIEW_IDS.put(R.id.cancellationMsgTxt, 67);
    }

    /**
     * mapBindings walks the inflated tree once. It returns an array in which each view or nested
     * binding sits at the slot given by its tag, INCLUDED_LAYOUTS or VIEW_IDS.
     */
    public BookingDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Each slot is cast to the type the parent field expects, so a layout view of another class
     * fails here with ClassCastException. The 5 is the number of local field ids that
     * onFieldChange handles, 0 through 4.
     */
    private BookingDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (RPTextView) bindings[58], (RPTextView) bindings[17], (RPTextView) bindings[10], (ImageView) bindings[18], (RPTextView) bindings[67], (RPTextView) bindings[26], (ConstraintLayout) bindings[20], (RPTextView) bindings[25], (RPTextView) bindings[29], (RPTextView) bindings[28], (RPTextView) bindings[21], (RPTextView) bindings[22], (RPTextView) bindings[39], (RPTextView) bindings[40], (RPTextView) bindings[66], (RPTextView) bindings[41], (RPTextView) bindings[42], (ConstraintLayout) bindings[4], (EmptyStateBinding) bindings[6], (RecyclerView) bindings[47], (RPTextView) bindings[46], (RPTextView) bindings[12], (RPTextView) bindings[13], (RPTextView) bindings[59], (RecyclerView) bindings[32], (RPTextView) bindings[31], (LinearLayout) bindings[1], (ImageView) bindings[16], (RPTextView) bindings[43], (RPTextView) bindings[44], (RPTextView) bindings[37], (RPTextView) bindings[38], (RPTextView) bindings[27], (RPTextView) bindings[23], (RPTextView) bindings[24], (RPTextView) bindings[19], (RPTextView) bindings[9], (RelativeLayout) bindings[8], (RPTextView) bindings[49], (RPTextView) bindings[33], (ConstraintLayout) bindings[54], (RPTextView) bindings[56], (RPTextView) bindings[57], (LinearLayout) bindings[14], (RPTextView) bindings[15], (RecyclerView) bindings[30], (ConstraintLayout) bindings[50], (RPTextView) bindings[53], (RPTextView) bindings[52], (ShimmerFrameLayout) bindings[3], (RPTextView) bindings[61], (RPTextView) bindings[60], (RPTextView) bindings[35], (RPTextView) bindings[36], (SettingsBinding2) bindings[5], (RPTextView) bindings[64], (RPTextView) bindings[63], (RecyclerView) bindings[34], (RPTextView) bindings[11], (RPTextView) bindings[51], (RPTextView) bindings[55], (View) bindings[45], (View) bindings[48], (View) bindings[65], (View) bindings[62], (ConstraintLayout) bindings[7]);
        // Every bit is set until invalidateAll below replaces the mask with 0x40.
        this.DCodes = -1;
        // Clears the binding tag that mapBindings used to locate this view.
        this.constraintLayout2.setTag(null);
        // Links the nested binding to this one, so a rebind it requests is carried out through
        // this binding's pass.
        setContainedBinding(this.errorLayout);
        this.linearLayout1.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        rootLayout7.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        this.shimmerViewOutletList.setTag(null);
        setContainedBinding(this.sectionBinding);
        // Stores this binding on the root view, where lookups of the binding from that view find
        // it.
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches both nested bindings and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 rather than ORing it in. That bit lies inside every
     * executeBindings mask (0x6e, 0x62, 0x64, 0x68), so the next pass reads all three LiveData.
     * Both nested bindings are invalidated before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            DCodes = 64;
        }
        sectionBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this mask first under its lock and the nested bindings after releasing it. Pending
     * work in any of the three returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (DCodes != 0) {
                return true;
            }
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBinding((SettingsBinding2) object, fieldId);
            case 1:
                return onChangeBinding1((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeBinding2((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeBinding3((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeBinding4((SingleTextBinding3) object, fieldId);
        }
        return false;
    }

    // In the change handlers below, field id 0 is BR._all
    private boolean onChangeBinding(SettingsBinding2 object, int fieldId) {
        // Only a whole-object change sets 0x1. A change to any single property returns false and
        // leaves the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Status code LiveData, registered under id 1. Bit 0x2 makes the next pass update
     * constraintLayout2 only.
     */
    private boolean onChangeBinding1(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Response state LiveData, id 2. Bit 0x4 selects contentLayout.
     */
    private boolean onChangeBinding2(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Retry count LiveData, id 3. Bit 0x8 selects shimmerViewOutletList.
     */
    private boolean onChangeBinding3(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies outside 0x6e, so this change leads only to the nested bindings running again.
     */
    private boolean onChangeBinding4(SingleTextBinding3 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * The binding pass takes the mask and reads only the LiveData whose bits are set,
     * re-registering their observers. It then sets the matching visibilities and finally runs the
     * two nested bindings.
     */
    @Override
    protected void executeBindings() {
        long flag;
        Integer int0Value = null;
        int viewModelInt0ValueViewVISIBLEViewGONE = 0;
        int viewModelInt1ValueViewVISIBLEViewGONE = 0;
        Integer int1Value = null;
        int viewModelInt2ValueViewVISIBLEViewGONE = 0;
        Integer int2Value = null;
        // Snapshots and zeroes the mask under the lock, so a change that arrives while views are
        // being set marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flag = DCodes;
            DCodes = 0;
        }
        // Read once, so the whole pass uses one view model even if bindViewModel runs meanwhile.
        WebTransViewModel viewModel = this.viewModel;
        // 0x6e is the union of the three masks below. Example: a response state change alone
        // leaves flag 0x4. Then 0x6e & 0x4 is non-zero, 0x62 & 0x4 and 0x68 & 0x4 are zero, and
        // only contentLayout is read and set. A flag of 0x1 or 0x10 fails this test and skips all
        // three.
        if ((0x6e & flag) != 0) {
            if ((0x62 & flag) != 0) {
                LiveData<Integer> viewModelGetStatusCode = null;
                if (viewModel != null) {
                    viewModelGetStatusCode = viewModel.getStatusCode();
                }
                // Moves the id 1 observer to whatever LiveData the current view model returns.
                // With a null view model null is passed, which drops the old observer.
                updateLiveDataRegistration(1, viewModelGetStatusCode);
                if (viewModelGetStatusCode != null) {
                    int0Value = viewModelGetStatusCode.getValue();
                }
                // safeUnbox turns null into 0, which is View.VISIBLE, and the value goes straight
                // to setVisibility. The LiveData therefore has to hold View.VISIBLE, INVISIBLE or
                // GONE (0, 4 or 8). For example, a null view model shows constraintLayout2.
                viewModelInt0ValueViewVISIBLEViewGONE = safeUnbox(int0Value);
            }
            if ((0x64 & flag) != 0) {
                LiveData<Integer> viewModelGetResponseState = null;
                if (viewModel != null) {
                    viewModelGetResponseState = viewModel.getResponseState();
                }
                // Same pattern under id 2: a new response state value reaches onChangeBinding2 and
                // sets 0x4.
                updateLiveDataRegistration(2, viewModelGetResponseState);
                if (viewModelGetResponseState != null) {
                    int1Value = viewModelGetResponseState.getValue();
                }
                viewModelInt1ValueViewVISIBLEViewGONE = safeUnbox(int1Value);
            }
            if ((0x68 & flag) != 0) {
                LiveData<Integer> viewModelGetRetryCount = null;
                if (viewModel != null) {
                    viewModelGetRetryCount = viewModel.getRetryCount();
                }
                // Id 3 likewise feeds onChangeBinding3 and bit 0x8.
                updateLiveDataRegistration(3, viewModelGetRetryCount);
                if (viewModelGetRetryCount != null) {
                    int2Value = viewModelGetRetryCount.getValue();
                }
                viewModelInt2ValueViewVISIBLEViewGONE = safeUnbox(int2Value);
            }
        }
        // Views are set only for the masks that were read, so a LiveData skipped this pass leaves
        // its view as it was.
        if ((0x62 & flag) != 0) {
            this.constraintLayout2.setVisibility(viewModelInt0ValueViewVISIBLEViewGONE);
        }
        if ((0x64 & flag) != 0) {
            this.contentLayout.setVisibility(viewModelInt1ValueViewVISIBLEViewGONE);
        }
        if ((0x68 & flag) != 0) {
            this.shimmerViewOutletList.setVisibility(viewModelInt2ValueViewVISIBLEViewGONE);
        }
        // Nested bindings run on every pass, whatever the mask, and after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(this.sectionBinding);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionBinding.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 72) {
            bindViewModel((WebTransViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void bindViewModel(WebTransViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            DCodes |= 0x20;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
}
