/*
 * Binds a golf booking detail screen's views to a BookingSummary (cart state) and a
 * BookingDetailViewModel. Setters and LiveData observers set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits and recomputes only the view groups
 * whose bits are set. Text and the two action buttons' visibility come from the first booking
 * entry. Six Integer LiveData fields of the view model set the visibility of other view groups.
 * Clicks on four views go through onItemClick to the view model bound at click time.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.welriza.viya.addplayers.model.BookingDetailViewModel;
import com.welriza.viya.booking.model4.BookingSummary;
import com.wasl.viya.app.R;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the four click callbacks built in the constructor
 * report back to onItemClick with their numeric ids.
 */
public class GolfTransactionDetailBinding extends ListScreenBinding2 implements OnClickListener.Listener {

    /**
     * For each host view slot, this records the included layout's name, the bindings slot that
     * receives its binding and its layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps the ids of views that have no binding tag to slots 22–29 of the bindings array, so
     * mapBindings can place them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 30 matches the slot count passed to mapBindings. Slots 0–21 hold tagged views and
        // included bindings, and slots 22–29 hold the id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(30);
        // toolbar_layout is included inside slot 1 (toolbarContainer), and its binding lands in
        // slot 20, which the constructor casts to SettingsBinding2 as toolbarLayout.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{20}, new int[]{R.layout.toolbar_layout});
        // error_layout is included inside slot 19 (mboundView19), and its binding lands in slot
        // 21, which becomes errorLayout.
        INCLUDES.setIncludes(19, new String[]{"error_layout"}, new int[]{21}, new int[]{R.layout.error_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.contentLayout, 22);
        VIEWS_WITH_IDS.put(R.id.tvStatus, 23);
        VIEWS_WITH_IDS.put(R.id.txtTotal, 24);
        VIEWS_WITH_IDS.put(R.id.txtTotalAed, 25);
        VIEWS_WITH_IDS.put(R.id.tvCreatedTime, 26);
        VIEWS_WITH_IDS.put(R.id.image_edit, 27);
        VIEWS_WITH_IDS.put(R.id.btnEdit, 28);
        VIEWS_WITH_IDS.put(R.id.progressGolfTransactionDetaillayout, 29);
    }

    // views
    private final ShimmerFrameLayout mboundView18;
    private final LinearLayout mboundView19;
    private final ConstraintLayout mboundView2;
    /**
     * The ids given to these callbacks in the constructor are 228→1, 229→2, 230→3 and 231→4.
     * onItemClick switches on those ids.
     */
    private final View.OnClickListener mCallback228;
    private final View.OnClickListener mCallback229;
    private final View.OnClickListener mCallback230;
    private final View.OnClickListener mCallback231;
    /**
     * Bits: 0x1 toolbar, 0x2 filterCount, 0x4 upcomingCount, 0x8 pastCount, 0x10 errorLayout, 0x20
     * completedCount, 0x40 cancelledCount, 0x80 pendingCount, 0x100 cart state, 0x200 view model,
     * 0x400 full rebind. The constructor's invalidateAll replaces this -1 with 0x400.
     */
    private long mDirtyFlags = -1L;

    public GolfTransactionDetailBinding(DataBindingComponent c, View root) {
        // mapBindings walks the inflated view tree once and fills all 30 slots, which the private
        // constructor then casts by index.
        this(c, root, ViewDataBinding.mapBindings(c, root, 30, INCLUDES, VIEWS_WITH_IDS));
    }

