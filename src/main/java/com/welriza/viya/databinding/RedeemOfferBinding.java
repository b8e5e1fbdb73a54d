/*
 * Binds four MutableLiveData values of a CouponDetailViewModel to views. bannerTextLiveData fills
 * textExpires, messageLiveData fills textTag, buttonTextLiveData fills discountText, and errorCode
 * sets the shimmer's visibility. setViewModel and LiveData changes set bits in mDirtyFlags.
 * executeBindings snapshots those bits, then re-registers and reads only the LiveData whose masks
 * match, and updates the matching views. Three InverseBindingListeners, attached on a full
 * invalidate, carry user edits back into the same LiveData, which in turn marks the flags again
 * and triggers a rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public class RedeemOfferBinding extends WebViewDetailBinding {

  
    /**
     * No included layouts, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 7–21 of the 22-slot array built by mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.backbt_layout, 7);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.parentConstraintLayout, 8);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.imageCourse, 9);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.feature_layout, 10);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.redeem_courses_parent_layout, 11);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.location_icon, 12);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.redeem_course_text, 13);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.min_order_text, 14);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.uses_left_text, 15);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.bt_redeem_offer, 16);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.progress_bookTable, 17);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.about_offer_head, 18);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.webview_content, 19);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.webview_terms_condition, 20);
        VIEWS_WITH_IDS.put(com.wasl.viya.app.R.id.frameLayoutParent, 21);
    }

    public RedeemOfferBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once into 22 slots, and the private constructor casts
        // each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    private RedeemOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: banner text, button text, error code and message, in the order
        // onFieldChange numbers them.
        super(bindingComponent, root, 4
                , (RPTextView) bindings[18]
                , (View) bindings[7]
                , (RPTextView) bindings[16]
                , (LinearLayout) bindings[10]
                , (FrameLayout) bindings[21]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (RPTextView) bindings[14]
                , (ConstraintLayout) bindings[8]
                , (ProgressBar) bindings[17]
                , (RPTextView) bindings[13]
                , (ConstraintLayout) bindings[11]
                , (ShimmerFrameLayout) bindings[4]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[1]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[15]
                , (WebView) bindings[19]
                , (WebView) bindings[20]
                );
        
        // Slots 0, 5 and 6 are held by this class; the other views come through the superclass
        // fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailContainer = (LinearLayout) bindings[5];
        this.detailContainer.setTag(null);
        this.offerContainer = (RelativeLayout) bindings[6];
        this.offerContainer.setTag(null);

        this.textExpires.setTag(null);
        this.textTag.setTag(null);
        this.shimmerLayout.setTag(null);
        this.discountText.setTag(null);

        // Links the root view to this binding. invalidateAll then sets flag 0x20, so the first
        // bind reads everything and attaches the text watchers.
        this.setRootTag(root);
        this.invalidateAll();
    }
    private final ConstraintLayout rootLayout;
    private final LinearLayout detailContainer;
    private final RelativeLayout offerContainer;
    /**
     * Bits: 0x1 bannerTextLiveData, 0x2 buttonTextLiveData, 0x4 errorCode, 0x8 messageLiveData,
     * 0x10 view model replaced, 0x20 full invalidate. 0x40 and 0x80 are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20 alone. It is part of every mask in executeBindings, so everything is
                // reread, and it alone enables the watcher block.
                this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings to consult, so only this binding's flags count.
        synchronized(this) {
                if (this.mDirtyFlags != 0L) {
                                return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; the view model comes in only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration ids used in executeBindings: 0 banner, 1 button,
        // 2 error code, 3 message.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerTextLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonTextLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorCode((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMessageLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerTextLiveData(androidx.lifecycle.MutableLiveData<String> ViewModelBannerTextLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so the base class schedules a rebind. Views
        // fed by the other LiveData are not recomputed for this bit.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextLiveData(androidx.lifecycle.MutableLiveData<String> ViewModelButtonTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorCode(androidx.lifecycle.MutableLiveData<Integer> ViewModelErrorCode, int fieldId) {
        // Bit 0x4 falls only in mask 0x34, so only the shimmer visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(androidx.lifecycle.MutableLiveData<String> ViewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CouponDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every read mask, so a new view model rereads all four values and moves
            // each observer to that model's MutableLiveData.
            this.mDirtyFlags |= 0x10L;
        }
        // Announces property id 28 to callbacks registered on this binding, then schedules a
        // rebind.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets a fresh
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelBuiltCompletionViewModelbuttonTextLiveDataF = null;
        // The view model is read once, so every branch below uses the same instance even if
        // setViewModel runs meanwhile.
        CouponDetailViewModel viewModel = this.viewModel;
        java.lang.Integer ViewModelErrorCodeF = null;
        androidx.lifecycle.MutableLiveData<String> ViewModelBuiltCompletionViewModelbuttonTextLiveData = null;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelErrorCode = null;
        java.lang.String ViewModelBuiltbeginningWidthProgressViewModelMessageLiveDataF = null;
        java.lang.String ViewModelBuiltTitleViewModelBannerTextLiveDataF = null;
        androidx.lifecycle.MutableLiveData<String> ViewModelMessageLiveData = null;
        androidx.lifecycle.MutableLiveData<String> ViewModelBannerTextLiveData = null;

        // 0x3f covers bits 0x1 through 0x20; with none of them set, no LiveData is read here.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is 0x20, 0x10 and 0x1: a full invalidate, a new view model or a banner
                // change rereads the banner.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.bannerTextLiveData
                            ViewModelBannerTextLiveData = viewModel.bannerTextLiveData;
                        }
                        // Moves the observer for local field 0 onto this LiveData, or drops it
                        // when the value is null, so later changes reach
                        // onChangeViewModelBannerTextLiveData.
                        this.updateLiveDataRegistration(0, ViewModelBannerTextLiveData);


                        // With no view model or no LiveData the value stays null, and textExpires
                        // is set to null.
                        if (ViewModelBannerTextLiveData != null) {
                            // read ViewModel.bannerTextLiveData.getValue()
                            ViewModelBuiltTitleViewModelBannerTextLiveDataF = ViewModelBannerTextLiveData.getValue();
                        }
                }
                // 0x32 means a full invalidate, a new view model or a button-text change.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.buttonTextLiveData
                            ViewModelBuiltCompletionViewModelbuttonTextLiveData = viewModel.buttonTextLiveData;
                        }
                        this.updateLiveDataRegistration(1, ViewModelBuiltCompletionViewModelbuttonTextLiveData);


                        if (ViewModelBuiltCompletionViewModelbuttonTextLiveData != null) {
                            // read ViewModel.buttonTextLiveData.getValue()
                            ViewModelBuiltCompletionViewModelbuttonTextLiveDataF = ViewModelBuiltCompletionViewModelbuttonTextLiveData.getValue();
                        }
                }
                // 0x38 means a full invalidate, a new view model or a message change.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.messageLiveData
                            ViewModelMessageLiveData = viewModel.messageLiveData;
                        }
                        this.updateLiveDataRegistration(3, ViewModelMessageLiveData);


                        if (ViewModelMessageLiveData != null) {
                            // read ViewModel.messageLiveData.getValue()
                            ViewModelBuiltbeginningWidthProgressViewModelMessageLiveDataF = ViewModelMessageLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // either flag makes the error code be read below
                        if (viewModel == null) {
                                // 0x80 and 0x40 both lead into the same read below. With no view
                                // model, the error-code LiveData stays null and its observer is
                                // dropped.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
        }

        // Example: only errorCode changed, so dirtyFlags is 0x4. The banner, button and message
        // masks 0x31, 0x32 and 0x38 each AND to 0 and are skipped. 0x34 matches and adds 0x40, so
        // this block reads errorCode.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.errorCode
                    ViewModelErrorCode = viewModel.errorCode;
                }
                // Local field 2 tracks errorCode, so a later value lands in
                // onChangeViewModelErrorCode.
                this.updateLiveDataRegistration(2, ViewModelErrorCode);


                if (ViewModelErrorCode != null) {
                    // read ViewModel.errorCode.getValue()
                    ViewModelErrorCodeF = ViewModelErrorCode.getValue();
                }
        }

        int ViewModelErrorCodeInt = 0;
        if ((dirtyFlags & 0x34L) != 0) {
            // safeUnbox turns a null Integer into 0.
            ViewModelErrorCodeInt = ViewDataBinding.safeUnbox(ViewModelErrorCodeF);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The unboxed value goes straight to setVisibility, so it must be a View visibility
            // constant. 0 is View.VISIBLE, which is the result when the value or the view model is
            // missing.
            this.shimmerLayout.setVisibility(ViewModelErrorCodeInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // bannerTextLiveData feeds textExpires. Its reverse path is
            // titleInverseListener.
            TextViewBindingAdapter.setText(this.textExpires, ViewModelBuiltTitleViewModelBannerTextLiveDataF);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full invalidate. Each listener writes back to the
            // same MutableLiveData its view is filled from.
            TextViewBindingAdapter.setTextWatcher(this.textExpires, null, null, null, titleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.textTag, null, null, null, subtitleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.discountText, null, null, null, descriptionInverseListener);
        }
        // messageLiveData feeds textTag; subtitleInverseListener carries edits back.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textTag, ViewModelBuiltbeginningWidthProgressViewModelMessageLiveDataF);
        }
        // buttonTextLiveData feeds discountText; descriptionInverseListener carries edits back.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, ViewModelBuiltCompletionViewModelbuttonTextLiveDataF);
        }
    }
    /**
     * Field initializers run right after the superclass constructor and before the constructor
     * body, so this listener exists by the first executeBindings that attaches it.
     */
    private InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text of discountText back into viewModel.buttonTextLiveData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(discountText);
            // localize variables for thread safety
            // viewModel
            CouponDetailViewModel viewModel = RedeemOfferBinding.this.viewModel;
            // viewModel.buttonTextLiveData
            androidx.lifecycle.MutableLiveData<String> ViewModelbuttonTextLiveData = null;
            // viewModel.buttonTextLiveData != null
            boolean ViewModelbuttonTextLiveDataViewModelNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model, or it has no LiveData, the edit is dropped and not
            // retried.
            if (viewModelJavaLangObjectNull) {



                ViewModelbuttonTextLiveData = viewModel.buttonTextLiveData;

                ViewModelbuttonTextLiveDataViewModelNull = (ViewModelbuttonTextLiveData) != (null);
                if (ViewModelbuttonTextLiveDataViewModelNull) {




                    // setValue must run on the main thread. The observer registered for local
                    // field 1 then reports the change, marking 0x2 so discountText is rebound.
                    ViewModelbuttonTextLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text of textExpires back into viewModel.bannerTextLiveData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textExpires);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponDetailViewModel viewModel = RedeemOfferBinding.this.viewModel;
            // viewModel.bannerTextLiveData != null
            boolean ViewModelBannerTextLiveDataViewModelNull = false;
            // viewModel.bannerTextLiveData
            androidx.lifecycle.MutableLiveData<String> ViewModelBannerTextLiveData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {





                ViewModelBannerTextLiveData = viewModel.bannerTextLiveData;

                ViewModelBannerTextLiveDataViewModelNull = (ViewModelBannerTextLiveData) != (null);
                if (ViewModelBannerTextLiveDataViewModelNull) {




                    // This write also must run on the main thread. It returns through local field
                    // 0, marking 0x1 so textExpires is rebound.
                    ViewModelBannerTextLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener subtitleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text of textTag back into viewModel.messageLiveData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textTag);
            // localize variables for thread safety
            // viewModel.messageLiveData
            androidx.lifecycle.MutableLiveData<String> ViewModelMessageLiveData = null;
            // viewModel.messageLiveData != null
            boolean ViewModelMessageLiveDataViewModelNull = false;
            // viewModel
            CouponDetailViewModel viewModel = RedeemOfferBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {





                ViewModelMessageLiveData = viewModel.messageLiveData;

                ViewModelMessageLiveDataViewModelNull = (ViewModelMessageLiveData) != (null);
                if (ViewModelMessageLiveDataViewModelNull) {




                    // The write comes back through local field 3, marking 0x8 so textTag is
                    // rebound through mask 0x38.
                    ViewModelMessageLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

}
