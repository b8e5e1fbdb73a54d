/*
 * Binds a voucher detail layout to a CouponDetailViewModel: three text views show and edit string
 * LiveData, one container follows an integer visibility, and two views call the model when
 * clicked. setViewModel stores the model, sets bit 0x40 and requests a rebind. executeBindings
 * then reads progressVisibility, buttonTextLiveData, messageLiveData and bannerTextLiveData,
 * observes them in slots 1, 3, 4 and 5, and pushes their values to the views. User edits travel
 * back into the same LiveData through three InverseBindingListeners, and clicks reach the model
 * through onItemClick. Invalidation, lifecycle and passes are forwarded to the included emptyState
 * and navBar bindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class VoucherDetailBinding extends ProductDetailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 45 slots, matching mapBindings below. View 7 hosts qr_code_layout (binding in slot 10),
        // and view 8 hosts error_layout (binding in slot 11).
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(7, new String[]{"qr_code_layout"}, new int[]{10}, new int[]{R.layout.qr_code_layout});
        sIncludes.setIncludes(8, new String[]{"error_layout"}, new int[]{11}, new int[]{R.layout.error_layout});
        // Views found by id fill slots 9 and 12 to 44. Slots 0 to 8 are found by binding tag, and
        // slots 10 and 11 hold the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backbt_layout, 9);
        sViewsWithIds.put(R.id.main_parent_layout, 12);
        sViewsWithIds.put(R.id.imageDine, 13);
        sViewsWithIds.put(R.id.head_sheet_layout, 14);
        sViewsWithIds.put(R.id.feature_layout, 15);
        sViewsWithIds.put(R.id.redeem_outlet_parent_layout, 16);
        sViewsWithIds.put(R.id.location_icon, 17);
        sViewsWithIds.put(R.id.redeem_outlet_text, 18);
        sViewsWithIds.put(R.id.min_order_text, 19);
        sViewsWithIds.put(R.id.uses_left_text, 20);
        sViewsWithIds.put(R.id.layout_vouchercode, 21);
        sViewsWithIds.put(R.id.lable_vouchertxnid, 22);
        sViewsWithIds.put(R.id.textview_voucher_txnid, 23);
        sViewsWithIds.put(R.id.lable_vouchercode, 24);
        sViewsWithIds.put(R.id.textview_vouchercode, 25);
        sViewsWithIds.put(R.id.remaining_usage_layout, 26);
        sViewsWithIds.put(R.id.remaining_usage_label, 27);
        sViewsWithIds.put(R.id.remaining_usage_txt, 28);
        sViewsWithIds.put(R.id.coupon_validity_layout, 29);
        sViewsWithIds.put(R.id.from_label, 30);
        sViewsWithIds.put(R.id.from_date_txt, 31);
        sViewsWithIds.put(R.id.to_label, 32);
        sViewsWithIds.put(R.id.to_date_txt, 33);
        sViewsWithIds.put(R.id.view_vertical, 34);
        sViewsWithIds.put(R.id.btnQrcodeLayout, 35);
        sViewsWithIds.put(R.id.bt_redeem_offer, 36);
        sViewsWithIds.put(R.id.redeem_offer_progress, 37);
        sViewsWithIds.put(R.id.qr_image_layout, 38);
        sViewsWithIds.put(R.id.tvNoQr, 39);
        sViewsWithIds.put(R.id.tap_info, 40);
        sViewsWithIds.put(R.id.about_offer_head, 41);
        sViewsWithIds.put(R.id.webview_content, 42);
        sViewsWithIds.put(R.id.webview_terms_condition, 43);
        sViewsWithIds.put(R.id.shimmer_layout, 44);
    }


    /**
     * This field, rootLayout2 and sheetLayout hold slots 5, 0 and 6. They are kept only so the
     * constructor can clear their binding tags.
     */
    private final RelativeLayout backgroundLayout;

    private final ConstraintLayout rootLayout2;

    /**
     * A generated OnClickListener with source id 1, set on wishlistImage. onItemClick sends id 1
     * to onQrCodeClick.
     */
    private final View.OnClickListener redeemClickListener;

    private final LinearLayout sheetLayout;

    /**
     * Source id 2, set on rootLayout. onItemClick sends id 2 to onBigQrCodeClick.
     */
    private final View.OnClickListener qrClickListener;

    /**
     * The inverse side of the priceText binding. When the text changes, it writes the text into
     * viewModel.bannerTextLiveData, the same LiveData that executeBindings shows in priceText.
     * Nothing is written when the model or that LiveData is null.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(priceText);
            // localize variables for thread safety
            com.welriza.viya.barcode.cart.CouponDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelBannerTextLiveDataJavaLangObjectNull = false;
            // viewModel.bannerTextLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBannerTextLiveData = null;
            // viewModel.bannerTextLiveData != null
            boolean viewModelBannerTextLiveDataJavaLangObjectNull1 = false;

            // The model can still be null here, because the watcher is attached on the first pass,
            // which can run before setViewModel. In that case the edit stays only in the view.
            viewModelBannerTextLiveDataJavaLangObjectNull = (viewModel) != (null);
            if (viewModelBannerTextLiveDataJavaLangObjectNull) {

                viewModelBannerTextLiveData = viewModel.bannerTextLiveData;

                viewModelBannerTextLiveDataJavaLangObjectNull1 = (viewModelBannerTextLiveData) != (null);
                if (viewModelBannerTextLiveDataJavaLangObjectNull1) {

                    // Writing back makes the observer in slot 5 set bit 0x20. The resulting
                    // setText finds the text unchanged and leaves the view alone, so the edit does
                    // not loop.
                    viewModelBannerTextLiveData.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * The inverse side of reviewCountText. It copies the view's text into
     * viewModel.messageLiveData, observed in slot 4, and skips the write when the model or the
     * LiveData is null.
     */
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(reviewCountText);
            // localize variables for thread safety
            com.welriza.viya.barcode.cart.CouponDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelMessageLiveDataJavaLangObjectNull = false;
            // viewModel.messageLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageLiveData = null;
            // viewModel.messageLiveData != null
            boolean viewModelMessageLiveDataJavaLangObjectNull1 = false;

            viewModelMessageLiveDataJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMessageLiveDataJavaLangObjectNull) {

                viewModelMessageLiveData = viewModel.messageLiveData;

                viewModelMessageLiveDataJavaLangObjectNull1 = (viewModelMessageLiveData) != (null);
                if (viewModelMessageLiveDataJavaLangObjectNull1) {

                    viewModelMessageLiveData.setValue(((java.lang.String) (value)));
                }
            }
        }
    };
    /**
     * The inverse side of brandText. It copies the view's text into viewModel.buttonTextLiveData,
     * observed in slot 3, with the same null guards.
     */
    private InverseBindingListener txnIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(brandText);
            // localize variables for thread safety
            com.welriza.viya.barcode.cart.CouponDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelButtonTextLiveDataJavaLangObjectNull = false;
            // viewModel.buttonTextLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonTextLiveData = null;
            // viewModel.buttonTextLiveData != null
            boolean viewModelButtonTextLiveDataJavaLangObjectNull1 = false;

            viewModelButtonTextLiveDataJavaLangObjectNull = (viewModel) != (null);
            if (viewModelButtonTextLiveDataJavaLangObjectNull) {

                viewModelButtonTextLiveData = viewModel.buttonTextLiveData;

                viewModelButtonTextLiveDataJavaLangObjectNull1 = (viewModelButtonTextLiveData) != (null);
                if (viewModelButtonTextLiveDataJavaLangObjectNull1) {

                    viewModelButtonTextLiveData.setValue(((java.lang.String) (value)));
                }
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1;

    public VoucherDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private VoucherDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots. Slots 0 and 2 are handled as the included qr code and
        // error bindings, and 1, 3, 4 and 5 hold the LiveData registered in executeBindings.
        super(bindingComponent, root, 6
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[41]
            , (android.view.View) bindings[9]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.welriza.viya.databinding.EmptyStateBinding) bindings[11]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[31]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[24]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.welriza.viya.databinding.ImageOnlyBinding) bindings[10]
            , (android.widget.ProgressBar) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[18]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[28]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[44]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[40]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[25]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[33]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[32]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[39]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
            , (android.view.View) bindings[34]
            , (android.webkit.WebView) bindings[42]
            , (android.webkit.WebView) bindings[43]
            );
        this.contentLayout.setTag(null);
        // setContainedBinding makes this binding the container of navBar and, further below,
        // emptyState. Their passes run at the end of executeBindings.
        setContainedBinding(this.navBar);
        this.priceText.setTag(null);
        this.wishlistImage.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.backgroundLayout = (android.widget.RelativeLayout) bindings[5];
        this.backgroundLayout.setTag(null);
        this.sheetLayout = (android.widget.LinearLayout) bindings[6];
        this.sheetLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        this.reviewCountText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        // listeners
        this.redeemClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        this.qrClickListener = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        // Called after both click listeners exist, because the first pass, which carries bit 0x80,
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-pass bit. Every mask in executeBindings includes it, and it
                // alone triggers the block that attaches the text watchers and click listeners.
                mDirtyFlags = 0x80L;
        }
        emptyState.invalidateAll();
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings with pending work count, even when this binding's own flags are 0.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot n sets bit 1 << n when fieldId is 0. For example, slot 0 gives 0x1, slot 3
        // gives 0x8 and slot 5 gives 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeLayout((com.welriza.viya.databinding.ImageOnlyBinding) object, fieldId);
            case 1 :
                return onChangeUsesLeft((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeErrorLayout((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
            case 3 :
                return onChangeTxnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4, from the included bindings in slots 0 and 2, fall outside every mask in
     * executeBindings and only mark a pass as pending.
     */
    private boolean onChangeQrCodeLayout(com.welriza.viya.databinding.ImageOnlyBinding QrCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to progressVisibility, and bit 0x2 selects the 0xc2 blocks that set
     * rootLayout's visibility.
     */
    private boolean onChangeUsesLeft(androidx.lifecycle.MutableLiveData<java.lang.Integer> UsesLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.welriza.viya.databinding.EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to buttonTextLiveData, and bit 0x8 selects the 0xc8 blocks that set
     * brandText.
     */
    private boolean onChangeTxnText(androidx.lifecycle.MutableLiveData<java.lang.String> TxnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to messageLiveData, and bit 0x10 selects the 0xd0 blocks that set
     * reviewCountText.
     */
    private boolean onChangeCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> CodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to bannerTextLiveData, and bit 0x20 selects the 0xe0 blocks that set
     * priceText.
     */
    private boolean onChangeNameText(androidx.lifecycle.MutableLiveData<java.lang.String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The super call lets this binding's LiveData observers follow the owner, and the included
        // bindings get the same owner for theirs.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.welriza.viya.barcode.cart.CouponDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every read mask but is not 0x80. A new model therefore rereads all four
            // LiveData and moves their registrations to it, while the listeners stay attached and
            // read mViewModel when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands during this
            // pass sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welriza.viya.barcode.cart.CouponDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelBannerTextLiveDataGetValueJavaLangObjectNull1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonTextLiveData = null;
        java.lang.String viewModelMessageLiveDataGetValueJavaLangObjectNull1 = null;
        java.lang.Integer viewModelProgressVisibilityLiveDataGetValueJavaLangObjectNull = null;
        int viewModelProgressVisibilityValueJavaLangObjectNull = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBannerTextLiveData = null;
        java.lang.String viewModelButtonTextLiveDataGetValueJavaLangObjectNull1 = null;

        // 0xfa is the union of the four read masks: 0x80, 0x40 and the LiveData bits 0x2, 0x8,
        // 0x10 and 0x20. Worked case: an edit to messageLiveData gives dirtyFlags 0x10. 0x10 &
        // 0xd0 is nonzero, while the 0xc2, 0xc8 and 0xe0 tests give 0, so only messageLiveData is
        // read and only reviewCountText is set.
        if ((dirtyFlags & 0xfaL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                // A null LiveData, as when no model is set, clears slot 1's observer. A different
                // LiveData replaces the earlier registration.
                updateLiveDataRegistration(1, viewModelProgressVisibility);

                // safeUnbox below turns a missing model, LiveData or value into 0. That is
                // View.VISIBLE, so rootLayout stays shown until a value arrives.
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityLiveDataGetValueJavaLangObjectNull = viewModelProgressVisibility.getValue();
                }

                // read safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityLiveDataGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonTextLiveData
                    viewModelButtonTextLiveData = viewModel.buttonTextLiveData;
                }
                updateLiveDataRegistration(3, viewModelButtonTextLiveData);

                // A missing model or a null value leaves the string null, and setText then shows
                // it as empty text.
                if (viewModelButtonTextLiveData != null) {
                    // read viewModel.buttonTextLiveData.getValue()
                    viewModelButtonTextLiveDataGetValueJavaLangObjectNull1 = viewModelButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    viewModelMessageLiveData = viewModel.messageLiveData;
                }
                updateLiveDataRegistration(4, viewModelMessageLiveData);

                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataGetValueJavaLangObjectNull1 = viewModelMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerTextLiveData
                    viewModelBannerTextLiveData = viewModel.bannerTextLiveData;
                }
                updateLiveDataRegistration(5, viewModelBannerTextLiveData);

                if (viewModelBannerTextLiveData != null) {
                    // read viewModel.bannerTextLiveData.getValue()
                    viewModelBannerTextLiveDataGetValueJavaLangObjectNull1 = viewModelBannerTextLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged. This keeps the two-way binding with titleListener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelBannerTextLiveDataGetValueJavaLangObjectNull1);
        }
        // Runs only on a full pass (bit 0x80), so the watchers and click listeners are attached
        // once and stay in place across later view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            // The three phase callbacks are null, so the watcher only forwards text changes to
            // titleListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            this.wishlistImage.setOnClickListener(this.redeemClickListener);
            this.rootLayout.setOnClickListener(this.qrClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reviewCountText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.brandText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txnIdListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // rootLayout is also the view clicked for onBigQrCodeClick, so this visibility governs
            // that click target as well.
            this.rootLayout.setVisibility(viewModelProgressVisibilityValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, viewModelMessageLiveDataGetValueJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, viewModelButtonTextLiveDataGetValueJavaLangObjectNull1);
        }
        // The included passes run every time, after this binding's own views are set.
        executeBindingsOn(emptyState);
        executeBindingsOn(navBar);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.welriza.viya.barcode.cart.CouponDetailViewModel viewModel = mViewModel;

        // mViewModel is read once above. With no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onQrCodeClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBigQrCodeClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 is the viewModel variable, the id setViewModel notifies.
        if (variableId == 25) {
            // Delegates so that storing the model, setting the dirty bit and rebinding happen in
            // one place. The cast throws ClassCastException for a value of any other type.
            setViewModel((com.welriza.viya.barcode.cart.CouponDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
