/*
 * Binds a payment layout to a PaymentViewModel: seven LiveData values of the model drive the text
 * of two views and the visibility of five others, and four click listeners forward taps to the
 * model's emit methods. Observed changes arrive through onFieldChange, which maps each local field
 * id to one bit of mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears
 * the bits, re-reads and re-registers only the LiveData whose bits are set, and pushes those
 * values into the views. The two included bindings, toolbarView and footer, are invalidated, given
 * the lifecycle owner, checked for pending work and executed alongside this one.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.booking.viewmodel2.PaymentViewModel;
import com.wasl.viya.app.R;

/**
 * Serves as the callback for its own four OnClickListener objects, so every tap comes back through
 * onItemClick with the id that listener was created with.
 */
public class CheckoutBillBinding extends HomeScreenBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots not listed here are filled
     * from the layout's binding tags or from the includes.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries a fixed id from 1 to 4 that onItemClick switches on; they are created
     * once in the constructor and attached only during a full rebind.
     */
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener3;
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mLinearContainer;
    // Bit set of pending binding updates
    private long mDirtyFlags;

    static {
        // 75 slots are allocated, one per entry of the mapped array (indices 0 to 74).
        sIncludes = new ViewDataBinding.IncludedLayouts(75);
        // Slot 1 is the parent view of the toolbar_layout include, whose binding object is placed
        // in slot 11.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{11}, new int[]{R.layout.toolbar_layout});
        // Slot 6 is the parent of the error_layout include, whose binding is placed in slot 12 and
        // cast to EmptyStateBinding in the constructor.
        sIncludes.setIncludes(6, new String[]{"error_layout"}, new int[]{12}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 74 are filled by looking up these ids in the inflated tree.
        sViewsWithIds.put(R.id.imgRestourent, 13);
        sViewsWithIds.put(R.id.txt_outlet_name, 14);
        sViewsWithIds.put(R.id.payment_status, 15);
        sViewsWithIds.put(R.id.txt_id, 16);
        sViewsWithIds.put(R.id.txt_date, 17);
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
        sViewsWithIds.put(R.id.view_totalBill, 39);
        sViewsWithIds.put(R.id.lay_tips, 40);
        sViewsWithIds.put(R.id.lable_add_tips, 41);
        sViewsWithIds.put(R.id.tips_recyclerview, 42);
        sViewsWithIds.put(R.id.lableAed, 43);
        sViewsWithIds.put(R.id.et_tips_custom_amount, 44);
        sViewsWithIds.put(R.id.lableNetBill, 45);
        sViewsWithIds.put(R.id.txt_net_amount, 46);
        sViewsWithIds.put(R.id.text_servicecharge, 47);
        sViewsWithIds.put(R.id.tip_bar, 48);
        sViewsWithIds.put(R.id.txt_tips_amount, 49);
        sViewsWithIds.put(R.id.lableTaxesandFees, 50);
        sViewsWithIds.put(R.id.txt_sevice_dmfee, 51);
        sViewsWithIds.put(R.id.lableDmFree, 52);
        sViewsWithIds.put(R.id.txt_m_fee_amount, 53);
        sViewsWithIds.put(R.id.lableServiceCharge, 54);
        sViewsWithIds.put(R.id.txt_service_tax, 55);
        sViewsWithIds.put(R.id.view_vat, 56);
        sViewsWithIds.put(R.id.lableVat, 57);
        sViewsWithIds.put(R.id.txt_vat_tax, 58);
        sViewsWithIds.put(R.id.lableAmountToBePaid, 59);
        sViewsWithIds.put(R.id.txt_amount_to_be_paid, 60);
        sViewsWithIds.put(R.id.txt_choose_payment_option, 61);
        sViewsWithIds.put(R.id.insufficient_balance, 62);
        sViewsWithIds.put(R.id.txt_insufficient_balance, 63);
        sViewsWithIds.put(R.id.con_viya_point_layout, 64);
        sViewsWithIds.put(R.id.txt_use_viya_points, 65);
        sViewsWithIds.put(R.id.txt_avalable_balance, 66);
        sViewsWithIds.put(R.id.txt_viya_points_aed, 67);
        sViewsWithIds.put(R.id.points_Seekbar, 68);
        sViewsWithIds.put(R.id.lay_remain_amount_to_be_paid, 69);
        sViewsWithIds.put(R.id.txt_remain_amount_to_be_paid, 70);
        sViewsWithIds.put(R.id.payment_option_recycler, 71);
        sViewsWithIds.put(R.id.imageIcon, 72);
        sViewsWithIds.put(R.id.txt_credit_card, 73);
        sViewsWithIds.put(R.id.btn_action, 74);
    }

    /**
     * mapBindings walks the view tree once and returns the 75-slot array that the private
     * constructor casts into fields.
     */
    public CheckoutBillBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 75, sIncludes, sViewsWithIds));
    }

    private CheckoutBillBinding(DataBindingComponent component, View view, Object[] objects) {
        // The 9 is the number of local observable fields, matching ids 0 to 8 in onFieldChange.
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must stay paired with the slot that holds that view's type.
        super(component, view, 9,
                (LinearLayout) objects[3],
                (RPTextView) objects[8],
                (RPTextView) objects[10],
                (ConstraintLayout) objects[74],
                (ConstraintLayout) objects[64],
                (ImageView) objects[20],
                (ConstraintLayout) objects[6],
                (EmptyStateBinding) objects[12],
                (RPEditText) objects[44],
                (ConstraintLayout) objects[21],
                (ImageView) objects[72],
                (ImageView) objects[13],
                (LinearLayout) objects[62],
                (RecyclerView) objects[32],
                (RPTextView) objects[41],
                (RPTextView) objects[43],
                (RPTextView) objects[59],
                (RPTextView) objects[52],
                (RPTextView) objects[45],
                (RPTextView) objects[54],
                (RPTextView) objects[50],
                (RPTextView) objects[37],
                (RPTextView) objects[57],
                (RelativeLayout) objects[69],
                (RelativeLayout) objects[40],
                (ConstraintLayout) objects[27],
                (LinearLayout) objects[1],
                (RecyclerView) objects[71],
                (RPTextView) objects[15],
                (SeekBar) objects[68],
                (ProgressBar) objects[9],
                (ProgressBar) objects[7],
                (ShimmerFrameLayout) objects[5],
                (RPTextView) objects[28],
                (RPTextView) objects[31],
                (RPTextView) objects[29],
                (RPTextView) objects[47],
                (RPTextView) objects[30],
                (ConstraintLayout) objects[33],
                (RelativeLayout) objects[48],
                (RecyclerView) objects[42],
                (SettingsBinding2) objects[11],
                (RPTextView) objects[60],
                (RPTextView) objects[66],
                (RPTextView) objects[23],
                (RPTextView) objects[19],
                (RPTextView) objects[61],
                (RPTextView) objects[4],
                (RPTextView) objects[73],
                (RPTextView) objects[17],
                (RPTextView) objects[25],
                (RPTextView) objects[16],
                (RPTextView) objects[63],
                (RPTextView) objects[53],
                (RPTextView) objects[22],
                (RPTextView) objects[46],
                (RPTextView) objects[24],
                (RPTextView) objects[35],
                (RPTextView) objects[34],
                (RPTextView) objects[14],
                (RPTextView) objects[70],
                (RPTextView) objects[36],
                (RPTextView) objects[55],
                (RPTextView) objects[51],
                (RPTextView) objects[49],
                (RPTextView) objects[38],
                (RPTextView) objects[65],
                (RPTextView) objects[58],
                (RPTextView) objects[67],
                (View) objects[18],
                (View) objects[26],
                (View) objects[39],
                (View) objects[56]);
        // All bits are set at first; invalidateAll at the end of the constructor replaces them
        // with the single full-rebind bit 1024.
        this.mDirtyFlags = -1L;
        // Removes the binding tags that mapBindings used to find these views, leaving each view's
        // tag free for other use.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardLayout.setTag(null);
        // Links the included binding to this parent so its rebinds are scheduled together with
        // this binding's.
        this.setContainedBinding(this.footer);
        this.bottomBar.setTag(null);
        // Slot 0 is the layout root and slot 2 an inner LinearLayout; neither is passed to the
        // base constructor, so they are kept here privately.
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mLinearContainer = (LinearLayout) objects[2];
        this.mLinearContainer.setTag(null);
        this.refreshBar.setTag(null);
        this.loadingBar.setTag(null);
        this.shimmerLayout.setTag(null);
        this.setContainedBinding(this.toolbarView);
        this.dateText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // In executeBindings, listener 1 is attached to contentLayout, 2 to dateText, 3 to
        // titleText and 4 to subtitleText.
        this.mClickListener2 = new OnClickListener(this, 2);
        this.mClickListener1 = new OnClickListener(this, 1);
        this.mClickListener4 = new OnClickListener(this, 4);
        this.mClickListener3 = new OnClickListener(this, 3);
        // Schedules the first full bind; no view receives data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets bit 32 only for fieldId 0, a change of the whole object; any other field id returns
     * false, so no rebind is requested. No mask in executeBindings contains bit 32, so this bit
     * alone leads to a pass that only runs the child bindings.
     */
    private boolean onChangeErrorLayout(EmptyStateBinding emptyState, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 2 is the remark LiveData registered in executeBindings. It sets bit 4, which is
     * part of mask 1540, the mask that refreshes titleText's text.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<String> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 7 is the total LiveData; bit 128 belongs to mask 1664, which refreshes
     * subtitleText.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 8 is the description LiveData; bit 256 belongs to mask 1792, which sets
     * loadingBar's visibility.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 1 is the tableNumber LiveData; bit 2 belongs to mask 1538, which sets
     * cardLayout's visibility.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<Integer> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 6 is the itemCount LiveData; bit 64 belongs to mask 1600, which sets
     * mLinearContainer's visibility.
     */
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<Integer> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 4 is the paymentId LiveData; bit 16 belongs to mask 1552, which sets
     * refreshBar's visibility.
     */
    private boolean onChangeViewModelTips(androidx.lifecycle.MutableLiveData<Integer> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 3 is the visibility LiveData; bit 8 belongs to mask 1544, which sets
     * shimmerLayout's visibility.
     */
    private boolean onChangeViewModelDiscount(androidx.lifecycle.MutableLiveData<Integer> data, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 1, like bit 32, is outside every mask in executeBindings, so setting it only causes a
     * pass that runs the child bindings.
     */
    private boolean onChangeToolbarLayout(SettingsBinding2 toolbarLayout, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets only bit 1024, which every mask in executeBindings includes, so one pass re-reads all
     * seven values and reattaches the listeners. The children are invalidated separately because
     * they keep their own dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.toolbarView.invalidateAll();
        this.footer.invalidateAll();
        this.requestRebind();
    }

    /**
     * Called with the local id an observed object was registered under. The cast in each case must
     * match what was registered there: ids 0 and 5 are treated as the included bindings, and the
     * rest are the model's LiveData. An unknown id returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 1:
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelDiscount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelTips((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 6:
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner down so the children's LiveData observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarView.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 512 is in every view-model mask, so the next pass reads each LiveData from the new model
     * and re-registers it, replacing observers on the old one. With a null model, both texts
     * become null and every visibility becomes 0.
     */
    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        this.details = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 512;
        }
        // Announces the change under property id 56 to anything observing this binding as an
        // Observable.
        notifyPropertyChanged(56);
        // Only schedules executeBindings; the views change later, not inside this call.
        super.requestRebind();
    }

    // Dispatches clicks by the id each OnClickListener was created with
    @Override
    public final void onItemClick(int n, View view) {
        PaymentViewModel paymentViewModel;
        PaymentViewModel viewModel;
        // Each branch reads details at tap time, so a model set after the listeners were attached
        // is still used; with no model the tap is dropped.
        boolean hasViewModel = true;
        switch (n) {
            case 1:
                viewModel = this.details;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel.emitBookTableDetails();
                    return;
                }
                return;
            case 2:
                viewModel = this.details;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel.emitProfilePaymentClick();
                    return;
                }
                return;
            case 3:
                viewModel = this.details;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel.emitClickPay();
                    return;
                }
                return;
            case 4:
                paymentViewModel = this.details;
                if (paymentViewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    paymentViewModel.emitClickCancelTransaction();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock before any work. A change that arrives during
     * the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so that every value in this pass comes from the same model.
        PaymentViewModel paymentViewModel = this.details;
        int errorContainerVisibility;
        String firstActionTextValue;
        int shimmerVisibility;
        int firstProgressVisibility;
        int containerVisibility;
        String secondActionTextValue;
        int secondProgressVisibility;
        // 2014 covers every bit except 1 and 32. If none of its bits are set, every value keeps
        // its default, and no setter below runs because each setter's mask lies inside 2014.
        if ((2014L & l) != 0) {
            // Example: a tableNumber change sets bit 2, and 2 & 1538 is nonzero, so this block
            // re-reads the value and cardLayout's visibility is set below. Masks 1540, 1544 and
            // the others lack bit 2, so their views are left alone.
            if ((l & 1538L) != 0) {
                LiveData<Integer> tableNumber = paymentViewModel != null ? paymentViewModel.tableNumber : null;
                // Re-registers under id 1 so the observer follows whichever LiveData the current
                // model holds; with no model, null is passed and id 1 observes nothing.
                this.updateLiveDataRegistration(1, tableNumber);
                // safeUnbox turns a missing value into 0, which as a visibility means
                // View.VISIBLE.
                errorContainerVisibility = ViewDataBinding.safeUnbox(tableNumber != null ? tableNumber.getValue() : null);
            } else {
                errorContainerVisibility = 0;
            }
            if ((l & 1540L) != 0) {
                LiveData<String> remark = paymentViewModel != null ? paymentViewModel.remark : null;
                this.updateLiveDataRegistration(2, remark);
                firstActionTextValue = remark != null ? remark.getValue() : null;
            } else {
                firstActionTextValue = null;
            }
            if ((l & 1544L) != 0) {
                LiveData<Integer> visibility = paymentViewModel != null ? paymentViewModel.visibility : null;
                this.updateLiveDataRegistration(3, visibility);
                shimmerVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.getValue() : null);
            } else {
                shimmerVisibility = 0;
            }
            if ((l & 1552L) != 0) {
                LiveData<Integer> paymentId = paymentViewModel != null ? paymentViewModel.paymentId : null;
                this.updateLiveDataRegistration(4, paymentId);
                firstProgressVisibility = ViewDataBinding.safeUnbox(paymentId != null ? paymentId.getValue() : null);
            } else {
                firstProgressVisibility = 0;
            }
            // The LiveData ids jump from 4 to 6 because id 5 goes to onChangeErrorLayout in
            // onFieldChange.
            if ((l & 1600L) != 0) {
                LiveData<Integer> itemCount = paymentViewModel != null ? paymentViewModel.itemCount : null;
                this.updateLiveDataRegistration(6, itemCount);
                containerVisibility = ViewDataBinding.safeUnbox(itemCount != null ? itemCount.getValue() : null);
            } else {
                containerVisibility = 0;
            }
            if ((l & 1664L) != 0) {
                LiveData<String> total = paymentViewModel != null ? paymentViewModel.total : null;
                this.updateLiveDataRegistration(7, total);
                secondActionTextValue = total != null ? total.getValue() : null;
            } else {
                secondActionTextValue = null;
            }
            if ((l & 1792L) != 0) {
                LiveData<Integer> description = paymentViewModel != null ? paymentViewModel.description : null;
                this.updateLiveDataRegistration(8, description);
                secondProgressVisibility = ViewDataBinding.safeUnbox(description != null ? description.getValue() : null);
            } else {
                secondProgressVisibility = 0;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule; on this path no setter
            // below can run.
            firstActionTextValue = null;
            secondActionTextValue = null;
            secondProgressVisibility = 0;
            errorContainerVisibility = 0;
            shimmerVisibility = 0;
            firstProgressVisibility = 0;
            containerVisibility = 0;
        }
        // The listeners are fixed objects, so they are attached only on a full rebind (bit 1024),
        // not on every data change.
        if ((l & 1024L) != 0) {
            this.contentLayout.setOnClickListener(this.mClickListener1);
            this.titleText.setOnClickListener(this.mClickListener3);
            this.subtitleText.setOnClickListener(this.mClickListener4);
            this.dateText.setOnClickListener(this.mClickListener2);
        }
        // Text is pushed only when remark or the model changed; TextViewBindingAdapter.setText
        // skips the update when the content is the same.
        if ((l & 1540L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, firstActionTextValue);
        }
        if ((l & 1664L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, secondActionTextValue);
        }
        // The Integer values are passed straight to setVisibility, so they are used as View
        // visibility constants (0 visible, 4 invisible, 8 gone).
        if ((l & 1538L) != 0) {
            this.cardLayout.setVisibility(errorContainerVisibility);
        }
        if ((l & 1600L) != 0) {
            this.mLinearContainer.setVisibility(containerVisibility);
        }
        if ((l & 1552L) != 0) {
            this.refreshBar.setVisibility(firstProgressVisibility);
        }
        if ((l & 1792L) != 0) {
            this.loadingBar.setVisibility(secondProgressVisibility);
        }
        if ((l & 1544L) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        // The children run their own pending bindings after this binding's views are set, on every
        // pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarView);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    /**
     * Also true when only a child binding has work pending, so a caller waiting for a settled view
     * sees child changes too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarView.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing; details is set in setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
