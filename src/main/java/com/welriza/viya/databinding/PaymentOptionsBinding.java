/*
 * Binds a payment screen layout to the TeeTimeBookingViewModel held by the parent class, with an
 * included toolbar binding in slot 5. The constructor maps the view tree into 38 slots, clears
 * view tags and calls invalidateAll, which sets the full-refresh bit and schedules a rebind. A
 * change in an observed LiveData, a new view model or a full refresh sets bits in mDirtyFlags
 * under a lock. executeBindings then takes and clears those bits, re-registers the affected
 * LiveData and writes only to views whose bits are set. It ends by running the toolbar's own
 * bindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeBookingViewModel;
import com.wasl.viya.app.R;

/**
 * Bits of mDirtyFlags are 1 for reservedCount, 2 for availableSlots, 4 for totalPrice, 8 for the
 * toolbar include, 16 for bookingCount, 32 for a replaced view model and 64 for a full refresh.
 * Each handler or setter ORs in its bit, and executeBindings tests unions of them.
 */
public class PaymentOptionsBinding extends PlayerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIdMap;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // The root in slot 0 holds one include of dots_toolbar_layout, whose binding lands in slot
        // 5. 38 is the total slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(38);
        includedLayouts.setIncludes(0, new String[]{"dots_toolbar_layout"},
                new int[]{5}, new int[]{R.layout.dots_toolbar_layout});
        // Gives fixed slots 6 to 37 to views that have no binding expressions. Slots 0 to 4 are
        // the views whose tags the constructor clears.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.paymentScrollView, 6);
        viewsIdMap.put(R.id.parent_view, 7);
        viewsIdMap.put(R.id.recycle_payment, 8);
        viewsIdMap.put(R.id.txt_Total, 9);
        viewsIdMap.put(R.id.txt_BalanceToPay, 10);
        viewsIdMap.put(R.id.txt_total_aed, 11);
        viewsIdMap.put(R.id.txt_balanceToPay_aed, 12);
        viewsIdMap.put(R.id.txt_your_saving_aed, 13);
        viewsIdMap.put(R.id.txt_chose_payment, 14);
        viewsIdMap.put(R.id.con_viya_point_layout, 15);
        viewsIdMap.put(R.id.txt_use_viya_points, 16);
        viewsIdMap.put(R.id.txt_avalable_balance, 17);
        viewsIdMap.put(R.id.txt_viya_points_aed, 18);
        viewsIdMap.put(R.id.payment_option_recycler, 19);
        viewsIdMap.put(R.id.imageIcon, 20);
        viewsIdMap.put(R.id.txt_credit_card, 21);
        viewsIdMap.put(R.id.shadow_view, 22);
        viewsIdMap.put(R.id.modifyPriceLayout, 23);
        viewsIdMap.put(R.id.originalBookingPrice, 24);
        viewsIdMap.put(R.id.newBookingPrice, 25);
        viewsIdMap.put(R.id.arrowPriceIndicationImg, 26);
        viewsIdMap.put(R.id.modificationCharge, 27);
        viewsIdMap.put(R.id.nonRefundableTxt, 28);
        viewsIdMap.put(R.id.nonRefundableAmount, 29);
        viewsIdMap.put(R.id.balanceToPayShadow, 30);
        viewsIdMap.put(R.id.modify_BalanceToPay, 31);
        viewsIdMap.put(R.id.balanceToPayModifyTxt, 32);
        viewsIdMap.put(R.id.balanceToPayModifyPrice, 33);
        viewsIdMap.put(R.id.dropdown, 34);
        viewsIdMap.put(R.id.payment_non_memebr_btn_layout, 35);
        viewsIdMap.put(R.id.balanceLayout, 36);
        viewsIdMap.put(R.id.txt_price, 37);
    }

    public PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the 38-slot array. Each index must match the cast
        // at its position in the private constructor's super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includedLayouts, viewsIdMap));
    }

    private PaymentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed objects, ids 0 to 4, as dispatched in onFieldChange.
        super(bindingComponent, root, 5,
                (ImageView) bindings[26],
                (LinearLayout) bindings[36],
                (RPTextView) bindings[33],
                (RPTextView) bindings[32],
                (View) bindings[30],
                (RPTextView) bindings[3],
                (ConstraintLayout) bindings[15],
                (ImageView) bindings[34],
                (ImageView) bindings[20],
                (RPTextView) bindings[27],
                (ConstraintLayout) bindings[31],
                (FrameLayout) bindings[23],
                (RPTextView) bindings[25],
                (RPTextView) bindings[29],
                (RPTextView) bindings[28],
                (RPTextView) bindings[24],
                (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[35],
                (RecyclerView) bindings[19],
                (NestedScrollView) bindings[6],
                (SeekBar) bindings[1],
                (FrameLayout) bindings[2],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[8],
                (View) bindings[22],
                (DotsToolbarLayoutBinding) bindings[5],
                (RPTextView) bindings[17],
                (RPTextView) bindings[10],
                (RPTextView) bindings[12],
                (RPTextView) bindings[14],
                (RPTextView) bindings[21],
                (RPTextView) bindings[37],
                (RPTextView) bindings[9],
                (RPTextView) bindings[11],
                (RPTextView) bindings[16],
                (RPTextView) bindings[18],
                (RPTextView) bindings[13]);
        // Starts with every bit set; the invalidateAll() call at the end narrows this to 64.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find slots 0 to 4.
        this.artistText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.loadingFrame.setTag(null);
        this.spinner.setTag(null);
        // Attaches the toolbar include to this binding. It needs menuInclude, which the super call
        // has already stored.
        setContainedBinding(this.menuInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 64. Every mask in
            // executeBindings includes 64, so the next pass re-reads all four LiveData values.
            this.mDirtyFlags = 64;
        }
        // Refreshes the include too, and requestRebind then schedules executeBindings.
        this.menuInclude.invalidateAll();
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, under the lock; only when none are set does
            // the result depend on the include.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.menuInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which the object was registered. Returning true asks the
        // base class for a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeReservedCount((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAvailableSlots((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTotalPrice((MutableLiveData) object, fieldId);
            case 3:
                return onChangeToolbarBinding((DotsToolbarLayoutBinding) object, fieldId);
            case 4:
                return onChangeBookingCount((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeReservedCount(MutableLiveData<Integer> reservedCount, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, sets bit 1. Any
        // other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAvailableSlots(MutableLiveData<Integer> availableSlots, int fieldId) {
        // Same rule as onChangeReservedCount. Bit 2 leads to the spinner's visibility being
        // rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTotalPrice(MutableLiveData<Double> totalPrice, int fieldId) {
        // Bit 4 leads to the seek bar's progress being rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolbarBinding(DotsToolbarLayoutBinding toolbarBinding, int fieldId) {
        // Bit 8 is in none of the masks in executeBindings(), so a toolbar change leaves these views alone. The
        // toolbar's own bindings still run through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeBookingCount(MutableLiveData<Integer> bookingCount, int fieldId) {
        // Bit 16 leads to the loading frame's visibility being rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its LiveData are observed under the same
        // lifecycle as this binding's.
        this.menuInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id here; the view model arrives through setPlayerViewModel.
        return false;
    }

    @Override
    public void setPlayerViewModel(TeeTimeBookingViewModel playerViewModel) {
       this.playerViewModel = playerViewModel;
        synchronized (this) {
            // Bit 32 is in every LiveData mask, so all four registrations move to the new model's
            // LiveData even if no value changed. A null model unregisters all four, and every
            // target becomes 0.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int visibilityLoader;
        int visibilitySpinner;
        int progressSeek;
        int visibilityArtist;
        long j;
        synchronized (this) {
            // Copies the bits and then zeroes them under the lock. A change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TeeTimeBookingViewModel playerViewModel = this.playerViewModel;

        // 119 is 64|32|16|4|2|1, the four LiveData bits plus the refresh and view-model bits; bit
        // 8 is left out.
        if ((119 & j) != 0) {
            // 97 is 64|32|1. Registering under id 0 routes later changes to onChangeReservedCount.
            if ((97 & j) != 0) {
                LiveData<Integer> reservedCount = playerViewModel != null ? playerViewModel.reservedCount : null;
                updateLiveDataRegistration(0, reservedCount);
                visibilityArtist = safeUnbox(reservedCount != null ? (Integer) reservedCount.getValue() : null);
            } else {
                visibilityArtist = 0;
            }
            // 98 is 64|32|2. A null model or a null value unboxes to 0, which is View.VISIBLE.
            if ((98 & j) != 0) {
                LiveData<Integer> availableSlots = playerViewModel != null ? playerViewModel.availableSlots : null;
                updateLiveDataRegistration(1, availableSlots);
                visibilitySpinner = safeUnbox(availableSlots != null ? (Integer) availableSlots.getValue() : null);
            } else {
                visibilitySpinner = 0;
            }
            if ((100 & j) != 0) {
                LiveData<Double> totalPrice = playerViewModel != null ? playerViewModel.totalPrice : null;
                updateLiveDataRegistration(2, totalPrice);
                Double price = totalPrice != null ? (Double) totalPrice.getValue() : null;
                // intValue truncates toward zero, so a total of 149.75 moves the seek bar to 149.
                // A null value gives 0.
                progressSeek = safeUnbox(price != null ? price.intValue() : 0);
            } else {
                progressSeek = 0;
            }
            // 112 is 64|32|16. Registering under id 4 routes later changes to case 4 in
            // onFieldChange.
            if ((112 & j) != 0) {
                LiveData<Integer> bookingCount = playerViewModel != null ? playerViewModel.bookingCount : null;
                updateLiveDataRegistration(4, bookingCount);
                visibilityLoader = safeUnbox(bookingCount != null ? (Integer) bookingCount.getValue() : null);
            } else {
                visibilityLoader = 0;
            }
        } else {
            visibilitySpinner = 0;
            visibilityLoader = 0;
            progressSeek = 0;
            visibilityArtist = 0;
        }
        // Each write repeats its branch's mask. For example, after a totalPrice change j is 4, so
        // only the seek bar is updated even though the other locals were set to 0.
        if ((97 & j) != 0) {
            this.artistText.setVisibility(visibilityArtist);
        }
        if ((100 & j) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progressSeek);
        }
        if ((112 & j) != 0) {
            this.loadingFrame.setVisibility(visibilityLoader);
        }
        if ((98 & j) != 0) {
            this.spinner.setVisibility(visibilitySpinner);
        }
        // Runs the toolbar's pending bindings after this binding's own writes, whether or not any
        // bit here was set.
        executeBindingsOn(this.menuInclude);
    }

}
