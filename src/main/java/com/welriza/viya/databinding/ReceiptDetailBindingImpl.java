/*
 * Binds a transaction receipt screen that has two includes, a toolbar layout and an error layout.
 * It drives the visibility of two containers from the Integer LiveData fields messageResId and
 * subtitleResId of a TransactionDetailsViewModel. Setting the view model or changing a LiveData
 * value sets bits in dirtyFlags, and requestRebind schedules executeBindings. executeBindings
 * snapshots and clears the flags, re-registers the LiveData observers, unboxes their values and
 * applies them as visibilities, but only where a relevant bit changed. Invalidation, the lifecycle
 * owner and pending checks are forwarded to both contained bindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ReceiptDetailBindingImpl extends OrderDetailBinding {


    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 error include, 0x2 toolbar include, 0x4 messageResId LiveData, 0x8 subtitleResId
     * LiveData, 0x10 view model set, 0x20 invalidateAll. Every bit is set until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags =-1l;
    /**
     * The root view, taken from slot 0.
     */
    private final ConstraintLayout pvalue10;
    /**
     * The LinearLayout from slot 2, whose visibility follows subtitleResId.
     */
    private final LinearLayout v;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which every mask in executeBindings includes, so a full invalidate
            // recomputes both visibilities.
            this.dirtyFlags = 32L;
        }
        this.toolbar.invalidateAll();
        this.buttonBar.invalidateAll();
        requestRebind();
    }

    static {
        // 41 slots. The view in slot 1 holds toolbar_layout, bound into slot 5, and the view in
        // slot 4 holds error_layout, bound into slot 6. Slot 0 is the root, and ids fill slots 7
        // to 40.
        includes = new ViewDataBinding.IncludedLayouts(41);
        includes.setIncludes(1,
                new String[] { "toolbar_layout" },
                new int[] { 5 },
                new int[] {  R.layout.toolbar_layout });

        includes.setIncludes(4,
                new String[] { "error_layout" },
                new int[] { 6 },
                new int[] {  R.layout.error_layout });

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_line, 7);
        viewsWithIds.put(R.id.constraint_parent, 8);
        viewsWithIds.put(R.id.imgRestourent, 9);
        viewsWithIds.put(R.id.txt_outlet_name, 10);
        viewsWithIds.put(R.id.txt_transaction_message, 11);
        viewsWithIds.put(R.id.txt_check_number, 12);
        viewsWithIds.put(R.id.txt_date, 13);
        viewsWithIds.put(R.id.txt_pts, 14);
        viewsWithIds.put(R.id.lay_total_amount, 15);
        viewsWithIds.put(R.id.txt_total_label, 16);
        viewsWithIds.put(R.id.txt_total_aed, 17);
        viewsWithIds.put(R.id.lay_net_amount, 18);
        viewsWithIds.put(R.id.txt_total_net_label, 19);
        viewsWithIds.put(R.id.txt_net_amount, 20);
        viewsWithIds.put(R.id.text_servicecharge, 21);
        viewsWithIds.put(R.id.lay_service_tax_amount, 22);
        viewsWithIds.put(R.id.txt_service_tax, 23);
        viewsWithIds.put(R.id.ticketView_parent, 24);
        viewsWithIds.put(R.id.txt_discount, 25);
        viewsWithIds.put(R.id.txt_discount_per_off, 26);
        viewsWithIds.put(R.id.txt_discount_aed, 27);
        viewsWithIds.put(R.id.ticketView_viya_points, 28);
        viewsWithIds.put(R.id.txt_viya_points_used_worth, 29);
        viewsWithIds.put(R.id.txt_viya_points, 30);
        viewsWithIds.put(R.id.txt_viya_points_aed, 31);
        viewsWithIds.put(R.id.lay_paid_amount, 32);
        viewsWithIds.put(R.id.txt_paid_amount, 33);
        viewsWithIds.put(R.id.lay_m_fee_amount, 34);
        viewsWithIds.put(R.id.txt_txt_payment_pos, 35);
        viewsWithIds.put(R.id.txt_reason_to_void_label, 36);
        viewsWithIds.put(R.id.txt_reason, 37);
        viewsWithIds.put(R.id.txt_comments_from_admin_label, 38);
        viewsWithIds.put(R.id.txt_comment_by_admin, 39);
        viewsWithIds.put(R.id.txt_earned_points_worth_msg, 40);
    }


    public ReceiptDetailBindingImpl(DataBindingComponent compo, View view) {
        this(compo, view, mapBindings(compo, view, 41, includes, viewsWithIds));
    }

    private ReceiptDetailBindingImpl(DataBindingComponent compo, View view, Object[] objs) {
        // Local field count 4. onFieldChange maps id 0 to the error include, id 1 to the toolbar
        // include, and ids 2 and 3 to the LiveData registered in executeBindings.
        super(compo, view, 4, (ConstraintLayout) objs[8], (ConstraintLayout) objs[4], (EmptyStateBinding) objs[6], (ImageView) objs[9], (ImageView) objs[7], (ConstraintLayout) objs[34], (ConstraintLayout) objs[18], (ConstraintLayout) objs[32], (ConstraintLayout) objs[22], (ConstraintLayout) objs[15], (LinearLayout) objs[1], (ShimmerFrameLayout) objs[3], (RPTextView) objs[21], (ConstraintLayout) objs[24], (ConstraintLayout) objs[28], (SettingsBinding2) objs[5], (RPTextView) objs[12], (RPTextView) objs[39], (RPTextView) objs[38], (RPTextView) objs[13], (RPTextView) objs[25], (RPTextView) objs[27], (RPTextView) objs[26], (RPTextView) objs[40], (RPTextView) objs[20], (RPTextView) objs[10], (RPTextView) objs[33], (RPTextView) objs[14], (RPTextView) objs[37], (RPTextView) objs[36], (RPTextView) objs[23], (RPTextView) objs[17], (RPTextView) objs[16], (RPTextView) objs[19], (RPTextView) objs[11], (RPTextView) objs[35], (RPTextView) objs[30], (RPTextView) objs[31], (RPTextView) objs[29]);

        this.rootLayout.setTag(null);
        // buttonBar here and toolbar below are made children of this binding, so their changes are
        // reported to it.
        setContainedBinding(this.buttonBar);
        this.rowLayout.setTag(null);
        this.pvalue10 = (ConstraintLayout) objs[0];
        this.pvalue10.setTag(null);
        this.v = (LinearLayout) objs[2];
        this.v.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        // Sets flags to 0x20, so the first executeBindings reads both LiveData values and applies
        // both visibilities.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Each known id goes to a handler that sets its own bit. A handler returns false for any
        // fieldId other than 0, and a false result requests no rebind.
        switch (paramInt1) {
            default:
                return false;
            case 3:
                return onChangeViewModelSecondLiveData((androidx.lifecycle.MutableLiveData<Integer>) paramObject, paramInt2);
            case 2:
                return onChangeViewModelFirstLiveData((androidx.lifecycle.MutableLiveData<Integer>) paramObject, paramInt2);
            case 1:
                return onChangeToolbarLayout((SettingsBinding2) paramObject, paramInt2);
            case 0:
                break;
        }
        return onChangeErrorLayout((EmptyStateBinding) paramObject, paramInt2);

    }



    private boolean onChangeToolbarLayout(SettingsBinding2 paramHomeBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                // Bits 0x2 and 0x1 are in none of the masks in executeBindings; they only keep
                // hasPendingBindings true until the next pass.
                this.dirtyFlags |= 0x2L;
                return true;
            }

        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding paramListBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }

        }
        return false;
    }

    private boolean onChangeViewModelSecondLiveData(androidx.lifecycle.MutableLiveData<Integer> paramLiveData, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                // 0x8 belongs only to mask 56, so a subtitleResId change re-applies only v's
                // visibility.
                this.dirtyFlags |= 0x8L;
                return true;
            }

        }
        return false;
    }

    private boolean onChangeViewModelFirstLiveData(androidx.lifecycle.MutableLiveData<Integer> paramLiveData, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                // 0x4 belongs only to mask 52, so a messageResId change re-applies only
                // rootLayout's visibility.
                this.dirtyFlags |= 0x4L;
                return true;
            }

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
        super.setLifecycleOwner(paramLifecycleOwner);
        // Both includes observe LiveData with the same owner as this binding.
        this.toolbar.setLifecycleOwner(paramLifecycleOwner);
        this.buttonBar.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener; no flag is set, and executeBindings here does not read it.
        this.clickListener = clickListener;
    }

    @Override
    public void setOrderViewModel(TransactionDetailsViewModel paramOrdersViewModel) {
        this.viewModel = paramOrdersViewModel;
        synchronized (this) {
            // Bit 0x10 is in both masks 52 and 56, so a new view model re-reads and re-registers
            // both LiveData values.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are being set
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionDetailsViewModel viewModel = this.viewModel;
        LiveData transactionViewModel = null;
        Integer messageResId = null;
        int viewVisibility = 0;
        int shimmerLayoutVisibility = 0;

        // 60 is 0x3C, which covers 0x4, 0x8, 0x10 and 0x20: every change that needs a LiveData
        // read.
        if ((dirtyFlags  & 60L)!=0) {
            // 52 is 0x34, that is 0x4, 0x10 and 0x20. For example, after setOrderViewModel the
            // flags are 0x10, and 0x10 & 52 is non-zero, so this block runs.
            if ((dirtyFlags & 52L)!= 0) {
                if(viewModel != null){
                    transactionViewModel = viewModel.messageResId;

                }
                // Moves the observer for field id 2 to the current LiveData; with a null view
                // model it passes null, and nothing is observed under that id.
                updateLiveDataRegistration(2,transactionViewModel);
                messageResId = transactionViewModel!= null? (Integer)transactionViewModel.getValue():null;
                // safeUnbox turns a null value into 0, which setVisibility treats as View.VISIBLE.
                shimmerLayoutVisibility = ViewDataBinding.safeUnbox(messageResId);

            }
            // 56 is 0x38, that is 0x8, 0x10 and 0x20. For example, flags of 0x8 alone give 0x8 &
            // 52 = 0, so only this block runs.
            if ((dirtyFlags &56L)!= 0) {
                // Reset so that with a null view model the LiveData from the first block is not
                // registered under id 3.
                transactionViewModel = null;
                if(viewModel != null){
                    transactionViewModel = viewModel.subtitleResId;
                }
                updateLiveDataRegistration(3,transactionViewModel);
                messageResId = transactionViewModel!= null? (Integer)transactionViewModel.getValue():null;
                viewVisibility = ViewDataBinding.safeUnbox(messageResId);
            }

        }
        if ((dirtyFlags & 52L)!= 0) {
            // The integer from messageResId is applied directly as rootLayout's visibility
            // constant.
            this.rootLayout.setVisibility(shimmerLayoutVisibility);
        }
        if ((dirtyFlags & 56L)!= 0) {
            this.v.setVisibility(viewVisibility);
        }
        // Both includes run their own pending bindings on every pass, whatever the flags.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.buttonBar);
    }


    @Override
    public boolean hasPendingBindings() {
        // Pending if its own flags are non-zero, else if toolbar is pending, else if buttonBar is
        // pending.
        int i = 0;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                i = 1;
            }
        }
        if (i == 0) {
            if (!this.toolbar.hasPendingBindings()) {
                if (!this.buttonBar.hasPendingBindings()) return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it; the view model arrives only
        // through setOrderViewModel.
        return true;
    }
}
