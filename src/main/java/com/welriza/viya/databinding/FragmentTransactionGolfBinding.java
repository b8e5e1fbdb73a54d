/*
 * Connects the golf transaction list screen to a TransactionListViewModel. The screen has a search
 * header, a list, a shimmer placeholder, a refresh container and one included error layout. The
 * constructor builds five click wrappers. executeBindings attaches them on a full rebind, and they
 * send clicks through onItemClick to view-model actions, which read the current view model at
 * click time. Seven LiveData counts are watched under local ids 1 to 7, and the include is watched
 * under id 0. Each id owns one dirty bit, from 0x2 to 0x80 for the counts, alongside 0x100 for the
 * view model and 0x200 for a full rebind. executeBindings re-reads only the counts whose bits, or
 * the shared 0x300 bits, are set. It applies each count as the visibility of its own views, then
 * rebinds the include.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.addplayers.model.TransactionListViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

public class FragmentTransactionGolfBinding extends SearchRefreshBinding implements OnClickListener.Listener {

    /**
     * Holds a single include: error_layout is inflated inside slot 11, and its EmptyStateBinding
     * sits at index 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 matches the array size given to mapBindings, so indexes run from 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                11,
                new String[]{"error_layout"},
                new int[]{12},
                new int[]{R.layout.error_layout});
        // Views found only by id take indexes 13 to 16. The private constructor casts each one,
        // for example progress_circular at 16 to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSearch, 13);
        sViewsWithIds.put(R.id.etSearch, 14);
        sViewsWithIds.put(R.id.tvHeader, 15);
        sViewsWithIds.put(R.id.progress_circular, 16);
    }

    /**
     * Slots 0, 10 and 3 are kept here because the superclass constructor does not take them.
     */
    private final ConstraintLayout rootLayout;
    private final LinearLayout footerLayout;
    private final ImageView closeImage;
    /**
     * The five click wrappers are built once and stay fixed for the binding's life, so they only
     * need attaching, not rebuilding.
     */
    private final View.OnClickListener onCancelClickListener;
    private final View.OnClickListener onPastClickListener;
    private final View.OnClickListener onFilterClickListener;
    private final View.OnClickListener onCloseClickListener;
    private final View.OnClickListener onUpcomingClickListener;

    // One bit per observed include or LiveData, 0x100 for the view model, 0x200 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 17-entry array that the private constructor reads by index.
     */
    public FragmentTransactionGolfBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionGolfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids: 0 for the include and 1 to 7 for the counts, as
        // handled in onFieldChange. A cast that does not match the view at its index throws
        // ClassCastException.
        super(bindingComponent, root, 8
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[11]
                , (EmptyStateBinding) bindings[12]
                , (RPEditText) bindings[14]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[16]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[9]
                , (SwipeRefreshLayout) bindings[7]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[15]
        );
        // Clears the tag the layout used to mark the view for mapBindings.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorContainer.setTag(null);
        // Links the error include so that its rebinding runs from this binding's executeBindings.
        setContainedBinding(this.emptyState);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[10];
        this.footerLayout.setTag(null);
        this.closeImage = (ImageView) bindings[3];
        this.closeImage.setTag(null);
        this.pullProgress.setTag(null);
        this.itemsList.setTag(null);
        this.shimmerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.swipeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // The number given to each wrapper is the source id that onItemClick switches on. Cancel
        // is 4, past is 2, filter is 5, close is 3 and upcoming is 1.
        onCancelClickListener = new OnClickListener(this, 4);
        onPastClickListener = new OnClickListener(this, 2);
        onFilterClickListener = new OnClickListener(this, 5);
        onCloseClickListener = new OnClickListener(this, 3);
        onUpcomingClickListener = new OnClickListener(this, 1);
        // Runs after the wrappers exist, because the full-rebind pass it triggers attaches them to
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-rebind bit. Every mask in executeBindings includes it, so all
            // seven counts are re-read and all listeners are attached.
            mDirtyFlags = 512;
        }
        // The include is invalidated too, so its views rebind along with this layout.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, from a count change, a new view model or a full rebind. After that,
            // only the include's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return emptyState.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's LiveData observers follow the same lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 70 is the view model property, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is rejected.
        if (variableId == 70) {
            setViewModel((TransactionListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TransactionListViewModel viewModel) {
        // Stored before bit 0x100 is set, so the next pass reads the new view model's LiveData and
        // moves the registrations onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    // Dispatches a click to the view model by the listener's source id
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Source ids 1 to 5 call showUpcomingBookings, showPastBookings, onCloseIconClick,
        // onCancelClick and onFilterClick. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                TransactionListViewModel viewModel = this.viewModel;
                // A click that arrives before a view model is set is ignored rather than throwing.
                if (viewModel != null) {
                    viewModel.showUpcomingBookings();
                }
                break;
            }
            case 2: {
                TransactionListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPastBookings();
                }
                break;
            }
            case 3: {
                TransactionListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseIconClick();
                }
                break;
            }
            case 4: {
                TransactionListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 5: {
                TransactionListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFilterClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to its handler. Each handler sets one bit, from 0x1 for id 0 up to
        // 0x80 for id 7. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeCancelledCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangePastCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeUpcomingCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeTotalCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeFilterCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangePendingCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeCompletedCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(EmptyStateBinding EmptyState, int fieldId) {
        // Only fieldId 0, a change to the whole object, is recorded. Bit 0x1 is outside 0x3fe, so
        // it only marks bindings as pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelledCount(androidx.lifecycle.MutableLiveData<Integer> CancelledCount, int fieldId) {
        // Bit 0x2 is tested by the 0x302 mask, so a new cancelled count updates closeImage.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePastCount(androidx.lifecycle.MutableLiveData<Integer> PastCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpcomingCount(androidx.lifecycle.MutableLiveData<Integer> UpcomingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds the 0x310 mask, which controls shimmerLayout.
     */
    private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<Integer> TotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterCount(androidx.lifecycle.MutableLiveData<Integer> FilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePendingCount(androidx.lifecycle.MutableLiveData<Integer> PendingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 feeds the 0x380 mask, which controls swipeText.
     */
    private boolean onChangeCompletedCount(androidx.lifecycle.MutableLiveData<Integer> CompletedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int upcomingCountVGONE = 0;
        int filterCountVGONE = 0;
        int pastCountVGONE = 0;
        int cancelledCountVGONE = 0;
        int completedCountVGONE = 0;
        int totalCountVGONE = 0;
        int pendingCountVGONE = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass set new bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionListViewModel viewModel = this.viewModel;
        // 0x3fe covers bits 0x2 to 0x200, meaning any count, the view model or a full rebind. Only
        // include bit 0x1 skips every count read.
        if ((dirtyFlags & 0x3feL) != 0) {
            // Each block tests its own bit plus 0x300. 0x302 is the cancelled count, the view
            // model or a full rebind, so one count changing re-reads only that count.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> CancelledCount = null;
                if (viewModel != null) {
                    CancelledCount = viewModel.cancelledCount;
                }
                // Moves the id 1 observer onto the current view model's LiveData. Null removes it
                // when there is no view model.
                updateLiveDataRegistration(1, CancelledCount);
                // Stays 0 when there is no view model or no LiveData, and safeUnbox also turns a
                // LiveData with no value into 0.
                Integer cancelledCount = 0;
                if (CancelledCount != null) {
                    cancelledCount = CancelledCount.getValue();
                }

                cancelledCountVGONE = ViewDataBinding.safeUnbox(cancelledCount);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Integer> PastCount = null;
                if (viewModel != null) {
                    PastCount = viewModel.pastCount;
                }
                updateLiveDataRegistration(2, PastCount);
                Integer pastCount = 0;
                if (PastCount != null) {
                    pastCount = PastCount.getValue();
                }

                pastCountVGONE = ViewDataBinding.safeUnbox(pastCount);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Integer> UpcomingCount = null;
                if (viewModel != null) {
                    UpcomingCount = viewModel.upcomingCount;
                }
                updateLiveDataRegistration(3, UpcomingCount);
                Integer upcomingCount = 0;
                if (UpcomingCount != null) {
                    upcomingCount = UpcomingCount.getValue();
                }

                upcomingCountVGONE = ViewDataBinding.safeUnbox(upcomingCount);
            }
            // 0x310 re-reads totalCount when its own bit 0x10 or a shared 0x300 bit is set.
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Integer> TotalCount = null;
                if (viewModel != null) {
                    TotalCount = viewModel.totalCount;
                }
                updateLiveDataRegistration(4, TotalCount);
                Integer totalCount = 0;
                if (TotalCount != null) {
                    totalCount = TotalCount.getValue();
                }

                totalCountVGONE = ViewDataBinding.safeUnbox(totalCount);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Integer> FilterCount = null;
                if (viewModel != null) {
                    FilterCount = viewModel.filterCount;
                }
                updateLiveDataRegistration(5, FilterCount);
                Integer filterCount = 0;
                if (FilterCount != null) {
                    filterCount = FilterCount.getValue();
                }

                filterCountVGONE = ViewDataBinding.safeUnbox(filterCount);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Integer> PendingCount = null;
                if (viewModel != null) {
                    PendingCount = viewModel.pendingCount;
                }
                updateLiveDataRegistration(6, PendingCount);
                Integer pendingCount = 0;
                if (PendingCount != null) {
                    pendingCount = PendingCount.getValue();
                }

                pendingCountVGONE = ViewDataBinding.safeUnbox(pendingCount);
            }
            // 0x380 re-reads completedCount when its own bit 0x80 or a shared 0x300 bit is set.
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Integer> CompletedCount = null;
                if (viewModel != null) {
                    CompletedCount = viewModel.completedCount;
                }
                updateLiveDataRegistration(7, CompletedCount);
                Integer completedCount = 0;
                if (CompletedCount != null) {
                    completedCount = CompletedCount.getValue();
                }

                completedCountVGONE = ViewDataBinding.safeUnbox(completedCount);
            }
        }

        // Listeners are attached only on a full rebind. onItemClick reads this.viewModel at click
        // time, so a new view model needs no reattach.
        if ((dirtyFlags & 0x200L) != 0) {
            this.titleText.setOnClickListener(this.onPastClickListener);
            this.subtitleText.setOnClickListener(this.onUpcomingClickListener);
            this.iconImage.setOnClickListener(this.onFilterClickListener);
            this.closeImage.setOnClickListener(this.onCloseClickListener);
            this.swipeText.setOnClickListener(this.onCancelClickListener);
        }
        // Each count is passed straight to setVisibility on its views. 0 shows them and 8,
        // View.GONE, hides them; for example, an upcoming count of 8 hides errorContainer.
        if ((dirtyFlags & 0x308L) != 0) {
            this.errorContainer.setVisibility(upcomingCountVGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.iconImage.setVisibility(filterCountVGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.closeImage.setVisibility(cancelledCountVGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.pullProgress.setVisibility(pastCountVGONE);
        }
        // pendingCount controls two views at once: the list and its refresh container.
        if ((dirtyFlags & 0x340L) != 0) {
            this.itemsList.setVisibility(pendingCountVGONE);
            this.refreshLayout.setVisibility(pendingCountVGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.shimmerLayout.setVisibility(totalCountVGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.swipeText.setVisibility(completedCountVGONE);
        }
        // The included error layout is rebound after this layout's own views.
        executeBindingsOn(emptyState);
    }
}
