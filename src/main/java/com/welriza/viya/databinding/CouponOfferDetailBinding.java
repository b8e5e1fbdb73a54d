/*
 * Binds a coupon offer detail screen to its view model: three LiveData holders fill three texts,
 * and edits of two of those texts are written back. The static block lays out 42 slots with four
 * includes. The constructor casts the slots to typed views for the superclass, registers the
 * includes and builds one click callback for the redeem outlet text. setViewModel, LiveData
 * observers and include changes set bits in dirtyFlags, and executeBindings snapshots and clears
 * them, then updates only the texts whose bits are set. Text edits return through two inverse
 * listeners to their holders, and a click on the redeem outlet text calls showRedeemOutlet on the
 * model.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class CouponOfferDetailBinding extends WebContentBinding implements OnClickListener.Listener {
    /**
     * Receives clicks from callback; both arguments are ignored. The model is read once into a
     * local, so a change of the field between the null check and the call cannot cause a null
     * dereference. With no model the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View clickedElement) {
        CouponDetailViewModel cl = viewModel;
        if (cl != null) {
            cl.showRedeemOutlet();
        }
    }

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single listener for redeemOutletText, attached only on a pass that carries the full-refresh
     * bit 256.
     */
    private final android.view.View.OnClickListener callback;
    private final ConstraintLayout rootLayout;
    private final LinearLayout containerLayout;
    /**
     * Bit meanings: 1, 2 and 4 are the coupon code, pending coupon and coupon code value holders;
     * 8, 16, 32 and 64 the purchase type, error, add and other details includes; 128 a new model;
     * 256 full refresh. It starts with all bits set until invalidateAll replaces it with 256.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 5 hosts two includes (11 and 12), slot 8 the error include (13) and slot 9 the add
        // include (14).
        includes = new IncludedLayouts(42);
        includes.setIncludes(
                5,
                new String[]{"purchase_type_layout", "other_details_layout"},
                new int[]{11, 12},
                new int[]{R.layout.purchase_type_layout, R.layout.other_details_layout});
        includes.setIncludes(
                8,
                new String[]{"error_layout"},
                new int[]{13},
                new int[]{R.layout.error_layout});
        includes.setIncludes(
                9,
                new String[]{"add_layout"},
                new int[]{14},
                new int[]{R.layout.add_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 9, apart from 10, are absent here and are found by mapBindings through
        // binding tags.
        sViewsWithIds.put(R.id.backbt_layout, 10);
        sViewsWithIds.put(R.id.main_parent_layout, 15);
        sViewsWithIds.put(R.id.imageDine, 16);
        sViewsWithIds.put(R.id.head_sheet_layout, 17);
        sViewsWithIds.put(R.id.feature_layout, 18);
        sViewsWithIds.put(R.id.redeem_outlet_parent_layout, 19);
        sViewsWithIds.put(R.id.location_icon, 20);
        sViewsWithIds.put(R.id.about_offer_head, 21);
        sViewsWithIds.put(R.id.tv_about_us_title, 22);
        sViewsWithIds.put(R.id.webview_content, 23);
        sViewsWithIds.put(R.id.remaining_usage_layout, 24);
        sViewsWithIds.put(R.id.remaining_usage_label, 25);
        sViewsWithIds.put(R.id.remaining_usage_txt, 26);
        sViewsWithIds.put(R.id.coupon_validity_layout, 27);
        sViewsWithIds.put(R.id.from_label, 28);
        sViewsWithIds.put(R.id.from_date_txt, 29);
        sViewsWithIds.put(R.id.to_label, 30);
        sViewsWithIds.put(R.id.to_date_txt, 31);
        sViewsWithIds.put(R.id.view_vertical, 32);
        sViewsWithIds.put(R.id.lable_validity_starts_from, 33);
        sViewsWithIds.put(R.id.tv_validity_starts_from, 34);
        sViewsWithIds.put(R.id.coupon_used_by_family, 35);
        sViewsWithIds.put(R.id.tnc_offer_head, 36);
        sViewsWithIds.put(R.id.webview_terms_condition, 37);
        sViewsWithIds.put(R.id.bt_continue, 38);
        sViewsWithIds.put(R.id.add_offer_progress, 39);
        sViewsWithIds.put(R.id.shimmer_layout, 40);
        sViewsWithIds.put(R.id.shadow_view, 41);
    }

    public CouponOfferDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, sViewsWithIds));
    }

    private CouponOfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields: ids 0 to 2 are the LiveData holders and 3 to 6 the includes, matching
        // the cases in onFieldChange. The argument order must match the superclass parameter
        // order, or a cast throws.
        super(bindingComponent, root, 7, (RPTextView) bindings[21]
                , (BaseImageBinding) bindings[14]
                , (ProgressBar) bindings[39]
                , (FrameLayout) bindings[9]
                , (View) bindings[10]
                , (RPTextView) bindings[38]
                , (LinearLayout) bindings[5]
                , (RPTextView) bindings[35]
                , (LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[8]
                , (EmptyStateBinding) bindings[13]
                , (RPTextView) bindings[2]
                , (LinearLayout) bindings[18]
                , (RPTextView) bindings[29]
                , (RPTextView) bindings[28]
                , (ConstraintLayout) bindings[17]
                , (ImageView) bindings[16]
                , (RPTextView) bindings[33]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[15]
                , (LinearGroupBinding) bindings[12]
                , (RecyclerBinding) bindings[11]
                , (ConstraintLayout) bindings[19]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (RPTextView) bindings[26]
                , (RelativeLayout) bindings[6]
                , (View) bindings[41]
                , (ShimmerFrameLayout) bindings[40]
                , (RPTextView) bindings[1]

                , (RPTextView) bindings[36]
                , (RPTextView) bindings[31]
                , (RPTextView) bindings[30]
                , (RPTextView) bindings[22]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[34]
                , (View) bindings[32]
                , (WebView) bindings[23]
                , (WebView) bindings[37]);
        setContainedBinding(addLayout);
        addToCartBootomLayout.setTag(null);
        contentLayout.setTag(null);
        errorConstraint.setTag(null);
        setContainedBinding(errorLayout);
        textPurchaseBefore.setTag(null);
        // Slot 0 is the root and slot 7 a tagged container; both are kept only in this class and
        // only have their tags cleared.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        containerLayout = (LinearLayout) bindings[7];
        containerLayout.setTag(null);
        setContainedBinding(otherDetailsInclude);
        setContainedBinding(purchaseTypeInclude);
        redeemOutletText.setTag(null);
        rlPurchaseLayout.setTag(null);
        eventTitle.setTag(null);
        tvSpendMoreToRedeem.setTag(null);
        setRootTag(root);
        // The callback is assigned before invalidateAll, so the first pass, which attaches it
        // under bit 256, finds it set.
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 lies inside every mask in executeBindings, so a full refresh re-reads all three
            // holders, passes the model to addLayout and attaches the listeners.
            dirtyFlags = 256;
        }
        purchaseTypeInclude.invalidateAll();
        otherDetailsInclude.invalidateAll();
        errorLayout.invalidateAll();
        addLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the four includes are asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (purchaseTypeInclude.hasPendingBindings()) {
            return true;
        }
        if (otherDetailsInclude.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (addLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 16, 5 to 32, 6 to
        // 64. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCouponCodeLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPendingCouponLiveData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCouponCodeLiveDataValue((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangePurchaseTypeLayout((RecyclerBinding) object, fieldId);
            case 4:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 5:
                return onChangeAddLayout((BaseImageBinding) object, fieldId);
            case 6:
                return onChangeOtherDetailsLayout((LinearGroupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCouponCodeLiveData(MutableLiveData<String> ViewModelCouponCodeLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, sets the bit;
        // returning true requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPendingCouponLiveData(MutableLiveData<String> ViewModelPendingCouponLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCodeLiveDataValue(MutableLiveData<String> ViewModelCouponCodeLiveDataValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePurchaseTypeLayout(RecyclerBinding PurchaseTypeLayout, int fieldId) {
        // Include bits 8 to 64 appear in no mask in executeBindings. They only make
        // hasPendingBindings true, while the include content is refreshed by executeBindingsOn on
        // every pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddLayout(BaseImageBinding AddLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtherDetailsLayout(LinearGroupBinding OtherDetailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData holders registered in executeBindings are observed only while a lifecycle owner
        // is set, so each include gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        purchaseTypeInclude.setLifecycleOwner(lifecycleOwner);
        otherDetailsInclude.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        addLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CouponDetailViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 128 makes the next pass re-read all three holders from the new model and hand it
            // to addLayout. notifyPropertyChanged(62) informs observers of this binding, and
            // requestRebind schedules the pass.
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: bits set by observers while the pass runs stay for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCouponCodeLiveDataGet = null;
        String viewModelPendingCouponLiveDataGet = null;
        CouponDetailViewModel viewModel = this.viewModel;
        String viewModelCouponCodeLiveDataValueGet = null;
        // 391 is 256, 128, 4, 2 and 1. For example, a coupon code update sets only bit 1: 1 & 385
        // is nonzero, so that holder is re-read and eventTitle updated, while the 386 and 388
        // branches are skipped.
        if ((dirtyFlags & 391) != 0) {
            if ((dirtyFlags & 385) != 0) {
                MutableLiveData<String> ViewModelCouponCodeLiveData = null;
                if (viewModel != null) {
                    ViewModelCouponCodeLiveData = viewModel.getCouponCodeLiveData();
                }
                // Re-registers local id 0 on the current holder, replacing any earlier one. With
                // no model the holder is null, observation stops and eventTitle gets null.
                updateLiveDataRegistration(0, ViewModelCouponCodeLiveData);
                if (ViewModelCouponCodeLiveData != null) {
                    viewModelCouponCodeLiveDataGet = ViewModelCouponCodeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 386) != 0) {
                MutableLiveData<String> ViewModelPendingCouponLiveData = null;
                if (viewModel != null) {
                    ViewModelPendingCouponLiveData = viewModel.getPendingCouponLiveData();
                }
                updateLiveDataRegistration(1, ViewModelPendingCouponLiveData);
                if (ViewModelPendingCouponLiveData != null) {
                    viewModelPendingCouponLiveDataGet = ViewModelPendingCouponLiveData.getValue();
                }
            }
            // 388 is 256, 128 and 4. The value read here fills textPurchaseBefore.
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData<String> ViewModelCouponCodeLiveDataValue = null;
                if (viewModel != null) {
                    ViewModelCouponCodeLiveDataValue = viewModel.getCouponCodeLiveDataValue();
                }
                updateLiveDataRegistration(2, ViewModelCouponCodeLiveDataValue);
                if (ViewModelCouponCodeLiveDataValue != null) {
                    viewModelCouponCodeLiveDataValueGet = ViewModelCouponCodeLiveDataValue.getValue();
                }
            }
        }
        // 384 is 256 and 128, so the add include receives the model only on a new model or a full
        // refresh.
        if ((dirtyFlags & 384) != 0) {
            addLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 388) != 0) {
            // TextViewBindingAdapter.setText does nothing when the text is already equal, which
            // ends the round trip after an edit is written back through the inverse listener.
            TextViewBindingAdapter.setText(textPurchaseBefore, viewModelCouponCodeLiveDataValueGet);
        }
        if ((dirtyFlags & 256) != 0) {
            // Watchers and the click listener are attached only under 256, so repeated passes do
            // not stack them.
            TextViewBindingAdapter.setTextWatcher(textPurchaseBefore, null, null, null, textPurchaseBeforeandroidTextAttrChanged);
            redeemOutletText.setOnClickListener(callback);
            TextViewBindingAdapter.setTextWatcher(eventTitle, null, null, null, eventTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(eventTitle, viewModelCouponCodeLiveDataGet);
        }
        // 386 is 256, 128 and 2; tvSpendMoreToRedeem has no inverse listener, so it is display
        // only.
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(tvSpendMoreToRedeem, viewModelPendingCouponLiveDataGet);
        }
        // Includes run on every pass, whatever bits were set.
        executeBindingsOn(purchaseTypeInclude);
        executeBindingsOn(otherDetailsInclude);
        executeBindingsOn(errorLayout);
        executeBindingsOn(addLayout);
    }

    /**
     * Reads the edited text and sets it on the holder from getCouponCodeLiveDataValue. That
     * is the same holder read under bit 4 to fill textPurchaseBefore. A null model or holder drops the
     * edit.
     */
    private InverseBindingListener textPurchaseBeforeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textPurchaseBefore);
            CouponDetailViewModel viewModel = CouponOfferDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> ViewModelCouponCodeLiveDataValue = viewModel.getCouponCodeLiveDataValue();
                if (ViewModelCouponCodeLiveDataValue != null) {
                    // setValue fires the holder's observer, setting bit 4 and a rebind. That
                    // rebind calls setText with the equal value, so no second edit event follows.
                    ViewModelCouponCodeLiveDataValue.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for eventTitle, using the holder from getCouponCodeLiveData, which is read
     * under bit 1.
     */
    private InverseBindingListener eventTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(eventTitle);
            CouponDetailViewModel viewModel = CouponOfferDetailBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> ViewModelCouponCodeLiveData = viewModel.getCouponCodeLiveData();
                if (ViewModelCouponCodeLiveData != null) {
                    // The write sets bit 1. The rebind then re-reads the holder and finds
                    // eventTitle already matching.
                    ViewModelCouponCodeLiveData.setValue(callbackArg_0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 62 is the viewModel variable, the id setViewModel notifies.
        if (variableId == 62) {
            // An object of another type under id 62 throws ClassCastException from this cast. Any
            // other id returns false and changes nothing.
            setViewModel((CouponDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
