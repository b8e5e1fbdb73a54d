/*
 * Drives section and loading visibility on a rewards layout from three integer LiveData values of
 * a RewardsViewModel, and hosts an included error_layout binding. Each observed change reaches a
 * handler through onFieldChange and sets one dirty bit. executeBindings reads and clears the bits,
 * re-reads and re-registers only the affected LiveData, and passes each unboxed value straight to
 * setVisibility. The included binding shares this binding's lifecycle owner, invalidation and
 * pending check, and is run at the end of each rebind. Bits: 0x1 error layout, 0x2 points, 0x4
 * tier, 0x8 status, 0x10 view model, 0x20 everything.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.rewards.RewardsViewModel;
import com.wasl.viya.app.R;

public class RewardsBinding extends ProductDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout secondValueLayout;
    private final LinearLayout thirdValueLayout;
    private long mDirtyFlags = -1L;

    static {
        // There are 34 slots in total. The view in slot 3 contains an included error_layout whose
        // binding lands in slot 4, and slots 5 to 33 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(3, new String[]{"error_layout"},
                new int[]{4}, new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacy_text, 5);
        sViewsWithIds.put(R.id.current_balance_text, 6);
        sViewsWithIds.put(R.id.points_value_text, 7);
        sViewsWithIds.put(R.id.points, 8);
        sViewsWithIds.put(R.id.worth_value_text, 9);
        sViewsWithIds.put(R.id.life_time_saving_text, 10);
        sViewsWithIds.put(R.id.view_line1, 11);
        sViewsWithIds.put(R.id.points_worth_layout, 12);
        sViewsWithIds.put(R.id.points_earned_text, 13);
        sViewsWithIds.put(R.id.points_earned_value_text, 14);
        sViewsWithIds.put(R.id.pointsErnd, 15);
        sViewsWithIds.put(R.id.points_worth_value_text, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.you_save_layout, 18);
        sViewsWithIds.put(R.id.you_have_saved_text, 19);
        sViewsWithIds.put(R.id.savedAED, 20);
        sViewsWithIds.put(R.id.saved_value_text, 21);
        sViewsWithIds.put(R.id.expiry_container, 22);
        sViewsWithIds.put(R.id.expiry_text, 23);
        sViewsWithIds.put(R.id.expiry_year, 24);
        sViewsWithIds.put(R.id.expiry_month_recyclerview, 25);
        sViewsWithIds.put(R.id.points_text, 26);
        sViewsWithIds.put(R.id.points_worth_sub_text, 27);
        sViewsWithIds.put(R.id.redeem_outlet_text, 28);
        sViewsWithIds.put(R.id.expiry_points_recyclerview, 29);
        sViewsWithIds.put(R.id.past_trans_parent_layout, 30);
        sViewsWithIds.put(R.id.my_past_trans_text, 31);
        sViewsWithIds.put(R.id.rewards_recyclerview, 32);
        sViewsWithIds.put(R.id.bt_view_all_transactions, 33);
    }

    public RewardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 sets a bit. Bit 0x1 lies outside every mask in executeBindings, so it only
     * keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeErrorLayout(EmptyStateBinding error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 matches only the 0x38 mask, so a status change refreshes only thirdValueLayout.
     */
    private boolean onChangeViewModelThird(MutableLiveData<Integer> viewModelThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 matches only 0x34, so a tier change refreshes only secondValueLayout.
     */
    private boolean onChangeViewModelSecond(MutableLiveData<Integer> viewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 matches only 0x32, so a points change refreshes only the shimmer.
     */
    private boolean onChangeViewModelFirst(MutableLiveData<Integer> viewModelFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 lies inside every mask, so it forces all three
            // LiveData reads and all three visibility updates.
            mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 to 3 match the ids used with updateLiveDataRegistration below. The superclass
        // was given 4 local fields, which are ids 0 to 3.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeViewModelFirst((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSecond((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelThird((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change arriving during the rebind
            // sets fresh bits for another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        LiveData<Integer> viewModelThird = null;
        int viewModelFirstGONEViewVISIBLE = 0;
        LiveData<Integer> viewModelFirst = null;
        RewardsViewModel viewModel = this.mViewModel;
        int viewModelSecondGONEViewVISIBLE = 0;
        int viewModelThirdGONEViewVISIBLE = 0;
        LiveData<Integer> viewModelSecond = null;
        // 0x3e is the union of the three inner masks. For example, a tier change alone leaves 0x4.
        // That matches 0x34 but neither 0x32 nor 0x38, so only getTierLive is re-read and only
        // secondValueLayout changes.
        if ((dirtyFlags & 0x3e) != 0) {

            if ((dirtyFlags & 0x32) != 0) {
                if (viewModel != null) {
                    viewModelFirst = viewModel.getPointsLive();
                }
                // Called even when the view model is null, so an observer left on a previous
                // LiveData is dropped. LiveData is only observed once a lifecycle owner has been
                // set.
                updateLiveDataRegistration(1, viewModelFirst);

                if (viewModelFirst != null) {
                    // safeUnbox yields 0 for a null value, and 0 is View.VISIBLE, so an unset
                    // LiveData leaves the view shown.
                    viewModelFirstGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirst.getValue());
                }
            }
            if ((dirtyFlags & 0x34) != 0) {

                if (viewModel != null) {
                    viewModelSecond = viewModel.getTierLive();
                }
                updateLiveDataRegistration(2, viewModelSecond);

                if (viewModelSecond != null) {
                    viewModelSecondGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecond.getValue());
                }
            }
            if ((dirtyFlags & 0x38) != 0) {

                if (viewModel != null) {
                    viewModelThird = viewModel.getStatusLive();
                }
                updateLiveDataRegistration(3, viewModelThird);

                if (viewModelThird != null) {
                    viewModelThirdGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThird.getValue());
                }
            }
        }
        // Each stored integer goes straight to setVisibility, so it has to be one of View's
        // visibility constants.
        if ((dirtyFlags & 0x34) != 0) {
            secondValueLayout.setVisibility(viewModelSecondGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38) != 0) {
            thirdValueLayout.setVisibility(viewModelThirdGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32) != 0) {
            shimmer.setVisibility(viewModelFirstGONEViewVISIBLE);
        }
        // The included binding's pending work runs after this binding's own views are updated.
        executeBindingsOn(errorLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RewardsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new view model re-reads all three LiveData values and
            // moves each registration to the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count. The views follow the superclass's parameter order, which
        // differs from slot order (slot 33 comes first).
        super(bindingComponent, root, 4
                , (RPTextView) bindings[33]
                , (RPTextView) bindings[6]
                , (EmptyStateBinding) bindings[4]
                , (ConstraintLayout) bindings[22]
                , (RecyclerView) bindings[25]
                , (RecyclerView) bindings[29]
                , (RPTextView) bindings[23]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[10]
                , (RPTextView) bindings[31]
                , (ConstraintLayout) bindings[30]
                , (RPTextView) bindings[8]
                , (RPTextView) bindings[13]
                , (RPTextView) bindings[14]
                , (RPTextView) bindings[15]
                , (RPTextView) bindings[26]
                , (RPTextView) bindings[7]
                , (ConstraintLayout) bindings[12]
                , (RPTextView) bindings[27]
                , (RPTextView) bindings[16]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[28]
                , (RecyclerView) bindings[32]
                , (LinearLayout) bindings[0]
                , (RPTextView) bindings[20]
                , (RPTextView) bindings[21]
                , (ShimmerFrameLayout) bindings[2]
                , (View) bindings[17]
                , (View) bindings[11]
                , (RPTextView) bindings[9]
                , (RPTextView) bindings[19]
                , (ConstraintLayout) bindings[18]
        );
        // Makes this binding the container of the included one, so that binding's rebind requests
        // are handled through this binding.
        this.setContainedBinding(errorLayout);
        this.secondValueLayout = (LinearLayout) bindings[1];
        this.secondValueLayout.setTag(null);
        this.thirdValueLayout = (LinearLayout) bindings[3];
        this.thirdValueLayout.setTag(null);

        this.progressContainer.setTag(null);
        this.shimmer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 63 is accepted and passed to setViewModel. A value that is not a
        // RewardsViewModel fails the cast.
        if (variableId != 63) return false;
        setViewModel((RewardsViewModel) variable);
        return true;
    }
}
