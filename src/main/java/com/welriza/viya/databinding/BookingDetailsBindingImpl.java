/*
 * Binds a booking-details layout that has two included sub-layouts to a BookingViewModel held in
 * listModel, and shows or hides three containers from three LiveData<Integer> values. setListModel
 * stores the model and marks it dirty. executeBindings then reads wishlistCount, notificationCount
 * and cartCount from the model, registers each LiveData under local field ids 1 to 3, and passes
 * the unboxed values to setVisibility on mboundView4, mboundView3 and mboundView2. Later LiveData
 * changes come back through onFieldChange, which sets one bit per source in mDirtyFlags so the
 * next pass reruns only the matching block. A lifecycle owner must be set for those updates to
 * arrive, and it is forwarded to both included bindings.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class BookingDetailsBindingImpl extends CheckoutSummaryBinding {

    /**
     * Describes the included layouts. The view in slot 1 holds toolbar_layout, whose binding goes
     * into slot 5. The view in slot 4 holds error_layout, whose binding goes into slot 6. 29 is
     * the total slot count, and it matches the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 7 to 28, so mapBindings can
     * collect them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(4, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recylerLayout, 7);
        sViewsWithIds.put(R.id.rvBookingDetails, 8);
        sViewsWithIds.put(R.id.viewHorizontal, 9);
        sViewsWithIds.put(R.id.txt_Total, 10);
        sViewsWithIds.put(R.id.txt_total_aed, 11);
        sViewsWithIds.put(R.id.txt_original, 12);
        sViewsWithIds.put(R.id.txt_original_aed, 13);
        sViewsWithIds.put(R.id.txt_modification, 14);
        sViewsWithIds.put(R.id.txt_modification_aed, 15);
        sViewsWithIds.put(R.id.txt_balance, 16);
        sViewsWithIds.put(R.id.txt_balance_aed, 17);
        sViewsWithIds.put(R.id.txt_your_saving_aed, 18);
        sViewsWithIds.put(R.id.txt_you_will_earn, 19);
        sViewsWithIds.put(R.id.txt_chose_payment, 20);
        sViewsWithIds.put(R.id.con_viya_point_layout, 21);
        sViewsWithIds.put(R.id.txt_use_viya_points, 22);
        sViewsWithIds.put(R.id.txt_avalable_balance, 23);
        sViewsWithIds.put(R.id.txt_viya_points_aed, 24);
        sViewsWithIds.put(R.id.txt_credit_card, 25);
        sViewsWithIds.put(R.id.txt_credit_card_number, 26);
        sViewsWithIds.put(R.id.tvBookDate, 27);
        sViewsWithIds.put(R.id.progressNMTransDetaillayout, 28);
    }

    /**
     * Views in slots 0, 2, 3 and 4 that the superclass does not expose; slots 2, 3 and 4 are the
     * targets of the visibility bindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Holds one bit per dirty source: 0x1 and 0x10 for the two included bindings (local ids 0 and
     * 4), 0x2, 0x4 and 0x8 for the LiveData at local ids 1 to 3, 0x20 for listModel, and 0x40 for
     * a full invalidate. Starting at -1 sets every bit, so hasPendingBindings is true from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public BookingDetailsBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks root and fills a 29-slot array, which the private constructor then
        // unpacks into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit. Every block mask in executeBindings contains
            // 0x40, so one pass recomputes all three visibilities; the included bindings are
            // invalidated next so that they rebind as well.
            mDirtyFlags = 0x40L;
        }
        footerBlock.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // localFieldId is the index under which the observable was registered: 0 and 4 are the
        // included bindings, and 1 to 3 are the LiveData registered in executeBindings. Returning
        // true tells the base class that a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbar((EmptyStateBinding) variable, fieldId);
            case 1:
                return onChangeViewModelBalance((androidx.lifecycle.LiveData<Integer>) variable, fieldId);
            case 2:
                return onChangeViewModelModification((androidx.lifecycle.LiveData<Integer>) variable, fieldId);
            case 3:
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<Integer>) variable, fieldId);
            case 4:
                return onChangeIncludedError((com.welriza.viya.databinding.SettingsBinding2) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedToolbar(EmptyStateBinding IncludedToolbar, int fieldId) {
        // Only fieldId 0 (a change to the whole object) sets the bit; other property ids report no
        // change. No block in executeBindings tests 0x1 or 0x10, so these bits only keep
        // hasPendingBindings true until the next pass clears them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBalance(androidx.lifecycle.LiveData<Integer> ViewModelBalance, int fieldId) {
        // LiveData always reports fieldId 0, so each value change of the wishlistCount LiveData
        // sets 0x2. That bit is in mask 0x62, so the change refreshes mboundView4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelModification(androidx.lifecycle.LiveData<Integer> ViewModelModification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedError(com.welriza.viya.databinding.SettingsBinding2 IncludedError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Without a lifecycle owner the LiveData registrations made in executeBindings do not
        // observe anything, so the same owner goes to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        footerBlock.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 70 is accepted, and it routes to setListModel; a value of any other type for
        // that id fails the cast with ClassCastException. Every other id returns false, so the
        // caller knows the variable was not handled here.
        if (variableId == 70) {
            setListModel((com.welriza.viya.addplayers.model.BookingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(@Nullable com.welriza.viya.addplayers.model.BookingViewModel ListModel) {
        this.listModel = ListModel;
        // Bit 0x20 is in all three block masks, so a new model reruns every block. A null model is
        // allowed: null LiveData are then registered, which drops the earlier observations, and
        // each visibility becomes 0.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updating sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Integer> modelwishlistCount = null;
        int modelwishlistCountvalueInt1 = 0;
        androidx.lifecycle.LiveData<Integer> modelcartCount = null;
        com.welriza.viya.addplayers.model.BookingViewModel modelwishlistCountInt = this.listModel;
        androidx.lifecycle.LiveData<Integer> modelnotificationCount = null;
        java.lang.Integer modelwishlistCountInteger = null;
        java.lang.Integer modelnotificationCountvalue = null;
        int modelcartCountvalueInt1 = 0;
        int modelcartCountvalueInt2 = 0;
        java.lang.Integer modelcartCountvalue1 = null;

        // 0x6e is the union of the three block masks below (0x62, 0x64, 0x68). Each mask is that
        // block's LiveData bit plus 0x20 and 0x40. For example, a cartCount change sets 0x8: 0x8 &
        // 0x68 is nonzero, while 0x8 & 0x62 and 0x8 & 0x64 are zero, so only the cartCount block
        // runs.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                if (modelwishlistCountInt != null) {
                    // read listModel.wishlistCount
                    modelwishlistCount = modelwishlistCountInt.wishlistCount;
                }
                // Registering under id 1 moves observation to the current LiveData, or to none
                // when it is null. Its changes then come back through onFieldChange case 1.
                updateLiveDataRegistration(1, modelwishlistCount);


                if (modelwishlistCount != null) {
                    // read listModel.wishlistCount.getValue()
                    modelwishlistCountInteger = modelwishlistCount.getValue();
                }
                // safeUnbox turns a null Integer into 0. With no model or no value, the view
                // therefore gets 0, which is View.VISIBLE.
                modelwishlistCountvalueInt1 = ViewDataBinding.safeUnbox(modelwishlistCountInteger);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (modelwishlistCountInt != null) {
                    // read listModel.notificationCount
                    modelnotificationCount = modelwishlistCountInt.notificationCount;
                }
                updateLiveDataRegistration(2, modelnotificationCount);


                if (modelnotificationCount != null) {
                    // read listModel.notificationCount.getValue()
                    modelnotificationCountvalue = modelnotificationCount.getValue();
                }
                modelcartCountvalueInt1 = ViewDataBinding.safeUnbox(modelnotificationCountvalue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (modelwishlistCountInt != null) {
                    // read listModel.cartCount
                    modelcartCount = modelwishlistCountInt.cartCount;
                }
                updateLiveDataRegistration(3, modelcartCount);


                if (modelcartCount != null) {
                    // read listModel.cartCount.getValue()
                    modelcartCountvalue1 = modelcartCount.getValue();
                }
                modelcartCountvalueInt2 = ViewDataBinding.safeUnbox(modelcartCountvalue1);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The raw integer goes straight to setVisibility, so the LiveData value is expected to
            // be View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.mboundView2.setVisibility(modelcartCountvalueInt2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView3.setVisibility(modelcartCountvalueInt1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView4.setVisibility(modelwishlistCountvalueInt1);
        }
        // The included bindings are executed after this layout's own views, and each applies only
        // its own pending changes.
        executeBindingsOn(footerBlock);
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this layout has any dirty bit set or if either included binding has
        // pending work.
        synchronized (this) {
            if ((mDirtyFlags) != 0L) {
                return true;
            }
        }
        if (footerBlock.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private BookingDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 5 is the number of local field ids this binding observes, matching cases 0 to 4 in
        // onFieldChange. The other arguments pass each mapped slot, cast to its view type, in the
        // order the superclass constructor takes them.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.welriza.viya.databinding.EmptyStateBinding) bindings[6]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.welriza.viya.databinding.SettingsBinding2) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[27]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[23]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[17]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[20]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[25]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[26]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[14]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[18]
                , (android.view.View) bindings[9]
        );
        setContainedBinding(this.emptyState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.footerBlock);
        this.footerContainer.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view.
        // invalidateAll then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }
}
