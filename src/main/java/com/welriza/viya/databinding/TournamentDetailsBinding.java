/*
 * Binds a tournament detail layout to a TournamentItem and a BookingViewModel2, with an included
 * toolbar binding in slot 18. Setting either variable, or a change in one of three observed
 * LiveData, marks a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears
 * the bits, copies item fields into locals and passes several of them through view model helpers.
 * It then writes text and visibility only to the views whose masks match. Three click callbacks
 * lead back through onItemClick to view model actions that use values read from the current item.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.model3.TournamentListResponse.TournamentItem;
import com.welriza.viya.tournament.viewmodel.BookingViewModel2;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

/**
 * Bits of mDirtyFlags are 1 for the status text LiveData, 2 for sign-up visibility, 4 for the
 * header include, 8 for booking visibility, 16 for a new detailState, 32 for a new detailViewModel
 * and 64 for a full refresh from invalidateAll.
 */
public class TournamentDetailsBinding extends DetailScrollBinding2 implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIdMap;
    /**
     * The three callbacks wrap onItemClick with source ids 3, 2 and 1. They are created once in
     * the constructor and attached only on a full refresh.
     */
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback2;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback1;
    private long mDirtyFlags;

    static {
        // There are 29 slots. Slot 1 holds one include of toolbar_layout, bound into slot 18, and
        // the ids in viewsIdMap fill slots 19 to 28 with the label views and the scroll view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        includedLayouts.setIncludes(1, new String[]{"toolbar_layout"},
                new int[]{18}, new int[]{R.layout.toolbar_layout});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.scrollView, 19);
        viewsIdMap.put(R.id.tvLblTournamentName, 20);
        viewsIdMap.put(R.id.tvLblTournamentVenue, 21);
        viewsIdMap.put(R.id.tvLblTournamentEligibility, 22);
        viewsIdMap.put(R.id.tvLblTournamentDate, 23);
        viewsIdMap.put(R.id.tvLblTournamentTime, 24);
        viewsIdMap.put(R.id.tvLblTournamentFee, 25);
        viewsIdMap.put(R.id.tvLblTournamentSupport, 26);
        viewsIdMap.put(R.id.tvLblTournamentFormat, 27);
        viewsIdMap.put(R.id.tvLblTournamentTees, 28);
    }

    public TournamentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewsIdMap));
    }

    private TournamentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of locally observed objects, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4,
                (FrameLayout) bindings[15],
                (ProgressBar) bindings[16],
                (ScrollView) bindings[19],
                (RPTextView) bindings[17],
                (SettingsBinding2) bindings[18],
                (ConstraintLayout) bindings[1],
                (RPTextView) bindings[13],
                (RPTextView) bindings[12],
                (RPTextView) bindings[23],
                (RPTextView) bindings[22],
                (RPTextView) bindings[25],
                (RPTextView) bindings[27],
                (RPTextView) bindings[20],
                (RPTextView) bindings[8],
                (RPTextView) bindings[26],
                (RPTextView) bindings[28],
                (RPTextView) bindings[24],
                (RPTextView) bindings[21],
                (RPTextView) bindings[5],
                (RPTextView) bindings[4],
                (RPTextView) bindings[7],
                (RPTextView) bindings[11],
                (RPTextView) bindings[2],
                (RPTextView) bindings[9],
                (RPTextView) bindings[10],
                (RPTextView) bindings[14],
                (RPTextView) bindings[6],
                (RPTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the root, the content layout and every view that executeBindings
        // writes to.
        this.overlayLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.headerInclude);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.websiteText.setTag(null);
        this.hoursText.setTag(null);
        this.descriptionText.setTag(null);
        this.categoryText.setTag(null);
        this.tagText.setTag(null);
        this.detailText.setTag(null);
        this.sellerText.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll, so the first pass, driven by bit 64, has
        // listeners to attach.
        this.callback3 = new OnClickListener(this, 3);
        this.callback2 = new OnClickListener(this, 2);
        this.callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 64. Every mask in executeBindings includes 64, so the
            // next pass re-reads all LiveData and item fields and attaches the click listeners
            // again.
            this.mDirtyFlags = 64;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when any own bit is set; otherwise the result comes from the
            // header include.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headerInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a registration id into its bit. LiveData changes arrive with fieldId 0,
        // which each handler requires.
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSignUpVisibility((MutableLiveData) object, fieldId);
            case 2:
                // Bit 4 is in no executeBindings mask. The header's own bindings still run
                // through executeBindingsOn.
                return onChangeToolbarBinding((SettingsBinding2) object, fieldId);
            case 3:
                return onChangeBookingVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStatusText(MutableLiveData<String> statusText, int fieldId) {
        // Bit 1 is tested only by the 97 mask, so a status change rewrites titleText's text alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSignUpVisibility(MutableLiveData<Integer> signUpVisibility, int fieldId) {
        // Bit 2 is tested only by the 98 mask, which updates loadingBar's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeToolbarBinding(SettingsBinding2 toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeBookingVisibility(MutableLiveData<Integer> bookingVisibility, int fieldId) {
        // Bit 8 is tested only by the 104 mask, which updates overlayLayout's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header include the same lifecycle owner, so its LiveData follow the same
        // lifecycle.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetailState(TournamentItem detailState) {
        this.detailState = detailState;
        synchronized (this) {
            // Bit 16 is in the 112 and 80 masks. A new item refreshes every item-derived text and
            // visibility but leaves the LiveData-backed views alone.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(BookingViewModel2 detailViewModel) {
        this.detailViewModel = detailViewModel;
        synchronized (this) {
            // Bit 32 is in the 112, 97, 98 and 104 masks but not 80. A new view model re-registers
            // all three LiveData and recomputes the helper-derived values, while the plain item
            // texts guarded by 80 keep their values.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 comes from priceText, 2 from subtitleText and 3 from titleText, as wired in
        // executeBindings. A click does nothing unless both the view model and the item are set.
        if (sourceId == 1) {
            BookingViewModel2 detailViewModel = this.detailViewModel;
            TournamentItem detailState = this.detailState;
            if (detailViewModel != null && detailState != null) {
                // Passes the item's drawsheet to onEntryFormSubmitted, the handler that source 2
                // calls with the entry form.
                detailViewModel.onEntryFormSubmitted(detailState.getDrawsheet());
            }
        } else if (sourceId == 2) {
            BookingViewModel2 detailViewModel = this.detailViewModel;
            TournamentItem detailState = this.detailState;
            if (detailViewModel != null && detailState != null) {
                detailViewModel.onEntryFormSubmitted(detailState.getEntryForm());
            }
        } else if (sourceId == 3) {
            BookingViewModel2 detailViewModel = this.detailViewModel;
            TournamentItem detailState = this.detailState;
            if (detailViewModel != null && detailState != null) {
                detailViewModel.onActionClicked(detailState.getBookingStatus());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TournamentItem detailState = this.detailState;
        BookingViewModel2 detailViewModel = this.detailViewModel;
        String partners = null;
        Integer supportBy = null;
        String bookingStatus = null;
        String startDate = null;
        String tournamentStatus = null;
        String supportByText = null;
        String accessLevel = null;
        String courseName = null;
        String tournamentName = null;
        String startTime = null;
        String tees = null;
        String format = null;
        String statusText = null;
        String tournamentStatusText = null;
        String bookingStatusText = null;
        String summaryText = null;
        int supportByValue = 0;
        int actionVisibility = 0;
        int supportByVisibility = 0;
        int visibilityLoader = 0;
        int visibilityOverlay = 0;
        // 112 is 64|32|16, so this block runs when the item, the view model or everything changed.
        // With only bit 32 set, these reads run, but the 80-guarded texts stay null and are not
        // written.
        long detailDirty = 112 & j;
        if (detailDirty != 0) {
            if (detailState != null) {
                partners = detailState.getTournamentStatus();
                supportBy = detailState.getPartners();
                bookingStatus = detailState.getStartDate();
                startDate = detailState.getBookingStatus();
                tournamentStatus = detailState.getSupportBy();
            }
            // safeUnbox turns a null count into 0, so toVisibility receives 0 when the item or its
            // value is missing.
            supportByValue = ViewDataBinding.safeUnbox(supportBy);
            // 80 is 64|16, so the plain texts are copied only for a new item or a full refresh.
            // For example, a value of 4 becomes the text "4" for descriptionText.
            if ((80 & j) != 0 && supportBy != null) {
                supportByText = supportBy.toString();
            }
            if ((80 & j) != 0 && detailState != null) {
                accessLevel = detailState.getTournamentAccessLevel();
                courseName = detailState.getCourseName();
                tournamentName = detailState.getTournamentName();
                startTime = detailState.getStartTime();
                tees = detailState.getTees();
                format = detailState.getFormat();
            }
        }
        // 123 is the union of every bit except the header's 4.
        if ((123 & j) != 0) {
            if ((97 & j) != 0) {
                // 97 is 64|32|1. Registering under id 0 routes later changes to onChangeStatusText.
                LiveData<String> statusLiveData = detailViewModel != null ? detailViewModel.getStatusText() : null;
                updateLiveDataRegistration(0, statusLiveData);
                if (statusLiveData != null) {
                    statusText = (String) statusLiveData.getValue();
                }
            }
            // The helper-derived values need a dirty item block and a view model. With no view
            // model, the texts stay null and both visibilities stay 0, and the detailDirty writes
            // below still apply those values.
            if (detailDirty != 0 && detailViewModel != null) {
                tournamentStatusText = detailViewModel.valueOrDash(tournamentStatus);
                bookingStatusText = detailViewModel.formatDate(bookingStatus);
                actionVisibility = detailViewModel.computeButtonVisibility(startDate, partners);
                summaryText = detailViewModel.resolveDisplayName(detailState);
                supportByVisibility = detailViewModel.toVisibility(supportByValue);
            }
            if ((98 & j) != 0) {
                LiveData<Integer> signUpVisibility = detailViewModel != null ? detailViewModel.getSignUpVisibility() : null;
                updateLiveDataRegistration(1, signUpVisibility);
                // Registering under id 1 routes later changes to onChangeSignUpVisibility. A null
                // LiveData or value gives 0.
                visibilityLoader = safeUnbox(signUpVisibility != null ? (Integer) signUpVisibility.getValue() : null);
            }
            if ((104 & j) != 0) {
                LiveData<Integer> bookingVisibility = detailViewModel != null ? detailViewModel.getBookingVisibility() : null;
                updateLiveDataRegistration(3, bookingVisibility);
                // Registering under id 3 routes later changes to onChangeBookingVisibility. A null
                // LiveData or value gives 0.
                visibilityOverlay = safeUnbox(bookingVisibility != null ? (Integer) bookingVisibility.getValue() : null);
            }
        }
        if ((104 & j) != 0) {
            this.overlayLayout.setVisibility(visibilityOverlay);
        }
        if ((98 & j) != 0) {
            this.loadingBar.setVisibility(visibilityLoader);
        }
        // Only bit 64 attaches listeners, so they are set once per full refresh and no later pass
        // removes them.
        if ((64 & j) != 0) {
            this.titleText.setOnClickListener(this.callback3);
            this.subtitleText.setOnClickListener(this.callback2);
            this.priceText.setOnClickListener(this.callback1);
        }
        if ((97 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statusText);
        }
        if (detailDirty != 0) {
            // titleText takes its click listener, its text and its visibility from three different
            // masks: 64, 97 and 112.
            this.titleText.setVisibility(actionVisibility);
            this.ratingText.setVisibility(supportByVisibility);
            TextViewBindingAdapter.setText(this.addressText, tournamentStatusText);
            TextViewBindingAdapter.setText(this.emailText, summaryText);
            // descriptionText shares supportByVisibility with ratingText, while its text comes
            // from the 80-guarded block.
            this.descriptionText.setVisibility(supportByVisibility);
            TextViewBindingAdapter.setText(this.categoryText, bookingStatusText);
        }
        if ((80 & j) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, accessLevel);
            TextViewBindingAdapter.setText(this.websiteText, format);
            TextViewBindingAdapter.setText(this.hoursText, tournamentName);
            TextViewBindingAdapter.setText(this.descriptionText, supportByText);
            TextViewBindingAdapter.setText(this.tagText, tees);
            TextViewBindingAdapter.setText(this.detailText, startTime);
            TextViewBindingAdapter.setText(this.sellerText, courseName);
        }
        // Runs the header's pending bindings after this binding's own writes.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing. This class stores its variables through
        // setDetailState and setDetailViewModel.
        return true;
    }
}
