/*
 * Controls the visibility of the booking options screen's list, shimmer, error area, title and
 * progress bar from LiveData held by two models. The setters store a model, mark a dirty bit and
 * request a rebind. executeBindings() then snapshots the bits, picks the model for each view,
 * reads the LiveData and re-registers its observers, so later value changes come back through
 * onFieldChange as new bits. The error include has its own binding; invalidation, pending checks,
 * lifecycle owner and execution are passed on to it, and it runs after the outer views are set.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.CartViewModel;
import com.welriza.viya.teetime.viewmodel.MembershipViewModel;
import com.wasl.viya.app.R;

/**
 * Shows or hides the list, shimmer, error area, title and progress bar from LiveData values. List,
 * shimmer and error come from a MembershipViewModel, or from a CartViewModel when the membership
 * model is null. Dirty bits: 0x1 is the error include, 0x2 to 0x100 are one bit per observed
 * LiveData, 0x200 is the membership model, 0x400 the cart model and 0x800 a full rebind. Bits
 * 0x1000 to 0x20000 are only set inside executeBindings().
 */
public class BookingOptionsBinding extends ShimmerListBinding5 {

    /**
     * Describes the single include: the error layout nested inside slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Ids of views that no expression sets but that are handed to the superclass as fields. They
     * take slots 8 to 12.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 13 is the size of the bindings array, shared with mapBindings in the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // Parent slot 6 (the RelativeLayout) holds the include named error_layout. Its binding
        // lands in slot 7 and is inflated from R.layout.error_layout.
        INCLUDES.setIncludes(6, new String[] {"error_layout"}, new int[] {7}, new int[] {R.layout.error_layout});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.nonMemberButtonLayout, 8);
        VIEW_ID_MAP.put(R.id.bookGolfLayout, 9);
        VIEW_ID_MAP.put(R.id.bookTournamentLayout, 10);
        VIEW_ID_MAP.put(R.id.tournament_img, 11);
        VIEW_ID_MAP.put(R.id.tournament_txt, 12);
    }

    /**
     * Read and written only inside synchronized(this). The bit meanings are listed on the class.
     */
    private long mDirtyFlags;

    /**
     * Slot 5. Its tag is cleared, but no expression sets it.
     */
    private final LinearLayout containerLayout;

    private final ConstraintLayout rootLayout9;

