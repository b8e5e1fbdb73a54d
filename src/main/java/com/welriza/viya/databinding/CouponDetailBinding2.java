/*
 * Binds the access-pass detail layout to an AccessPassViewModel. setProductModel stores the model
 * and marks it dirty; executeBindings then reads six LiveData values from it, registers them as
 * observed fields and pushes text and visibility into the views. Three text views push user edits
 * back into the model through inverse listeners, and seven click callbacks reach model handlers by
 * index through onItemClick. Changes from observed values arrive in onFieldChange, which sets one
 * dirty bit, so the next pass only touches views whose mask contains that bit. Five included
 * layouts are held as child bindings, and invalidation, the lifecycle owner and pending-binding
 * checks are all forwarded to each of them.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.accesspass.viewmodel.AccessPassViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

/**
 * Binding for the pass check-in/check-out screen. Observed fields 0 to 4 are included layouts and 5 to 10
 * are values read from the AccessPassViewModel. Dirty bit 1<<n marks field n, 0x800 marks a new
 * model and 0x1000 a full invalidation.
 */
public class CouponDetailBinding2 extends ProductDetailBinding6 implements OnClickListener.Listener {
    /**
     * Ids from 18 upward get their slots here, and slots 19 to 23 hold the included bindings
     * declared in INCLUDES. Slots 0 to 17 are not in this map, so mapBindings finds those views by
     * their binding tags.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.backbt_layout, 18);
        sparseIntArray.put(R.id.nestedScrollView, 24);
        sparseIntArray.put(R.id.main_parent_layout, 25);
        sparseIntArray.put(R.id.imageDine, 26);
        sparseIntArray.put(R.id.shareLayout, 27);
        sparseIntArray.put(R.id.lable_share_spouse, 28);
        sparseIntArray.put(R.id.lable_share, 29);
        sparseIntArray.put(R.id.location_icon, 30);
        sparseIntArray.put(R.id.tv_spend_more_to_redeem, 31);
        sparseIntArray.put(R.id.about_offer_head, 32);
        sparseIntArray.put(R.id.tv_about_us_title, 33);
        sparseIntArray.put(R.id.webview_content, 34);
        sparseIntArray.put(R.id.coupon_details_includes, 35);
        sparseIntArray.put(R.id.remaining_visit_head, 36);
        sparseIntArray.put(R.id.accesspass_shared_recyclerview, 37);
        sparseIntArray.put(R.id.purchase_details_head, 38);
        sparseIntArray.put(R.id.purchaseDetailSubHead, 39);
        sparseIntArray.put(R.id.purchase_detail_recyclerview, 40);
        sparseIntArray.put(R.id.tnc_offer_head, 41);
        sparseIntArray.put(R.id.webview_terms_condition, 42);
        sparseIntArray.put(R.id.btnCheckInCheckOut, 43);
        sparseIntArray.put(R.id.layout_checkout, 44);
        sparseIntArray.put(R.id.checkInTimerLayout, 45);
        sparseIntArray.put(R.id.chron_checkInTimer, 46);
        sparseIntArray.put(R.id.btn_pay_now, 47);
        sparseIntArray.put(R.id.progress_payment, 48);
        sparseIntArray.put(R.id.buttonShareLayout, 49);
        sparseIntArray.put(R.id.reject_progress, 50);
        sparseIntArray.put(R.id.accept_progress, 51);
        sparseIntArray.put(R.id.transaprent_layout, 52);
        sparseIntArray.put(R.id.shadow_view, 53);
        sparseIntArray.put(R.id.shimmer_layout, 54);
    }

    // view
    private final ConstraintLayout rootLayout;
    private final LinearLayout buttonsLayout;
    private final RelativeLayout headerLayout;
    private final LinearLayout footerLayout;
    /**
     * Each callback wraps this binding with a fixed index, which OnClickListener passes to
     * onItemClick to pick the model method. For example, callback 3 is set on btnCheckIn and ends
     * in onCheckInClicked.
     */
    private final View.OnClickListener onClickCallback3;
    private final View.OnClickListener onClickCallback5;
    private final View.OnClickListener onClickCallback4;
    private final View.OnClickListener onClickCallback6;
    private final View.OnClickListener onClickCallback1;
    private final View.OnClickListener onClickCallback7;
    private final View.OnClickListener onClickCallback2;

