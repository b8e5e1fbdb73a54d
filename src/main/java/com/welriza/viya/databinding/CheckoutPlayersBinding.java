/*
 * Binds a checkout screen's views to a PaymentViewModel in both directions. Fourteen LiveData
 * fields of the view model are watched under local ids 0–2 and 4–14, and the included toolbar
 * binding uses id 3. Each change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into text
 * views, visibilities and the seek bar. Edits flow back through nine text watchers, whose
 * InverseBindingListeners write the typed string into the matching MutableLiveData. Invalidation,
 * lifecycle owner, pending checks and binding passes are all forwarded to the included toolbar
 * binding.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.tournament.viewmodel.PaymentViewModel;

/**
 * View references and the viewModel field come from ExploreListBinding; this class fills them from
 * the mapped view tree and drives their updates.
 */
public class CheckoutPlayersBinding extends ExploreListBinding {

    /**
     * Describes the one included layout, so that mapBindings inflates a child binding for it
     * rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no binding expressions to their slots in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    private final ConstraintLayout mRootView;
    /**
     * Runs after each edit of the totalText view once executeBindings has attached it as a text
     * watcher, and copies the view's current string into viewModel.getTotalText().
     */
    private InverseBindingListener mFirstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String, which becomes the value pushed into the
            // LiveData.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            // localizePrice is always 1, so each ternary here reduces to a null check; with no
            // view model, or a null LiveData, the edit is dropped and the view keeps text the
            // model never sees.
            if ((viewModel != null ? localizePrice : 0) != 0) {
                // Writing the value notifies the observer registered under id 8, which dirties bit
                // 0x100 and rebinds; TextViewBindingAdapter.setText returns early when the text
                // matches what the view already shows, so the round trip does not loop back into
                // this listener.
                androidx.lifecycle.MutableLiveData<String> fName = viewModel.getTotalText();
                if((fName != null ? localizePrice : 0) != 0)
                    fName.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the dateText view's text goes into viewModel.getDateText().
     */
    private InverseBindingListener mLastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dateText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> lName = viewModel.getDateText();
                if((lName != null ? localizePrice : 0) != 0)
                    lName.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the quantityText view's text goes into viewModel.getPlayerText(), the LiveData
     * that executeBindings also shows in quantityText.
     */
    private InverseBindingListener mEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(quantityText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> email = viewModel.getPlayerText();
                if((email != null ? localizePrice : 0) != 0)
                    email.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the vatText view's text goes into viewModel.getCardType().
     */
    private InverseBindingListener mPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vatText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> phone = viewModel.getCardType();
                if((phone != null ? localizePrice : 0) != 0)
                    phone.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the discountText view's text goes into viewModel.getCardHolder().
     */
    private InverseBindingListener mCityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(discountText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> companyName = viewModel.getCardHolder();
                if((companyName != null ? localizePrice : 0) != 0)
                    companyName.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the taxText view's text goes into viewModel.getCardNumber().
     */
    private InverseBindingListener mZipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> pinCode = viewModel.getCardNumber();
                if((pinCode != null ? localizePrice : 0) != 0)
                    pinCode.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the noteText view's text goes into viewModel.getNoteText().
     */
    private InverseBindingListener mStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> note = viewModel.getNoteText();
                if((note != null ? localizePrice : 0) != 0)
                    note.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the statusText view's text goes into viewModel.getStatusText().
     */
    private InverseBindingListener mCountryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(statusText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> status = viewModel.getStatusText();
                if((status != null ? localizePrice : 0) != 0)
                    status.setValue(text);
            }
        }
    };
    /**
     * Same pattern: the nameText view's text goes into viewModel.getTitleText().
     */
    private InverseBindingListener mAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            PaymentViewModel viewModel = CheckoutPlayersBinding.this.viewModel;
            int localizePrice = 1;
            if ((viewModel != null ? localizePrice : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> title = viewModel.getTitleText();
                if((title != null ? localizePrice : 0) != 0)
                    title.setValue(text);
            }
        }
    };
    /**
     * Pending-change bits, one per source as listed in the flag mapping below; -1L starts with
     * every bit set, so hasPendingBindings reports true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    static {
        // 29 slots cover indices 0–28; the include sits directly under the root (index 0), and its
        // child binding lands in slot 16, which the constructor casts to SettingsBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{16}, new int[]{com.wasl.viya.app.R.layout.toolbar_layout});
        // Slots 17–28 are found by id; slots 1–15 carry binding expressions and are found through
        // their generated tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wasl.viya.app.R.id.clPlayer, 17);
        sViewsWithIds.put(com.wasl.viya.app.R.id.rvPlayers, 18);
        sViewsWithIds.put(com.wasl.viya.app.R.id.tvLblPlayers, 19);
        sViewsWithIds.put(com.wasl.viya.app.R.id.parent_view, 20);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_Total, 21);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_use_viya_points, 22);
        sViewsWithIds.put(com.wasl.viya.app.R.id.imageIcon, 23);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_credit_card, 24);
        sViewsWithIds.put(com.wasl.viya.app.R.id.payment_non_memebr_btn_layout, 25);
        sViewsWithIds.put(com.wasl.viya.app.R.id.balanceLayout, 26);
        sViewsWithIds.put(com.wasl.viya.app.R.id.txt_price, 27);
        sViewsWithIds.put(com.wasl.viya.app.R.id.btnProceed, 28);
    }

    /**
     * Walks the inflated view tree once, filling a 29-element array that the private constructor
     * below casts into typed fields.
     */
    public CheckoutPlayersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    private CheckoutPlayersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 15 is the number of observable local fields, ids 0–14, matching the cases in
        // onFieldChange; the slot casts must follow the parameter order of ExploreListBinding's
        // constructor.
        super(bindingComponent, view, 15
                , (LinearLayout) bindings[26]
                , (RPTextView) bindings[28]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[23]
                , (ConstraintLayout) bindings[20]
                , (LinearLayout) bindings[25]
                , (RecyclerView) bindings[13]
                , (SeekBar) bindings[10]
                , (ProgressBar) bindings[15]
                , (FrameLayout) bindings[14]
                , (RecyclerView) bindings[18]
                , (SettingsBinding2) bindings[16]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[1]
                , (RPTextView) bindings[19]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[11]
                , (RPTextView) bindings[8]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[27]
                , (RPTextView) bindings[21]
                , (RPTextView) bindings[7]
                , (RPTextView) bindings[22]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[5]
                );
        // Views with binding expressions were located by the tags data binding writes into the
        // layout; each tag is nulled once the view has been captured.
        this.container.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.list.setTag(null);
        this.slider.setTag(null);
        this.progressBar.setTag(null);
        this.frame.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.quantityText.setTag(null);
        this.vatText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.taxText.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(view);
        // Schedules the first full pass; that pass is also the only one that installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Local field 3; a change reported with field id 0 marks bit 0x8 and returns true so a rebind
     * is requested, and any other field id is ignored.
     */
    private boolean onChangeToolbarLayout(SettingsBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000008;
            }
            return true;
        }
        return false;
    }

    /**
     * Like every onChange method here, only field id 0, the whole-value change that a LiveData
     * observer reports, sets the bit; the lock matches executeBindings, which reads and clears
     * mDirtyFlags under the same monitor.
     */
    private boolean onChangeViewModelCardHolder(androidx.lifecycle.MutableLiveData<String> viewModelCardHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000800;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 makes the next pass reread totalText and set it on the totalText view.
     */
    private boolean onChangeViewModelTotalText(androidx.lifecycle.MutableLiveData<String> viewModelTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000100;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 makes the next pass reread dateText and set it on the dateText view.
     */
    private boolean onChangeViewModelDateText(androidx.lifecycle.MutableLiveData<String> viewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000080;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 makes the next pass reread noteText and set it on the noteText view.
     */
    private boolean onChangeViewModelNoteText(androidx.lifecycle.MutableLiveData<String> viewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000400;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass reread titleText and set it on the nameText view.
     */
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<String> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000002;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the visibility of both container and priceText.
     */
    private boolean onChangeViewModelPointsVisibility(androidx.lifecycle.MutableLiveData<Integer> viewModelPointsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000010;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the visibility of list.
     */
    private boolean onChangeViewModelPriceVisibility(androidx.lifecycle.MutableLiveData<Integer> viewModelPriceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000004;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 makes the next pass reread playerText and show it in quantityText.
     */
    private boolean onChangeViewModelPlayerText(androidx.lifecycle.MutableLiveData<String> viewModelPlayerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00001000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the visibility of progressBar.
     */
    private boolean onChangeViewModelEnabledFlag(androidx.lifecycle.MutableLiveData<Integer> viewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000020;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 makes the next pass reread statusText into the statusText view.
     */
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<String> viewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000200;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 makes the next pass reread amount and set it as the slider's progress.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<Double> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000001;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 drives the visibility of frame.
     */
    private boolean onChangeViewModelPointsValue(androidx.lifecycle.MutableLiveData<Integer> viewModelPointsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00002000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 makes the next pass reread cardNumber into the taxText view.
     */
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<String> viewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00004000;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 makes the next pass reread cardType into the vatText view.
     */
    private boolean onChangeViewModelCardType(androidx.lifecycle.MutableLiveData<String> viewModelCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x00000040;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The assignment replaces every pending bit with 0x10000 alone; each section mask
                // in executeBindings includes that bit, so all sections run. For example, 0x10000
                // & 0x18001 = 0x10000, which is nonzero.
                mDirtyFlags = 0x00010000;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        // requestRebind posts the pass rather than running it here; repeated calls before it runs
        // collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones given to updateLiveDataRegistration in executeBindings, plus 3
        // for the toolbar; an unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 4 :
                return onChangeViewModelPointsVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabledFlag((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCardType((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelDateText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelNoteText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelCardHolder((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPlayerText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelPointsValue((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only when a lifecycle owner is set; without one, model
        // changes never reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
       // The toolbar's own observers need the same owner.
       toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        // A new model only takes effect at the next pass, and until then the old LiveData
        // registrations stay active.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8000 appears in every view-model section mask, so every field is reread and
            // re-registered against the new model; it is not in the 0x10000 check, so the text
            // watchers are not attached again.
            mDirtyFlags |= 0x00008000;
        }
        notifyPropertyChanged(70);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means any change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        PaymentViewModel viewModel = this.viewModel;
        LiveData<Double> amount = null;
        Double amountGetValue = null;
        // Defaults stay in place when a section is skipped, but each view update below uses that
        // section's mask, so a default is written only when its source is really null or absent.
        int androidxDatabindingViewDataBindingSafeUnboxAmountGetValue = 0;
        LiveData<String> title = null;
        String titleTextGet = null;
        LiveData<Integer> priceVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxPriceVisibilityGet = 0;
        LiveData<Integer> pointsVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxPointsVisibilityGet = 0;
        LiveData<Integer> enabledFlag = null;
        int androidxDatabindingViewDataBindingSafeUnboxEnabledFlagGet = 0;
        LiveData<String> cardType = null;
        String cardTypeGet = null;
        LiveData<String> dateText = null;
        String dateTextGet = null;
        LiveData<String> totalText = null;
        String totalTextGet = null;
        LiveData<String> statusText = null;
        String statusTextGet = null;
        LiveData<String> note = null;
        String noteTextGet = null;
        LiveData<String> cardHolder = null;
        String cardHolderGet = null;
        LiveData<String> playerText = null;
        String playerTextGet = null;
        LiveData<Integer> pointsValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPointsValueGet = 0;
        LiveData<String> cardNumber = null;
        String cardNumberGet = null;

        // 0x1fff7 covers bits 0–16 except 0x8, so a change to the toolbar alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1fff7L) != 0) {

            // 0x18001 = amount (0x1) | viewModel (0x8000) | invalidate-all (0x10000); every
            // section below follows this shape with its own field bit.
            if ((dirtyFlags & 0x18001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    amount = viewModel.getAmount();
                }
                // Observes this LiveData under local id 0 and replaces any earlier registration;
                // passing null, when there is no view model, removes it.
                updateLiveDataRegistration(0, amount);

                // The value is truncated to an int. For example, 3.7 becomes progress 3, and a
                // null LiveData or null value gives 0.
                if (amount != null) {
                    // read amount.getValue()
                    amountGetValue = amount.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(amount.getValue().intValue())
                androidxDatabindingViewDataBindingSafeUnboxAmountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(amountGetValue != null ? amountGetValue.intValue() : 0);
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    title = viewModel.getTitleText();
                }
                // Id 1 matches case 1 in onFieldChange, so later changes to titleText come back as
                // bit 0x2.
                updateLiveDataRegistration(1, title);

                if (title != null) {
                    // read title.getValue()
                    titleTextGet = title.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceVisibility
                    priceVisibility = viewModel.getPriceVisibility();
                }
                // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE, so a missing value
                // leaves list shown.
                updateLiveDataRegistration(2, priceVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(priceVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPriceVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(priceVisibility != null ? priceVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsVisibility
                    pointsVisibility = viewModel.getPointsVisibility();
                }
                // Feeds both container and priceText.
                updateLiveDataRegistration(4, pointsVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(pointsVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPointsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(pointsVisibility != null ? pointsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    enabledFlag = viewModel.getEnabledFlag();
                }
                // The unboxed value becomes progressBar's visibility.
                updateLiveDataRegistration(5, enabledFlag);

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag.getValue())
                androidxDatabindingViewDataBindingSafeUnboxEnabledFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag != null ? enabledFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardType
                    cardType = viewModel.getCardType();
                }
                // Shown in vatText; edits there write back through mPhoneListener.
                updateLiveDataRegistration(6, cardType);

                if (cardType != null) {
                    // read cardType.getValue()
                    cardTypeGet = cardType.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateText
                    dateText = viewModel.getDateText();
                }
                updateLiveDataRegistration(7, dateText);

                if (dateText != null) {
                    // read dateText.getValue()
                    dateTextGet = dateText.getValue();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalText
                    totalText = viewModel.getTotalText();
                }
                // Observed under id 8; the value is shown in the totalText view, whose edits go
                // back through mFirstNameListener.
                updateLiveDataRegistration(8, totalText);

                if (totalText != null) {
                    // read totalText.getValue()
                    totalTextGet = totalText.getValue();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    statusText = viewModel.getStatusText();
                }
                updateLiveDataRegistration(9, statusText);

                if (statusText != null) {
                    // read statusText.getValue()
                    statusTextGet = statusText.getValue();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noteText
                    note = viewModel.getNoteText();
                }
                updateLiveDataRegistration(10, note);

                if (note != null) {
                    // read noteText.getValue()
                    noteTextGet = note.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardHolder
                    cardHolder = viewModel.getCardHolder();
                }
                // Shown in discountText; edits there write back through mCityListener.
                updateLiveDataRegistration(11, cardHolder);

                if (cardHolder != null) {
                    // read cardHolder.getValue()
                    cardHolderGet = cardHolder.getValue();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.playerText
                    playerText = viewModel.getPlayerText();
                }
                // Shown in quantityText; edits there write back through mEmailListener.
                updateLiveDataRegistration(12, playerText);

                if (playerText != null) {
                    // read playerText.getValue()
                    playerTextGet = playerText.getValue();
                }
            }
            // 0x1a000 = 0x2000 | 0x8000 | 0x10000.
            if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsValue
                    pointsValue = viewModel.getPointsValue();
                }
                updateLiveDataRegistration(13, pointsValue);

                // read androidx.databinding.ViewDataBinding.safeUnbox(pointsValue.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPointsValueGet = androidx.databinding.ViewDataBinding.safeUnbox(pointsValue != null ? pointsValue.getValue() : null);
            }
            // 0x1c000 = 0x4000 | 0x8000 | 0x10000; the value is shown in taxText.
            if ((dirtyFlags & 0x1c000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardNumber
                    cardNumber = viewModel.getCardNumber();
                }
                updateLiveDataRegistration(14, cardNumber);

                if (cardNumber != null) {
                    // read cardNumber.getValue()
                    cardNumberGet = cardNumber.getValue();
                }
            }
        }
        // One LiveData sets the visibility of two views, so both always show or hide together.
        if ((dirtyFlags & 0x18010L) != 0) {

            // The raw int is passed to setVisibility, so it has to be one of the View visibility
            // constants.
            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPointsVisibilityGet);
            this.priceText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPointsVisibilityGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.list.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPriceVisibilityGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // The slider's progress tracks amount one way only; no listener here writes slider
            // moves back.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.slider, androidxDatabindingViewDataBindingSafeUnboxAmountGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabledFlagGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // pointsValue is used as a visibility value, so its int must be a View visibility
            // constant.
            this.frame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPointsValueGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextGet);
        }
        // Only bit 0x10000 reaches this block, and only invalidateAll sets it, so the watchers are
        // attached on the first pass (the constructor calls invalidateAll) and again only after a
        // later invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            // two-way binding: push edited text back into the view model
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, mFirstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, mLastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantityText, null, null, null, mEmailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatText, null, null, null, mPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.discountText, null, null, null, mCityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxText, null, null, null, mZipListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, mStateListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, mCountryListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, mAddressListener);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // quantityText shows playerText, matching mEmailListener, which writes the same
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, playerTextGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vatText, cardTypeGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, cardHolderGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // taxText shows cardNumber, matching mZipListener, which writes the same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, cardNumberGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteTextGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // nameText shows titleText, matching mAddressListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, titleTextGet);
        }
        // The toolbar's pending bindings run after this binding's own, within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including the -1L start before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending while its toolbar child still has work.
        if  (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.amount
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.priceVisibility
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel.pointsVisibility
        flag 5 (0x20L): viewModel.enabledFlag
        flag 6 (0x40L): viewModel.cardType
        flag 7 (0x80L): viewModel.dateText
        flag 8 (0x100L): viewModel.totalText
        flag 9 (0x200L): viewModel.statusText
        flag 10 (0x400L): viewModel.noteText
        flag 11 (0x800L): viewModel.cardHolder
        flag 12 (0x1000L): viewModel.playerText
        flag 13 (0x2000L): viewModel.pointsValue
        flag 14 (0x4000L): viewModel.cardNumber
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