    public BookingOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
    }

    private BookingOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 matches local field ids 0 to 8, which onFieldChange handles.
        super(bindingComponent, root, 9, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10],
                (RelativeLayout) bindings[6], (EmptyStateBinding) bindings[7], (RecyclerView) bindings[3],
                (RPTextView) bindings[2], (LinearLayout) bindings[8], (ProgressBar) bindings[1],
                (ShimmerFrameLayout) bindings[4], (ImageView) bindings[11], (RPTextView) bindings[12]);
        // Every bit, including the choice bits, stays set until invalidateAll() below overwrites
        // the value.
        mDirtyFlags = -1L;
        // toolbarLayout is slot 6, the RelativeLayout that wraps the error include. Its visibility
        // follows the error LiveData.
        toolbarLayout.setTag(null);
        // Registers the include as a child, so rebinds and lifecycle handling reach it through
        // this binding.
        setContainedBinding(emptyInclude);
        itemList.setTag(null);
        titleText.setTag(null);
        rootLayout9 = (ConstraintLayout) bindings[0];
        rootLayout9.setTag(null);
        containerLayout = (LinearLayout) bindings[5];
        containerLayout.setTag(null);
        loadingBar.setTag(null);
        shimmerLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones flags with 0x800. Every mask in executeBindings() includes 0x800, so the
        // first pass sets every bound view.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, the full-rebind bit.
                mDirtyFlags = 2048;
        }
        // The include holds its own flags, so it must be invalidated separately to redraw as well.
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include counts as pending here, even when this binding's own bits
        // are clear.
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to dirty bit 1<<n. For example, id 4 (registered with the membership
        // shimmer LiveData) sets 0x10. The ids match the slots passed to
        // updateLiveDataRegistration in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeTournamentVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeGolfCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeBookingVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeBookGolfCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeTournamentCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeNonMemberCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeNonMemberVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeGolfVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding ErrorLayout, int fieldId) {
        // Field id 0 means the whole observed object changed, which is the only case that marks
        // the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTournamentVisible(androidx.lifecycle.MutableLiveData<Integer> TournamentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 holds cartModel.retryCount, which drives the title text visibility.
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGolfCount(androidx.lifecycle.MutableLiveData<Integer> GolfCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGolfVisible(androidx.lifecycle.MutableLiveData<Integer> GolfVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 8 holds cartModel.itemCount, the list visibility used when no
                    // membership model is set.
                    mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookGolfCount(androidx.lifecycle.MutableLiveData<Integer> BookGolfCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTournamentCount(androidx.lifecycle.MutableLiveData<Integer> TournamentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNonMemberCount(androidx.lifecycle.MutableLiveData<Integer> NonMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNonMemberVisible(androidx.lifecycle.MutableLiveData<Integer> NonMemberVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookingVisible(androidx.lifecycle.MutableLiveData<Integer> BookingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so LiveData inside it is observed over the same
        // lifecycle.
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the two models can be supplied only through
        // setCategoryModel and setFilterModel.
        return false;
    }

    @Override
    public void setCategoryModel(MembershipViewModel CategoryModel) {
        // Bit 0x200 is inside the list, shimmer and error masks (0xF04, 0xE90, 0xE60) but not the
        // title/progress mask 0xC0A. Changing the membership model therefore re-picks only those
        // three views.
        this.categoryModel = CategoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x200;
        }
        // Notifies listeners on this binding that property 40 changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setFilterModel(CartViewModel FilterModel) {
        // Bit 0x400 is inside every mask in executeBindings(), so a new cart model recomputes all
        // five views.
        this.filterModel = FilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MembershipViewModel memberFilter = categoryModel;
        CartViewModel cartModel = filterModel;
        // Without a membership model the list, shimmer and error visibility come from the cart model
        boolean memberFilterIsNull;
        // 0xFF4 is the union of the three selector masks below. When none of them matches, no
        // model choice is needed.
        if ((dirtyFlags & 0xFF4L) != 0) {
            memberFilterIsNull = memberFilter == null;
            // The list depends on 0x800, 0x400, 0x200, the membership list LiveData (0x4) and the
            // cart item LiveData (0x100). Example: with no membership model and bit 0x100 set,
            // 0x2000 is chosen and the list later reads cartModel.itemCount.
            if ((dirtyFlags & 0xF04L) != 0) {
                if (memberFilterIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The shimmer mask covers the membership shimmer LiveData (0x10) and cartCount (0x80).
            // 0x8000 selects the cart source and 0x4000 the membership source.
            if ((dirtyFlags & 0xE90L) != 0) {
                if (memberFilterIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The error area mask covers the membership error LiveData (0x20) and pageCount
            // (0x40). 0x20000 selects the cart source and 0x10000 the membership source.
            if ((dirtyFlags & 0xE60L) != 0) {
                if (memberFilterIsNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            // Only reached when all three selector masks are zero, so the value is never used to
            // choose a source.
            memberFilterIsNull = false;
        }
        int titleTextVisibility;
        int loadingBarVisibility;
        // 0xC0A holds 0x800, 0x400 and the two LiveData bits 0x2 and 0x8. The title and progress
        // bar depend only on the cart model, never on the membership model.
        if ((dirtyFlags & 0xC0AL) != 0) {
            if ((dirtyFlags & 0xC02L) != 0) {
                LiveData cartTitleVisibility;
                if (cartModel != null) {
                    cartTitleVisibility = cartModel.retryCount;
                } else {
                    cartTitleVisibility = null;
                }
                // Moves the slot 1 observer to the current LiveData, or drops it when the value is
                // null. Later changes then arrive as local field 1.
                updateLiveDataRegistration(1, cartTitleVisibility);
                // safeUnbox turns a null model or null value into 0, which is View.VISIBLE. With
                // no cart model set, the title is shown.
                titleTextVisibility = ViewDataBinding.safeUnbox(cartTitleVisibility != null ? (Integer) cartTitleVisibility.getValue() : null);
            } else {
                titleTextVisibility = 0;
            }
            if ((dirtyFlags & 0xC08L) != 0) {
                LiveData cartProgressVisibility;
                if (cartModel != null) {
                    cartProgressVisibility = cartModel.errorCount;
                } else {
                    cartProgressVisibility = null;
                }
                // Slot 3 observes cartModel.errorCount, and its changes set bit 0x8.
                updateLiveDataRegistration(3, cartProgressVisibility);
                loadingBarVisibility = ViewDataBinding.safeUnbox(cartProgressVisibility != null ? (Integer) cartProgressVisibility.getValue() : null);
            } else {
                loadingBarVisibility = 0;
            }
        } else {
            titleTextVisibility = 0;
            loadingBarVisibility = 0;
        }
        Integer memberFilterListVisibility = null;
        // 0x1000 is only set by the selector above, when a membership model exists.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData listVisibility;
            if (memberFilter != null) {
                listVisibility = memberFilter.listVisibility;
            } else {
                listVisibility = null;
            }
            updateLiveDataRegistration(2, listVisibility);
            if (listVisibility != null) {
                // Kept as a boxed Integer, possibly null, until the final pick unboxes it.
                memberFilterListVisibility = (Integer) listVisibility.getValue();
            }
        }
        Integer memberFilterShimmerVisibility = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData shimmerVisibility;
            if (memberFilter != null) {
                shimmerVisibility = memberFilter.shimmerVisibility;
            } else {
                shimmerVisibility = null;
            }
            updateLiveDataRegistration(4, shimmerVisibility);
            if (shimmerVisibility != null) {
                memberFilterShimmerVisibility = (Integer) shimmerVisibility.getValue();
            }
        }
        Integer memberFilterErrorVisibility = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData errorVisibility;
            if (memberFilter != null) {
                errorVisibility = memberFilter.errorVisibility;
            } else {
                errorVisibility = null;
            }
            updateLiveDataRegistration(5, errorVisibility);
            if (errorVisibility != null) {
                memberFilterErrorVisibility = (Integer) errorVisibility.getValue();
            }
        }
        Integer cartModelErrorVisibility = null;
        Integer cartModelShimmerVisibility = null;
        Integer cartModelListVisibility = null;
        // 0x2A000 is the union of the three cart choice bits, so the cart model is read only when
        // at least one view chose it.
        if ((dirtyFlags & 0x2A000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                LiveData errorVisibility;
                if (cartModel != null) {
                    // The cart side of the error area visibility comes from pageCount, observed in
                    // slot 6 (bit 0x40).
                    errorVisibility = cartModel.pageCount;
                } else {
                    errorVisibility = null;
                }
                updateLiveDataRegistration(6, errorVisibility);
                if (errorVisibility != null) {
                    cartModelErrorVisibility = (Integer) errorVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                LiveData shimmerVisibility;
                if (cartModel != null) {
                    // The cart side of the shimmer visibility comes from cartCount, observed in
                    // slot 7 (bit 0x80).
                    shimmerVisibility = cartModel.cartCount;
                } else {
                    shimmerVisibility = null;
                }
                updateLiveDataRegistration(7, shimmerVisibility);
                if (shimmerVisibility != null) {
                    cartModelShimmerVisibility = (Integer) shimmerVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                LiveData listVisibility;
                if (cartModel != null) {
                    listVisibility = cartModel.itemCount;
                } else {
                    listVisibility = null;
                }
                updateLiveDataRegistration(8, listVisibility);
                if (listVisibility != null) {
                    cartModelListVisibility = (Integer) listVisibility.getValue();
                }
            }
        }
        // Uses the same null test as the selector, so the value read above is the one used. An
        // unread or null value unboxes to 0.
        long itemListFlags = dirtyFlags & 0xF04L;
        int itemListVisibility = itemListFlags != 0
                ? ViewDataBinding.safeUnbox(memberFilterIsNull ? cartModelListVisibility : memberFilterListVisibility) : 0;
        long shimmerLayoutFlags = dirtyFlags & 0xE90L;
        int shimmerLayoutVisibility = shimmerLayoutFlags != 0
                ? ViewDataBinding.safeUnbox(memberFilterIsNull ? cartModelShimmerVisibility : memberFilterShimmerVisibility) : 0;
        long toolbarLayoutFlags = dirtyFlags & 0xE60L;
        int toolbarLayoutVisibility = toolbarLayoutFlags != 0
                ? ViewDataBinding.safeUnbox(memberFilterIsNull ? cartModelErrorVisibility : memberFilterErrorVisibility) : 0;
        // Each view is touched only when its own mask matched. Views whose inputs did not change
        // keep their current visibility.
        if (toolbarLayoutFlags != 0) {
            this.toolbarLayout.setVisibility(toolbarLayoutVisibility);
        }
        if (itemListFlags != 0) {
            this.itemList.setVisibility(itemListVisibility);
        }
        if ((dirtyFlags & 0xC02L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xC08L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if (shimmerLayoutFlags != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
        // Runs the include's pending bindings right after the outer views, in the same pass.
        executeBindingsOn(this.emptyInclude);
    }
}