    /**
     * Two-way binding for nameText: each text change is written back into the value returned by
     * getSubTitleText(). Nothing is written while no model is set or that getter returns null.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameText);
            // Copying cartModel into a local keeps the null check and the setValue call on the
            // same model, even if setProductModel swaps the model in between.
            AccessPassViewModel productModelGet = cartModel;
            if ((productModelGet != null) ? true : false) {
                MutableLiveData<String> productModelSubTitleText = productModelGet.getSubTitleText();
                if ((productModelSubTitleText != null) ? true : false) {
                    productModelSubTitleText.setValue(textValue);
                }
            }
        }
    };

    /**
     * Same for returnText, writing into getTitleText(). executeBindings also reads that value
     * to set the view's text.
     */
    private InverseBindingListener returnTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(returnText);
            AccessPassViewModel productModelGet = cartModel;
            if ((productModelGet != null) ? true : false) {
                MutableLiveData<String> productModelTitleText = productModelGet.getTitleText();
                if ((productModelTitleText != null) ? true : false) {
                    productModelTitleText.setValue(textValue);
                }
            }
        }
    };

    /**
     * Same for expiryText, writing into getExpiryMessage().
     */
    private InverseBindingListener expiryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(expiryText);
            AccessPassViewModel productModelGet = cartModel;
            if ((productModelGet != null) ? true : false) {
                MutableLiveData<String> productModelExpiryMessage = productModelGet.getExpiryMessage();
                if ((productModelExpiryMessage != null) ? true : false) {
                    productModelExpiryMessage.setValue(textValue);
                }
            }
        }
    };

    /**
     * Each setIncludes call gives four things: the slot of the view that hosts an included layout,
     * that layout's tag name, the slot its child binding goes into, and its layout id. For
     * example, slot 6 hosts remaining_visits_layout and its binding lands in slot 19. The 55 is
     * the total slot count and must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(55);
        INCLUDES.setIncludes(6, new String[]{"remaining_visits_layout"}, new int[]{19}, new int[]{R.layout.remaining_visits_layout});
        INCLUDES.setIncludes(7, new String[]{"remaining_visits_layout"}, new int[]{20}, new int[]{R.layout.remaining_visits_layout});
        INCLUDES.setIncludes(13, new String[]{"accesspass_share_bottomsheet"}, new int[]{21}, new int[]{R.layout.accesspass_share_bottomsheet});
        INCLUDES.setIncludes(15, new String[]{"error_layout"}, new int[]{22}, new int[]{R.layout.error_layout});
        INCLUDES.setIncludes(16, new String[]{"big_qrcode_layout"}, new int[]{23}, new int[]{R.layout.big_qrcode_layout});
    }

    // variables
    private long dirtyFlags = -1L;

    /**
     * Constructor with inflated view and databinding injection
     *
     * @param bindingComponent - {@link DataBindingComponent} for injection
     * @param rootView         - {@link View} inflated view
     */
    public CouponDetailBinding2(DataBindingComponent bindingComponent, View rootView) {
        // The 55 slots are: 0 for the root, 1 to 17 for tagged views, and 18 to 54 from
        // VIEW_ID_MAP and INCLUDES.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 55, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Field 8 is registered in executeBindings with getTitleText(), so this sets 0x100, part of
     * mask 0x1900 that rebinds returnText's text. Other bind ids are not handled and report no
     * change.
     */
    private boolean onChangeTitleText(MutableLiveData<String> titleText, int bind) {
        // Only notification id 0, sent when the whole value changes, marks the field dirty. The
        // same check opens every handler below.
        if (bind != 0) {
            return false;
        }
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Field 7 holds getShareButtonVisibility(), and 0x80 is part of mask 0x1880, which sets
     * returnText's visibility. So returnText takes its text from the title value and its
     * visibility from this one, each under its own mask.
     */
    private boolean onChangeShareButtonVisibility(MutableLiveData<Integer> shareButtonVisibility, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Field 9 holds getExpiryMessage(). 0x200 is part of mask 0x1a00 for expiryText.
     */
    private boolean onChangeExpiryMessage(MutableLiveData<String> expiryMessage, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Field 6 holds getSubTitleText(). 0x40 is part of mask 0x1840 for nameText.
     */
    private boolean onChangeNameText(MutableLiveData<String> nameText, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Field 5 holds getCheckInLoaderVisibility(). 0x20 is part of mask 0x1820 for pageProgress.
     */
    private boolean onChangeCheckInLoaderVisibility(MutableLiveData<Integer> checkInLoaderVisibility, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field 10 holds getQrCodeVisibility(). 0x400 is part of mask 0x1c00 for wishlistSection.
     */
    private boolean onChangeQrCodeVisibility(MutableLiveData<Integer> qrCodeVisibility, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Field 2 is the error_layout include in slot 22. Its bit 0x4, like bits 0x1 to 0x10 of the
     * other includes, is in no mask of executeBindings. It only keeps hasPendingBindings true
     * until the next pass clears it, and the include itself rebinds through executeBindingsOn.
     */
    private boolean onChangeErrorLayout(EmptyStateBinding errorLayout, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Field 3 takes a PeriodBindingBase and sets 0x8.
     */
    private boolean onChangeRemainingVisits(PeriodBindingBase remainingVisitsBinding, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Field 0 takes the big QR code include and sets 0x1.
     */
    private boolean onChangeQrCodeLayout(BigQrcodeLayoutBinding promoBlockBinding, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field 1 takes the other PeriodBindingBase and sets 0x2. Fields 1 and 3 share a type, so only
     * the index tells them apart.
     */
    private boolean onChangeShareLayout(PeriodBindingBase remainingVisitsBinding, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Field 4 takes the share bottom sheet include and sets 0x10.
     */
    private boolean onChangeAccessPassLayout(MobileShareBinding mobileShareBinding, int bind) {
        if (bind != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Assigns rather than ORs, so earlier partial bits are dropped. 0x1000 is in every mask of
     * executeBindings, so the next pass re-reads every model value and rewires the listeners. The
     * includes are invalidated too because they keep their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4096L;
        }
        include.invalidateAll();
        remainingVisitInclude.invalidateAll();
        sharebottomsheet.invalidateAll();
        errorLayout.invalidateAll();
        qrCodeLayout.invalidateAll();
        requestRebind();
    }


    /**
     * LiveData registered in executeBindings is only observed while a lifecycle owner is set, so
     * the owner is forwarded to each include as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        remainingVisitInclude.setLifecycleOwner(lifecycleOwner);
        sharebottomsheet.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        qrCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x800, which every model-value mask contains, so the next pass re-reads all six getters
     * from the new model and moves each LiveData registration to it. With a null model, the
     * registrations are dropped, the texts are set to null and the three visibilities get 0.
     */
    @Override
    public void setProductModel(AccessPassViewModel viewmodel) {
        this.cartModel = viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Accepts no variable by id, so the model can only be set through setProductModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * index is the observed-field number. Indexes 5 to 10 match the ids passed to
     * updateLiveDataRegistration in executeBindings, and any other unlisted index reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int bind) {
        switch (index) {
            case 0:
                return onChangeQrCodeLayout((BigQrcodeLayoutBinding) object, bind);
            case 1:
                return onChangeShareLayout((PeriodBindingBase) object, bind);
            case 2:
                return onChangeErrorLayout((EmptyStateBinding) object, bind);
            case 3:
                return onChangeRemainingVisits((PeriodBindingBase) object, bind);
            case 4:
                return onChangeAccessPassLayout((MobileShareBinding) object, bind);
            case 5:
                return onChangeCheckInLoaderVisibility((MutableLiveData<Integer>) object, bind);
            case 6:
                return onChangeNameText((MutableLiveData<String>) object, bind);
            case 7:
                return onChangeShareButtonVisibility((MutableLiveData<Integer>) object, bind);
            case 8:
                return onChangeTitleText((MutableLiveData<String>) object, bind);
            case 9:
                return onChangeExpiryMessage((MutableLiveData<String>) object, bind);
            case 10:
                return onChangeQrCodeVisibility((MutableLiveData<Integer>) object, bind);
        }
        return false;
    }

    /**
     * index is the one given to OnClickListener in the constructor: 1 is buttonsLayout, 2
     * redeemOutletText, 3 btnCheckIn, 4 headerLayout, 5 btReject, 6 btAccept and 7
     * wishlistSection. The model is read at click time, so a tap while none is set does nothing,
     * and a replaced model receives later taps without rewiring.
     */
    @Override
    public final void onItemClick(int index, View objects) {
        boolean value;
        switch (index) {
            case 1: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onShareClicked();
                }
                break;
            }
            case 2: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onRedeemOutletClicked();
                }
                break;
            }
            case 3: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onCheckInClicked();
                }
                break;
            }
            case 4: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onCheckOutClicked();
                }
                break;
            }
            case 5: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onRejectClicked();
                }
                break;
            }
            case 6: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onAcceptClicked();
                }
                break;
            }
            case 7: {

                AccessPassViewModel couponDetailModel = cartModel;
                value = couponDetailModel != null;
                if (value) {
                    couponDetailModel.onBigQrCodeClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveData<Integer> couponDetailCheckInLoaderVisibility = null;
        Integer couponDetailCheckInLoaderVisibilityInt = null;
        int couponDetailCheckInLoaderVisibilityGet = 0;
        LiveData<Integer> couponDetailShareButtonVisibility = null;
        Integer couponDetailShareButtonVisibilityInt = null;
        int couponDetailShareButtonVisibilityGet = 0;
        String couponDetailExpiryMessage = null;
        MutableLiveData<String> couponDetailExpiryMessageStr = null;
        AccessPassViewModel couponDetailModel = cartModel;
        MutableLiveData<String> couponDetailNameTextStr = null;
        String couponDetailNameText = null;
        MutableLiveData<String> couponDetailTitleTextStr = null;
        String couponDetailTitleText = null;
        LiveData<Integer> couponDetailQrCodeVisibility = null;
        Integer couponDetailQrCodeVisibilityInt = null;
        int couponDetailQrCodeVisibilityGet = 0;
        // 0x1fe0 covers bits 0x20 to 0x1000, which are all the bits that need a model value. A
        // pass dirtied only by include bits 0x1 to 0x10 skips this block.
        if ((dirty & 0x1fe0L) != 0) {
            if ((dirty & 0x1840L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailNameTextStr = couponDetailModel.getSubTitleText();
                }
                // Called even when the LiveData is null, which drops the earlier registration for
                // field 6, so a model without this value stops feeding the view.
                updateLiveDataRegistration(6, couponDetailNameTextStr);
                if (couponDetailNameTextStr != null) {
                    couponDetailNameText = couponDetailNameTextStr.getValue();
                }
            }
            // Field 10 feeds wishlistSection's visibility; that same view's tap calls
            // onBigQrCodeClicked.
            if ((dirty & 0x1c00L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailQrCodeVisibility = couponDetailModel.getQrCodeVisibility();
                }
                updateLiveDataRegistration(10, couponDetailQrCodeVisibility);
                if (couponDetailQrCodeVisibility != null) {
                    couponDetailQrCodeVisibilityInt = couponDetailQrCodeVisibility.getValue();
                }
            }
            // For example, a new title alone gives dirty 0x100. Only this branch matches, so only
            // getTitleText() is re-read and only returnText's text is set below.
            if ((dirty & 0x1900L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailTitleTextStr = couponDetailModel.getTitleText();
                }
                updateLiveDataRegistration(8, couponDetailTitleTextStr);
                if (couponDetailTitleTextStr != null) {
                    couponDetailTitleText = couponDetailTitleTextStr.getValue();
                }
            }
            if ((dirty & 0x1a00L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailExpiryMessageStr = couponDetailModel.getExpiryMessage();
                }
                updateLiveDataRegistration(9, couponDetailExpiryMessageStr);

                if (couponDetailExpiryMessageStr != null) {
                    couponDetailExpiryMessage = couponDetailExpiryMessageStr.getValue();
                }
            }
            if ((dirty & 0x1880L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailShareButtonVisibility = couponDetailModel.getShareButtonVisibility();
                }
                updateLiveDataRegistration(7, couponDetailShareButtonVisibility);
                if (couponDetailShareButtonVisibility != null) {
                    couponDetailShareButtonVisibilityInt = couponDetailShareButtonVisibility.getValue();
                }
            }
            if ((dirty & 0x1820L) != 0) {
                if (couponDetailModel != null) {
                    couponDetailCheckInLoaderVisibility = couponDetailModel.getCheckInLoaderVisibility();
                }
                updateLiveDataRegistration(5, couponDetailCheckInLoaderVisibility);
                if (couponDetailCheckInLoaderVisibility != null) {
                    couponDetailCheckInLoaderVisibilityInt = couponDetailCheckInLoaderVisibility.getValue();
                }
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
            // visibility value shows the view. These three lines run on every pass through the
            // block, but each result is only applied under its own mask below.
            couponDetailCheckInLoaderVisibilityGet = ViewDataBinding.safeUnbox(couponDetailCheckInLoaderVisibilityInt);
            couponDetailShareButtonVisibilityGet = ViewDataBinding.safeUnbox(couponDetailShareButtonVisibilityInt);
            couponDetailQrCodeVisibilityGet = ViewDataBinding.safeUnbox(couponDetailQrCodeVisibilityInt);
        }

        // one-time setup of click listeners and text watchers after invalidateAll
        if ((dirty & 0x1000L) != 0) {
            // The callbacks are final fields assigned in the constructor before its invalidateAll,
            // so they exist when this first pass runs.
            btAccept.setOnClickListener(onClickCallback6);
            btReject.setOnClickListener(onClickCallback5);
            btnCheckIn.setOnClickListener(onClickCallback3);
            // The inverse listeners are attached as text watchers. TextViewBindingAdapter.setText
            // skips text equal to what the view already shows, so an edit written back into the
            // model does not set the view again.
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextListener);
            buttonsLayout.setOnClickListener(onClickCallback1);
            headerLayout.setOnClickListener(onClickCallback4);
            wishlistSection.setOnClickListener(onClickCallback7);
            redeemOutletText.setOnClickListener(onClickCallback2);
            TextViewBindingAdapter.setTextWatcher(returnText, null, null, null, returnTextListener);
            TextViewBindingAdapter.setTextWatcher(expiryText, null, null, null, expiryTextListener);
        }
        if ((dirty & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(nameText, couponDetailNameText);
        }
        if ((dirty & 0x1820L) != 0) {
            pageProgress.setVisibility(couponDetailCheckInLoaderVisibilityGet);
        }
        if ((dirty & 0x1c00L) != 0) {
            wishlistSection.setVisibility(couponDetailQrCodeVisibilityGet);
        }
        if ((dirty & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(returnText, couponDetailTitleText);
        }
        if ((dirty & 0x1880L) != 0) {
            returnText.setVisibility(couponDetailShareButtonVisibilityGet);
        }
        if ((dirty & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(expiryText, couponDetailExpiryMessage);
        }
        ViewDataBinding.executeBindingsOn(include);
        ViewDataBinding.executeBindingsOn(remainingVisitInclude);
        ViewDataBinding.executeBindingsOn(sharebottomsheet);
        ViewDataBinding.executeBindingsOn(errorLayout);
        ViewDataBinding.executeBindingsOn(qrCodeLayout);
    }

    /**
     * Reports pending work if this binding's own flags or any include's flags are set, so an
     * include that is dirty on its own also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (remainingVisitInclude.hasPendingBindings()) {
            return true;
        }
        if (sharebottomsheet.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (qrCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 11 is the count of observed fields, ids 0 to 10, as handled in onFieldChange. The casts pick
     * slots from the mapped array in the order the base constructor expects.
     */
    private CouponDetailBinding2(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        super(bindingComponent, rootView, 11, (RPTextView) objects[32], (ProgressBar) objects[51], (RecyclerView) objects[37], (View) objects[18], (RelativeLayout) objects[14], (RPTextView) objects[12], (RPTextView) objects[11], (RPTextView) objects[9], (ConstraintLayout) objects[43], (RPTextView) objects[47], (LinearLayout) objects[49], (LinearLayout) objects[45], (Chronometer) objects[46], (LinearLayout) objects[35], (LinearLayout) objects[7], (ConstraintLayout) objects[15], (EmptyStateBinding) objects[22], (RPTextView) objects[3], (ImageView) objects[26], (PeriodBindingBase) objects[20], (RPTextView) objects[29], (RPTextView) objects[28], (LinearLayout) objects[44], (LinearLayout) objects[6], (FrameLayout) objects[13], (ImageView) objects[30], (ConstraintLayout) objects[25], (NestedScrollView) objects[24], (ProgressBar) objects[8], (ProgressBar) objects[48], (RecyclerView) objects[40], (LinearLayout) objects[39], (RPTextView) objects[38], (RelativeLayout) objects[16], (BigQrcodeLayoutBinding) objects[23], (RPTextView) objects[5], (ProgressBar) objects[50], (RPTextView) objects[36], (PeriodBindingBase) objects[19], (View) objects[53], (FrameLayout) objects[27], (MobileShareBinding) objects[21], (ShimmerFrameLayout) objects[54], (RPTextView) objects[2], (RPTextView) objects[4], (RPTextView) objects[41], (LinearLayout) objects[52], (RPTextView) objects[33], (RPTextView) objects[31], (WebView) objects[34], (WebView) objects[42]);
        // Clears the tags that mapBindings used to find these views.
        headerSection.setTag(null);
        btAccept.setTag(null);
        btReject.setTag(null);
        btnCheckIn.setTag(null);
        layoutRemainingVisit.setTag(null);
        errorConstraint.setTag(null);
        // setContainedBinding links each include to this binding as its parent.
        setContainedBinding(errorLayout);
        nameText.setTag(null);
        setContainedBinding(remainingVisitInclude);
        currentvisits.setTag(null);
        layoutShare.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        buttonsLayout = (LinearLayout) objects[1];
        buttonsLayout.setTag(null);
        headerLayout = (RelativeLayout) objects[10];
        headerLayout.setTag(null);
        footerLayout = (LinearLayout) objects[17];
        footerLayout.setTag(null);
        pageProgress.setTag(null);
        wishlistSection.setTag(null);
        setContainedBinding(qrCodeLayout);
        redeemOutletText.setTag(null);
        setContainedBinding(include);
        setContainedBinding(sharebottomsheet);
        returnText.setTag(null);
        expiryText.setTag(null);
        setRootTag(rootView);
        onClickCallback3 = new OnClickListener(this, 3);
        onClickCallback5 = new OnClickListener(this, 5);
        onClickCallback4 = new OnClickListener(this, 4);
        onClickCallback6 = new OnClickListener(this, 6);
        onClickCallback1 = new OnClickListener(this, 1);
        onClickCallback7 = new OnClickListener(this, 7);
        onClickCallback2 = new OnClickListener(this, 2);
        // Must come last, because it invalidates the includes set up by the super call and queues
        // the 0x1000 pass that wires the callbacks created just above.
        invalidateAll();
    }
}