    private GolfTransactionDetailBinding(DataBindingComponent c, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0–7 as dispatched in onFieldChange. Each
        // cast must match the type of the view at that slot index.
        super(c, root, 8, (RPTextView) bindings[13], (RPTextView) bindings[28], (LinearLayout) bindings[12], (RPTextView) bindings[15], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[17], (SingleTextBinding3) bindings[21], (ImageView) bindings[27], (ConstraintLayout) bindings[14], (FrameLayout) bindings[29], (ProgressBar) bindings[16], (RecyclerView) bindings[9], (View) bindings[11], (SettingsBinding2) bindings[20], (ConstraintLayout) bindings[1], (RPTextView) bindings[4], (RPTextView) bindings[3], (RPTextView) bindings[26], (RPTextView) bindings[7], (RPTextView) bindings[6], (RPTextView) bindings[23], (RPTextView) bindings[5], (RPTextView) bindings[8], (RPTextView) bindings[24], (RPTextView) bindings[25]);
        // Clears the binding tags that mapBindings used to find these views.
        tvPrimaryAction.setTag(null);
        upcomingLayout.setTag(null);
        tvSecondaryAction.setTag(null);
        detailLayout.setTag(null);
        rootLayout.setTag(null);
        optionLayout.setTag(null);
        // Registers the included error layout binding as contained in this one.
        setContainedBinding(errorLayout);
        mboundView18 = (ShimmerFrameLayout) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (LinearLayout) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (ConstraintLayout) bindings[2];
        mboundView2.setTag(null);
        secondaryActionLayout.setTag(null);
        progressBar.setTag(null);
        recyclerView.setTag(null);
        upcomingDivider.setTag(null);
        setContainedBinding(toolbarLayout);
        toolbarContainer.setTag(null);
        tvName.setTag(null);
        tvTourName.setTag(null);
        tvHoles.setTag(null);
        tvPlayers.setTag(null);
        tvDateTime.setTag(null);
        tvSummary.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first pass (bit 0x400)
        // attaches them to their views.
        mCallback229 = new OnClickListener(this, 2);
        mCallback230 = new OnClickListener(this, 3);
        mCallback231 = new OnClickListener(this, 4);
        mCallback228 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole observable changed. Any other fieldId is ignored and returns
     * false, so no rebind is requested.
     */
    private boolean onChangeErrorLayout(SingleTextBinding3 ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                // No mask tested in executeBindings includes 0x10. The bit keeps
                // hasPendingBindings true, and the child is executed at the end of every pass
                // anyway.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                // Like 0x10, bit 0x1 is not part of any mask tested in executeBindings. It only
                // marks this binding as pending.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registered for local field 1, which executeBindings fills with the view model's filterCount.
     * Bit 0x2 drives tvSecondaryAction's visibility.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is upcomingCount. Bit 0x4 drives upcomingLayout and upcomingDivider.
     */
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 is pendingCount. Bit 0x80 drives the visibility of the whole detail block,
     * from detailLayout to tvSummary.
     */
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 is cancelledCount. Bit 0x40 drives the shimmer view mboundView18.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is pastCount. Bit 0x8 drives progressBar.
     */
    private boolean onChangeViewModelHoles(androidx.lifecycle.MutableLiveData<Integer> ViewModelHoles, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is completedCount. Bit 0x20 drives mboundView19, the error layout's host.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<Integer> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (GolfTransactionDetailBinding.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x400 alone is enough, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 1024L;
        }
        // The included bindings keep their own flags, so they are invalidated separately and then
        // executed at the end of executeBindings.
        toolbarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local field id to its dirty bit: 0 toolbarLayout→0x1, 1→0x2, 2→0x4, 3→0x8, 4
     * errorLayout→0x10, 5→0x20, 6→0x40, 7→0x80. The ids match the updateLiveDataRegistration calls
     * in executeBindings. For example, filterCount is field 1 and pendingCount is
     * field 7. Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called from the LiveData and child-binding observers. The object is whatever was
        // registered under that local id, so the casts rely on those registrations.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 1:
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelHoles((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeErrorLayout((SingleTextBinding3) object, fieldId);
            case 5:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children need the same owner so their own LiveData observers follow this lifecycle,
        // not only this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 29 and 70 are the same ids these setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable was not taken.
        if (variableId == 29) {
            setCartState((BookingSummary) variable);
        } else if (variableId == 70) {
            setProductViewModel((BookingDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCartState(BookingSummary CartState) {
        // The cartState field comes from ListScreenBinding2. Bit 0x100 is covered by masks 0x500
        // and 0x700, so all cart text and the action visibility are recomputed.
        this.cartState = CartState;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setProductViewModel(BookingDetailViewModel ProductViewModel) {
        // Bit 0x200 is in 0x700 and in every LiveData mask (0x6xx), so swapping the view model
        // re-registers all six LiveData fields and recomputes name and date.
        this.productViewModel = ProductViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Ids match the OnClickListener instances built in the constructor: 1 tvPrimaryAction, 2
     * secondaryActionLayout, 3 tvSecondaryAction, 4 optionLayout. Ids 2 and 3 both go to
     * onMoveClick (1 goes to onCancelClick, 4 to onEditClick). A click with no view model bound is ignored.
     */
    @Override
    public final void onItemClick(int id, View view) {
        // Each case reads productViewModel at click time, so the callbacks made once in the
        // constructor keep working after setProductViewModel swaps the model.
        boolean productViewModelJavaLangObjectNull = false;
        switch (id) {
            case 1:
                productViewModelJavaLangObjectNull = (productViewModel) != null;
                if (productViewModelJavaLangObjectNull) {
                    productViewModel.onCancelClick();
                }
                break;
            case 2:
                productViewModelJavaLangObjectNull = (productViewModel) != null;
                if (productViewModelJavaLangObjectNull) {
                    productViewModel.onMoveClick();
                }
                break;
            case 3:
                productViewModelJavaLangObjectNull = (productViewModel) != null;
                if (productViewModelJavaLangObjectNull) {
                    productViewModel.onMoveClick();
                }
                break;
            case 4:
                productViewModelJavaLangObjectNull = (productViewModel) != null;
                if (productViewModelJavaLangObjectNull) {
                    productViewModel.onEditClick();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by setters or observers
        // during this pass are kept for the next pass and not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingSummary CartState = this.cartState;
        BookingDetailViewModel ProductViewModel = this.productViewModel;
        String cartStatePlayersText = null;
        String cartStateHolesText = null;
        int cartStateActiveViewVisibility = 0;
        int cartStateVisibleViewVisibility = 0;
        String cartStateTourName = null;
        String cartStateName = null;
        String cartStateDate = null;
        String cartStateTime = null;

        // 0x700 covers full rebind, view model and cart state. The name, date and time text also
        // need the view model, so 0x200 is included.
        if ((dirtyFlags & 0x700L) != 0) {
            List<BookingSummary.BookingEntry> cartStateEntries = null;
            List<BookingSummary.BookingEntry> cartStateEntries1 = null;
            // A null cart state leaves both lists null. Every derived string then stays null, and
            // the Boolean flags unbox to false.
            if (CartState != null) {
                cartStateEntries = CartState.getBookingList();
                cartStateEntries1 = CartState.getBookingList();
            }

            BookingSummary.BookingEntry cartStateEntry = null;
            if (cartStateEntries != null && !cartStateEntries.isEmpty()) {
                // Only the first entry is read, and an empty list leaves the entry null.
                cartStateEntry = cartStateEntries.get(0);
            }

            // The same first element again. This copy supplies the modify and cancel flags and the
            // booking date and time.
            BookingSummary.BookingEntry cartStateEntry1 = null;
            if (cartStateEntries1 != null && !cartStateEntries1.isEmpty()) {
                cartStateEntry1 = cartStateEntries1.get(0);
            }

            // 0x500 leaves out the view model bit 0x200. These values depend only on cart state,
            // so a view model swap alone neither recomputes nor reapplies them.
            if ((dirtyFlags & 0x500L) != 0) {
                String cartStatePlayers = null;
                String cartStateHoles = null;
                if (cartStateEntry != null) {
                    cartStatePlayers = cartStateEntry.getNoOfPlayers();
                    cartStateHoles = cartStateEntry.getHoles();
                    cartStateTourName = cartStateEntry.getBrandName();
                }

                Boolean cartStateVisible = null;
                Boolean cartStateActive = null;
                if (cartStateEntry1 != null) {
                    cartStateVisible = cartStateEntry1.getModify();
                    cartStateActive = cartStateEntry1.getCancel();
                }

                String cartStatePlayersSpace = null;
                if (cartStatePlayers != null) {
                    // Example: getNoOfPlayers returns "4", which becomes "4" + the space string +
                    // the players string. If it returns null, tvPlayers gets null text.
                    cartStatePlayersSpace = cartStatePlayers.concat(tvPlayers.getResources().getString(R.string.space));
                }

                String cartStateHolesSpace = null;
                if (cartStateHoles != null) {
                    cartStateHolesSpace = cartStateHoles.concat(tvHoles.getResources().getString(R.string.space));
                }

                // safeUnbox turns null into false. A missing entry, or a null getModify or
                // getCancel, therefore gives visibility 8 and hides the matching action.
                boolean cartStateVisibleBool = ViewDataBinding.safeUnbox(cartStateVisible);
                boolean cartStateActiveBool = ViewDataBinding.safeUnbox(cartStateActive);

                if ((dirtyFlags & 0x500L) != 0) {
                    if (cartStateVisibleBool) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x500L) != 0) {
                    if (cartStateActiveBool) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                if (cartStatePlayersSpace != null) {
                    cartStatePlayersText = cartStatePlayersSpace.concat(tvPlayers.getResources().getString(R.string.players));
                }

                if (cartStateHolesSpace != null) {
                    cartStateHolesText = cartStateHolesSpace.concat(tvHoles.getResources().getString(R.string.holes));
                }

                // visible ? View.VISIBLE : View.GONE
                cartStateVisibleViewVisibility = cartStateVisibleBool ? 0 : 8;
                // active ? View.VISIBLE : View.GONE
                cartStateActiveViewVisibility = cartStateActiveBool ? 0 : 8;
            }

            // The course name is read outside the 0x500 block so it is refreshed on a view model
            // change too, because tvName's text is gated on the view model below.
            if (cartStateEntry != null) {
                cartStateName = cartStateEntry.getCourseName();
            }

            if (cartStateEntry1 != null) {
                cartStateDate = cartStateEntry1.getBookingDate();
                cartStateTime = cartStateEntry1.getBookTime();
            }
        }

        int productViewModelErrorViewVisibilityValue = 0;
        int productViewModelUpcomingViewVisibilityValue = 0;
        int productViewModelPastDataVisibilityValue = 0;
        int productViewModelCompletedVisibilityValue = 0;
        int productViewModelCancelledVisibilityValue = 0;
        int productViewModelPendingViewVisibilityValue = 0;
        String productViewModelDateTime = null;
        // 0x7ee is every dirty bit except 0x1 and 0x10, the two child-layout bits.
        if ((dirtyFlags & 0x7eeL) != 0) {
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData productViewModelErrorViewVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelErrorViewVisibility = ProductViewModel.filterCount;
                }
                // Moves the observer for local id 1 onto the current LiveData, or drops it when
                // there is no view model. Later value changes arrive at onFieldChange case 1.
                updateLiveDataRegistration(1, productViewModelErrorViewVisibility);
                // The Integer value is used directly as a View visibility constant. A null value
                // or no view model unboxes to 0, which is View.VISIBLE. For example, a value of 8
                // hides tvSecondaryAction.
                productViewModelErrorViewVisibilityValue = ViewDataBinding.safeUnbox(productViewModelErrorViewVisibility != null ? (Integer) productViewModelErrorViewVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x604L) != 0) {
                LiveData productViewModelUpcomingViewVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelUpcomingViewVisibility = ProductViewModel.upcomingCount;
                }
                updateLiveDataRegistration(2, productViewModelUpcomingViewVisibility);
                // The same Integer-as-visibility rule applies. One value is shared by
                // upcomingLayout and upcomingDivider.
                productViewModelUpcomingViewVisibilityValue = ViewDataBinding.safeUnbox(productViewModelUpcomingViewVisibility != null ? (Integer) productViewModelUpcomingViewVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData productViewModelPastDataVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelPastDataVisibility = ProductViewModel.pastCount;
                }
                updateLiveDataRegistration(3, productViewModelPastDataVisibility);
                productViewModelPastDataVisibilityValue = ViewDataBinding.safeUnbox(productViewModelPastDataVisibility != null ? (Integer) productViewModelPastDataVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData productViewModelCompletedVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelCompletedVisibility = ProductViewModel.completedCount;
                }
                updateLiveDataRegistration(5, productViewModelCompletedVisibility);
                productViewModelCompletedVisibilityValue = ViewDataBinding.safeUnbox(productViewModelCompletedVisibility != null ? (Integer) productViewModelCompletedVisibility.getValue() : null);
            }

            // the entry name is only shown while a view model is bound
            if ((dirtyFlags & 0x700L) != 0 && ProductViewModel != null) {
                ProductViewModel.identity(cartStateName);
                // Passes the first entry's booking date and time. Both are null when the cart
                // state has no entry.
                productViewModelDateTime = ProductViewModel.formatDateRange(cartStateDate, cartStateTime);
            } else {
                // With no view model bound, productViewModelDateTime also stays null, so both
                // tvName and tvDateTime are cleared when 0x700 is set.
                cartStateName = null;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                LiveData productViewModelCancelledVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelCancelledVisibility = ProductViewModel.cancelledCount;
                }
                updateLiveDataRegistration(6, productViewModelCancelledVisibility);
                // cancelledCount's value becomes mboundView18's visibility.
                productViewModelCancelledVisibilityValue = ViewDataBinding.safeUnbox(productViewModelCancelledVisibility != null ? (Integer) productViewModelCancelledVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData productViewModelPendingViewVisibility = null;
                if (ProductViewModel != null) {
                    productViewModelPendingViewVisibility = ProductViewModel.pendingCount;
                }
                updateLiveDataRegistration(7, productViewModelPendingViewVisibility);
                // pendingCount's value is applied to nine views below, so a single LiveData shows
                // or hides the whole detail block.
                productViewModelPendingViewVisibilityValue = ViewDataBinding.safeUnbox(productViewModelPendingViewVisibility != null ? (Integer) productViewModelPendingViewVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full rebind, which the constructor's invalidateAll
            // guarantees once. They look up the view model at click time, so later passes need not
            // reattach them.
            this.tvPrimaryAction.setOnClickListener(mCallback228);
            this.tvSecondaryAction.setOnClickListener(mCallback230);
            this.optionLayout.setOnClickListener(mCallback231);
            this.secondaryActionLayout.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // tvPrimaryAction follows getCancel and secondaryActionLayout follows getModify, both
            // from the first booking entry.
            this.tvPrimaryAction.setVisibility(cartStateActiveViewVisibility);
            this.secondaryActionLayout.setVisibility(cartStateVisibleViewVisibility);
            TextViewBindingAdapter.setText(this.tvTourName, cartStateTourName);
            TextViewBindingAdapter.setText(this.tvHoles, cartStateHolesText);
            TextViewBindingAdapter.setText(this.tvPlayers, cartStatePlayersText);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.upcomingLayout.setVisibility(productViewModelUpcomingViewVisibilityValue);
            this.upcomingDivider.setVisibility(productViewModelUpcomingViewVisibilityValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // tvSecondaryAction's visibility comes from filterCount alone and is independent of
            // secondaryActionLayout, its parent-named neighbour, which follows getModify.
            this.tvSecondaryAction.setVisibility(productViewModelErrorViewVisibilityValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.detailLayout.setVisibility(productViewModelPendingViewVisibilityValue);
            this.mboundView2.setVisibility(productViewModelPendingViewVisibilityValue);
            this.recyclerView.setVisibility(productViewModelPendingViewVisibilityValue);
            this.tvName.setVisibility(productViewModelPendingViewVisibilityValue);
            // tvTourName, tvHoles and tvPlayers get their text from cart state above, but their
            // visibility from pendingCount here.
            this.tvTourName.setVisibility(productViewModelPendingViewVisibilityValue);
            this.tvHoles.setVisibility(productViewModelPendingViewVisibilityValue);
            this.tvPlayers.setVisibility(productViewModelPendingViewVisibilityValue);
            this.tvDateTime.setVisibility(productViewModelPendingViewVisibilityValue);
            this.tvSummary.setVisibility(productViewModelPendingViewVisibilityValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView18.setVisibility(productViewModelCancelledVisibilityValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // completedCount controls mboundView19, the view that hosts the included error layout.
            this.mboundView19.setVisibility(productViewModelCompletedVisibilityValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.progressBar.setVisibility(productViewModelPastDataVisibilityValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Runs on a cart state or view model change. Without a view model both values are null
            // here.
            TextViewBindingAdapter.setText(this.tvName, cartStateName);
            TextViewBindingAdapter.setText(this.tvDateTime, productViewModelDateTime);
        }
        // Both included bindings are executed on every pass, whatever bits were dirty in this
        // binding.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the setters and observers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also makes this binding pending, since this binding executes
        // its children.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
