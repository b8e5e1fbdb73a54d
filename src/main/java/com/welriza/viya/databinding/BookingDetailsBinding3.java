/*
 * Concrete binding for a booking-details layout that wires a DineItemViewModel to two visibilities
 * and two click actions. The static tables let mapBindings fill a 73-slot array, which the
 * constructor casts into the superclass fields, two nested include bindings, and its own root and
 * totals layout. Setters and LiveData observers set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, reapplies only the views whose inputs
 * changed, and runs the nested bindings last. Clicks land in onItemClick, which reads the current
 * view model at click time.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.viewmodel2.DineItemViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

/**
 * Implements OnClickListener.Listener so the two callback objects can route clicks back here by
 * their ids.
 */
public class BookingDetailsBinding3 extends ListScreenBinding3 implements OnClickListener.Listener {

    /**
     * sIncludes records, for each parent slot, which layout is included there and which slot
     * receives its binding; mapBindings reads it to build the nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 73 slots: 0 is the root, 1 to 8 are tagged views and includes, and 9 to 72 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        // The view in slot 1 includes toolbar_layout. Its binding lands in slot 7 and is cast to
        // SettingsBinding2 in the constructor.
        sIncludes.setIncludes(1, new String[] {"toolbar_layout"}, new int[] {7}, new int[] {R.layout.toolbar_layout});
        // The view in slot 6 includes error_layout. Its binding fills slot 8 and is cast to
        // EmptyStateBinding.
        sIncludes.setIncludes(6, new String[] {"error_layout"}, new int[] {8}, new int[] {R.layout.error_layout});
        // These views are found by id rather than by tag, and each id maps to a fixed slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line, 9);
        sViewsWithIds.put(R.id.progressPaymentConfirm, 10);
        sViewsWithIds.put(R.id.constraint_parent, 11);
        sViewsWithIds.put(R.id.imgRestourent, 12);
        sViewsWithIds.put(R.id.txt_outlet_name, 13);
        sViewsWithIds.put(R.id.txt_pending, 14);
        sViewsWithIds.put(R.id.txt_id, 15);
        sViewsWithIds.put(R.id.txt_date, 16);
        sViewsWithIds.put(R.id.txt_pts, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.txt_booking_table_details, 19);
        sViewsWithIds.put(R.id.down_arrow_icon, 20);
        sViewsWithIds.put(R.id.expand, 21);
        sViewsWithIds.put(R.id.txt_name, 22);
        sViewsWithIds.put(R.id.txt_book_id, 23);
        sViewsWithIds.put(R.id.txt_no_people, 24);
        sViewsWithIds.put(R.id.txt_description, 25);
        sViewsWithIds.put(R.id.view2, 26);
        sViewsWithIds.put(R.id.layout_itemlist, 27);
        sViewsWithIds.put(R.id.text_name, 28);
        sViewsWithIds.put(R.id.text_quantity, 29);
        sViewsWithIds.put(R.id.text_unitprice, 30);
        sViewsWithIds.put(R.id.text_price, 31);
        sViewsWithIds.put(R.id.item_recycler, 32);
        sViewsWithIds.put(R.id.ticketView_parent, 33);
        sViewsWithIds.put(R.id.txt_offer_name, 34);
        sViewsWithIds.put(R.id.txt_offer, 35);
        sViewsWithIds.put(R.id.txt_save_amount, 36);
        sViewsWithIds.put(R.id.lable_total_amount, 37);
        sViewsWithIds.put(R.id.txt_total_aed, 38);
        sViewsWithIds.put(R.id.lablNetAmount, 39);
        sViewsWithIds.put(R.id.txt_net_amount, 40);
        sViewsWithIds.put(R.id.text_servicecharge, 41);
        sViewsWithIds.put(R.id.lableTaxesandFees, 42);
        sViewsWithIds.put(R.id.txt_sevice_dmfee, 43);
        sViewsWithIds.put(R.id.lableDmFree, 44);
        sViewsWithIds.put(R.id.txt_m_fee_amount, 45);
        sViewsWithIds.put(R.id.lableServiceCharge, 46);
        sViewsWithIds.put(R.id.txt_service_tax, 47);
        sViewsWithIds.put(R.id.lableVat, 48);
        sViewsWithIds.put(R.id.txt_vat_tax, 49);
        sViewsWithIds.put(R.id.payment_method_used, 50);
        sViewsWithIds.put(R.id.ticketView_parent_storeapp, 51);
        sViewsWithIds.put(R.id.txt_offer_name_storeapp, 52);
        sViewsWithIds.put(R.id.txt_offer_storeapp, 53);
        sViewsWithIds.put(R.id.txt_save_amount_storeapp, 54);
        sViewsWithIds.put(R.id.redeemedTicketView_parent, 55);
        sViewsWithIds.put(R.id.txt_redeemed_point, 56);
        sViewsWithIds.put(R.id.txt_redeem_amount, 57);
        sViewsWithIds.put(R.id.txt_redeem_amount_valu, 58);
        sViewsWithIds.put(R.id.lay_tips, 59);
        sViewsWithIds.put(R.id.txt_tips_amount, 60);
        sViewsWithIds.put(R.id.recyclerview_tender, 61);
        sViewsWithIds.put(R.id.lay_payable_amount, 62);
        sViewsWithIds.put(R.id.txt_total_amount_paid, 63);
        sViewsWithIds.put(R.id.txt_payable_amount, 64);
        sViewsWithIds.put(R.id.txt_chose_payment, 65);
        sViewsWithIds.put(R.id.txt_credit_card, 66);
        sViewsWithIds.put(R.id.txt_credit_card_number, 67);
        sViewsWithIds.put(R.id.txt_earned_points, 68);
        sViewsWithIds.put(R.id.lay_store_summary, 69);
        sViewsWithIds.put(R.id.txt_bill_total, 70);
        sViewsWithIds.put(R.id.txt_booking_date, 71);
        sViewsWithIds.put(R.id.txt_booking_time, 72);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * The LinearLayout from slot 2, whose visibility follows viewModel.quantity in
     * executeBindings.
     */
    private final LinearLayout layoutTotals;
    // listeners
    private final android.view.View.OnClickListener callback2;
    /**
     * Set on constraintContainer. Its id 1 selects the emitBookTableDetails case in onItemClick.
     */
    private final android.view.View.OnClickListener callback1;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns the 73 slots that
     * the private constructor casts.
     */
    public BookingDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private BookingDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: toolbar layout (0), errorVisibility (1),
        // error layout (2) and quantity (3), matching the cases in onFieldChange. Each cast must
        // match the view type in its slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[3]
            , (RPTextView) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[6]
            , (EmptyStateBinding) bindings[8]
            , (ConstraintLayout) bindings[21]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[32]
            , (ImageView) bindings[9]
            , (RPTextView) bindings[39]
            , (RPTextView) bindings[44]
            , (RPTextView) bindings[46]
            , (RPTextView) bindings[42]
            , (RPTextView) bindings[37]
            , (RPTextView) bindings[48]
            , (ConstraintLayout) bindings[62]
            , (RelativeLayout) bindings[59]
            , (ConstraintLayout) bindings[27]
            , (LinearLayout) bindings[1]
            , (RPTextView) bindings[50]
            , (ProgressBar) bindings[10]
            , (RecyclerView) bindings[61]
            , (ConstraintLayout) bindings[55]
            , (ShimmerFrameLayout) bindings[5]
            , (RPTextView) bindings[28]
            , (RPTextView) bindings[31]
            , (RPTextView) bindings[29]
            , (RPTextView) bindings[41]
            , (RPTextView) bindings[30]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[51]
            , (SettingsBinding2) bindings[7]
            , (RPTextView) bindings[23]
            , (RPTextView) bindings[19]
            , (RPTextView) bindings[65]
            , (RPTextView) bindings[66]
            , (RPTextView) bindings[67]
            , (RPTextView) bindings[16]
            , (RPTextView) bindings[25]
            , (RPTextView) bindings[15]
            , (RPTextView) bindings[45]
            , (RPTextView) bindings[22]
            , (RPTextView) bindings[40]
            , (RPTextView) bindings[24]
            , (RPTextView) bindings[35]
            , (RPTextView) bindings[34]
            , (RPTextView) bindings[52]
            , (RPTextView) bindings[53]
            , (RPTextView) bindings[13]
            , (RPTextView) bindings[64]
            , (RPTextView) bindings[14]
            , (RPTextView) bindings[17]
            , (RPTextView) bindings[57]
            , (RPTextView) bindings[58]
            , (RPTextView) bindings[56]
            , (RPTextView) bindings[36]
            , (RPTextView) bindings[54]
            , (RPTextView) bindings[47]
            , (RPTextView) bindings[43]
            , (RPTextView) bindings[60]
            , (RPTextView) bindings[38]
            , (RPTextView) bindings[63]
            , (RPTextView) bindings[49]
            , (View) bindings[18]
            , (View) bindings[26]
            , (RPTextView) bindings[68]
            , (ConstraintLayout) bindings[69]
            , (RPTextView) bindings[70]
            , (RPTextView) bindings[71]
            , (RPTextView) bindings[72]
            );
        // mapBindings locates tagged views by their tags, and those tags are cleared once each
        // view is held in a field.
        this.constraintContainer.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        // Makes this binding the container of the include, so rebind requests from the include are
        // routed through this binding.
        setContainedBinding(this.toolbarLayout);
        this.buttonRow.setTag(null);
        // The root is slot 0. It is kept here because the superclass call does not receive it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTotals = (LinearLayout) bindings[2];
        this.layoutTotals.setTag(null);
        this.shimmerLayout.setTag(null);
        // The second include is registered as contained in the same way.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        callback2 = new OnClickListener(this, 2);
        callback1 = new OnClickListener(this, 1);
        // Sets the invalidate-all flag, so the first executeBindings attaches the listeners and
        // reads both LiveData values.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: it is part of every mask
                // tested in executeBindings (0x3a, 0x32, 0x38 and 0x20).
                mDirtyFlags = 0x20L;
        }
        // The nested bindings keep their own flags, so they are invalidated separately.
        toolbarBinding.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit set or when either nested binding still has
     * work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DineItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x10 is in both 0x32 and 0x38 but not in 0x20. The next pass therefore rereads
            // errorVisibility and quantity from the new model without attaching the click
            // listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that a field was registered under, and each case turns a change
        // into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 3 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(SettingsBinding2 toolbarLayout, int fieldId) {
        // fieldId 0 marks the whole object as changed. Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.errorVisibility, registered in executeBindings under the name
     * viewModelAmount. A new value sets 0x2.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<Integer> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(EmptyStateBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.quantity. A change sets 0x8.
     */
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<Integer> viewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both nested bindings, so any LiveData they observe follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelQuantityVisibility = 0;
        Integer viewModelAmountValue = null;
        int viewModelAmountVisibility = 0;
        Integer viewModelQuantityValue = null;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelAmount = null;
        LiveData<Integer> viewModelQuantity = null;
        DineItemViewModel viewModel = this.mViewModel;

        // Example: a quantity change sets only 0x8. 0x8 & 0x3a is nonzero; 0x8 & 0x32 is zero, so
        // errorVisibility is not reread; 0x8 & 0x38 is nonzero, so layoutTotals is updated.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelAmount = viewModel.errorVisibility;
                }
                // Called even when the value is null, so an observer left on a previous model's
                // LiveData is dropped. Later changes arrive in onFieldChange as localFieldId 1.
                updateLiveDataRegistration(1, viewModelAmount);

                if (viewModelAmount != null) {
                    // read viewModel.errorVisibility.getValue()
                    viewModelAmountValue = viewModelAmount.getValue();
                }

                // safeUnbox turns null into 0, which is View.VISIBLE, so with no view model or no
                // value the header layout is shown.
                viewModelAmountVisibility = ViewDataBinding.safeUnbox(viewModelAmountValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.quantity;
                    }
                    updateLiveDataRegistration(3, viewModelQuantity);

                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.getValue()
                        viewModelQuantityValue = viewModelQuantity.getValue();
                    }

                    // Quantity is unboxed the same way: a null value gives 0 and leaves
                    // layoutTotals visible.
                    viewModelQuantityVisibility = ViewDataBinding.safeUnbox(viewModelQuantityValue);
            }
        }
        // The listeners are attached only on invalidate-all. They look up mViewModel when clicked,
        // so swapping the view model does not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.constraintContainer.setOnClickListener(callback1);
            this.titleText.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The integer goes straight to setVisibility, so errorVisibility has to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.headerLayout.setVisibility(viewModelAmountVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.layoutTotals.setVisibility(viewModelQuantityVisibility);
        }
        // The nested bindings run last on every pass, including passes where only 0x1 or 0x4 was
        // set; those two bits drive no view in this method.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the id given to the callback in the constructor. A click before any
        // view model is set does nothing.
        switch(callbackArg_0) {
            case 1: {
                DineItemViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitBookTableDetails();
                }
                break;
            }
            case 2: {
                DineItemViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitClickPay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): errorLayout
        flag 3 (0x8L): viewModel.quantity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model reaches this binding only through setViewModel. This method stores
        // nothing and returns true for every id.
        return true;
    }
}
