/*
 * Binds a tournament detail screen's views to a BookingDetailsViewModel through Android data
 * binding. The constructor maps the inflated view tree into an indexed array, passes most of the
 * views to the DetailsBinding2 superclass and schedules a full bind. Each observed LiveData owns
 * one bit of dirtyFlags: a change sets that bit, and executeBindings takes and clears the mask,
 * then re-reads and applies only the values whose bits are set. Seventeen text views also write
 * edits back into their MutableLiveData through inverse listeners, and three click listeners reach
 * view-model actions through onItemClick. Until setViewModel supplies a model, every text binds
 * null and every visibility binds 0.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.details.viewmodel.BookingDetailsViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.generated.callback.OnClickListener;
import com.wasl.viya.app.R;

/**
 * Implements the generated click callback so that one onItemClick can serve all three click
 * listeners built in the constructor; the integer each listener was created with picks the action.
 */
public class TournamentDetailBinding extends DetailsBinding2 implements OnClickListener.Listener{

    /**
     * Tells mapBindings which array slots hold included layouts, so it can create their child
     * bindings while it walks the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression, so
     * mapBindings can still place them in the bindings array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 51 is the size of the bindings array, slots 0 to 50: tagged bound views fill 0 to 30,
        // the two included bindings take 31 and 32, and the id-only views take 33 to 50.
        INCLUDES = new ViewDataBinding.IncludedLayouts(51);
        // The view in slot 1 hosts the toolbar_layout include; its binding is stored in slot 31
        // and cast to SettingsBinding2 in the constructor.
        INCLUDES.setIncludes(
                1,
                new String[] { "toolbar_layout" },
                new int[] { 31 },
                new int[] { R.layout.toolbar_layout });
        // Slot 29, cast to RelativeLayout in the constructor, hosts the error_layout include; its
        // binding lands in slot 32 and is passed on as the SingleTextBinding3.
        INCLUDES.setIncludes(
                29,
                new String[] { "error_layout" },
                new int[] { 32 },
                new int[] { R.layout.error_layout });
        // The slot numbers given here are the ones the constructor's casts read, so renumbering an
        // entry means changing the matching cast, or a view of the wrong type ends up in the wrong
        // parameter.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scrollView, 33);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentName, 34);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentVenue, 35);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentEligibility, 36);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentDate, 37);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentTime, 38);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentFee, 39);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentSupport, 40);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentFormat, 41);
        VIEWS_WITH_IDS.put(R.id.tvLblTournamentTees, 42);
        VIEWS_WITH_IDS.put(R.id.tvLblStatus, 43);
        VIEWS_WITH_IDS.put(R.id.tvLblInstructions, 44);
        // rvPlayers in slot 45 is passed to the superclass as its RecyclerView; this class binds
        // no data to it.
        VIEWS_WITH_IDS.put(R.id.rvPlayers, 45);
        VIEWS_WITH_IDS.put(R.id.txt_Total, 46);
        VIEWS_WITH_IDS.put(R.id.con_viya_point_layout, 47);
        VIEWS_WITH_IDS.put(R.id.txt_use_viya_points, 48);
        VIEWS_WITH_IDS.put(R.id.txt_chose_payment, 49);
        VIEWS_WITH_IDS.put(R.id.tvBookDate, 50);
    }
    /**
     * Inverse side of the two-way text binding on infoText4. Each text change writes the view's
     * current text into the view model's contact LiveData. The two null checks turn an edit made
     * before setViewModel, or with no LiveData behind the getter, into a silent no-op. The watcher
     * that calls this is attached only when bit 29 is set in executeBindings.
     */
    private InverseBindingListener inverseListenerContact = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString converts the view's CharSequence into a String, so the LiveData always
            // receives a plain String and never the view's editable text object.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText4);
            // The model is copied into a local once, so the null check and the write below always
            // use the same instance even if setViewModel runs in between.
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getContact();
                // setValue dispatches at once to active observers, so with a started lifecycle
                // owner this ends in onChangeContact setting bit 0x800. The next executeBindings
                // writes the same text back to infoText4, and TextViewBindingAdapter.setText skips
                // text that already matches, so the round trip stops there.
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerVenue = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for infoText6 and the venue LiveData. The forward direction is the
            // 0x30000400 block in executeBindings.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText6);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getVenue();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerDate = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText7 into the date LiveData; its forward binding runs under 0x30010000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText7);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getDate();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerStatus = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText8 into the status LiveData; its forward binding runs under
            // 0x30000080.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText8);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getStatus();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerTotalPrice = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText9 into the totalPrice LiveData; its forward binding runs under
            // 0x30000200.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText9);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getTotalPrice();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerNote = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText10 into the note LiveData; its forward binding runs under 0x30020000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText10);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getNote();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerTitle = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText11 into the title LiveData; its forward binding runs under
            // 0x30008000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText11);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getTitle();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerCouponCode = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText12 into the couponCode LiveData. The same view's visibility is driven
            // separately by pageState, so hiding it does not change the text that flows back here.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText12);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getCouponCode();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerPaymentMethod = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText13 into the paymentMethod LiveData; its forward binding runs under
            // 0x31000000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText13);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getPaymentMethod();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerTournament = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText14 into the tournament LiveData; its forward binding runs under
            // 0x30000004.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText14);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getTournament();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerAmount = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText15 into the amount LiveData; its forward binding runs under
            // 0x30080000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText15);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getAmount();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerReference = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText16 into the reference LiveData; its forward binding runs under
            // 0x30000008.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText16);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getReference();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerLocation = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText19 into the location LiveData; its forward binding runs under
            // 0x32000000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText19);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getLocation();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerFee = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText20 into the fee LiveData; its forward binding runs under 0x38000000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText20);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getFee();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerEndTime = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText22 into the endTime LiveData; its forward binding runs under
            // 0x30400000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText22);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getEndTime();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerSummary = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText23 into the summary LiveData; its forward binding runs under
            // 0x30000001.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText23);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getSummary();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };private InverseBindingListener inverseListenerNotes = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes infoText24 into the notes LiveData, the last of the seventeen two-way texts;
            // its forward binding runs under 0x30800000.
            String text = TextViewBindingAdapter.getTextString(TournamentDetailBinding.this.infoText24);
            BookingDetailsViewModel viewModel = TournamentDetailBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getNotes();
                if ((liveData == null ? 0 : 1) != 0) liveData.setValue(text);
            }
        }
    };
    /**
     * Bits 0 to 27 match the observable slots, bit 28 marks a new view model and bit 29 a full
     * rebind, as the flag mapping near the end of the class lists. Starting at -1 marks every bit
     * dirty until the constructor's invalidateAll replaces the mask with bit 29 alone. Each read
     * and write happens under synchronized(this), so a change that arrives while executeBindings
     * takes its snapshot is not lost.
     */
    private long dirtyFlags = -1L;
    /**
     * Root view from slot 0. It is kept here because the superclass constructor does not receive
     * it, and it is only used to clear its tag.
     */
    private final ConstraintLayout rootLayout;
    /**
     * View from slot 2. Its visibility follows the getRefreshState LiveData in slot 26, bit
     * 0x4000000.
     */
    private final ConstraintLayout footerLayout;
    /**
     * Set on infoText2 during a full bind. Its id 2 makes onItemClick call onEntryFormClick.
     */
    private final View.OnClickListener actionTwoListener;
    /**
     * Set on infoText3. Its id 1 makes onItemClick call onSecondEntryFormClick.
     */
    private final View.OnClickListener actionOneListener;
    /**
     * Set on headerText. Its id 3 makes onItemClick call onCancelClick.
     */
    private final View.OnClickListener actionThreeListener;

    /**
     * mapBindings walks the inflated tree once and fills a 51-slot array. It uses INCLUDES for the
     * two includes and VIEWS_WITH_IDS for id-only views, and the private constructor then consumes
     * the array.
     */
    public TournamentDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 51, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * 28 is the number of observable slots, matching cases 0 to 27 in onFieldChange and the slot
     * numbers passed to updateLiveDataRegistration. Each cast must match both the array layout and
     * the superclass's parameter order: a wrong slot either throws ClassCastException at inflation
     * or silently hands the superclass the wrong view.
     */
    private TournamentDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 28
                , (RPTextView) bindings[28]
                , (ConstraintLayout) bindings[47]
                , (RelativeLayout) bindings[29]
                , (SingleTextBinding3) bindings[32]
                , (ConstraintLayout) bindings[18]
                , (FrameLayout) bindings[26]
                , (ProgressBar) bindings[27]
                , (RecyclerView) bindings[45]
                , (ScrollView) bindings[33]
                , (ShimmerFrameLayout) bindings[30]
                , (SettingsBinding2) bindings[31]
                , (ConstraintLayout) bindings[1]
                , (RPTextView) bindings[50]
                , (RPTextView) bindings[17]
                , (RPTextView) bindings[16]
                , (RPTextView) bindings[15]
                , (RPTextView) bindings[44]
                , (RPTextView) bindings[43]
                , (RPTextView) bindings[37]
                , (RPTextView) bindings[36]
                , (RPTextView) bindings[39]
                , (RPTextView) bindings[41]
                , (RPTextView) bindings[34]
                , (RPTextView) bindings[9]
                , (RPTextView) bindings[40]
                , (RPTextView) bindings[42]
                , (RPTextView) bindings[38]
                , (RPTextView) bindings[35]
                , (RPTextView) bindings[14]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[8]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[10]
                , (RPTextView) bindings[11]
                , (RPTextView) bindings[13]
                , (RPTextView) bindings[7]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[19]
                , (RPTextView) bindings[49]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[25]
                , (RPTextView) bindings[46]
                , (RPTextView) bindings[23]
                , (RPTextView) bindings[48]
                , (RPTextView) bindings[20]
                , (RPTextView) bindings[22]
                , (RPTextView) bindings[21]);
        // Clearing the tags removes the markers mapBindings used to find bound views, so the
        // views' tag slot no longer carries binding data.
        this.headerText.setTag(null);
        this.detailsContainer.setTag(null);
        // Marks the error_layout binding as contained in this one, so its rebind requests are
        // forwarded here rather than scheduled on their own.
        setContainedBinding(this.loadingState);
        this.footerContainer.setTag(null);
        // rootLayout and footerLayout come straight from the array because they are final fields
        // of this class, not superclass parameters.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.progressBar.setTag(null);
        this.shimmerLayout.setTag(null);
        // Same containment for the toolbar binding from slot 31.
        setContainedBinding(this.includedBlock);
        this.bottomContainer.setTag(null);
        this.infoText2.setTag(null);
        this.infoText3.setTag(null);
        this.infoText4.setTag(null);
        this.infoText5.setTag(null);
        this.infoText6.setTag(null);
        this.infoText7.setTag(null);
        this.infoText8.setTag(null);
        this.infoText9.setTag(null);
        this.infoText10.setTag(null);
        this.infoText11.setTag(null);
        this.infoText12.setTag(null);
        this.infoText13.setTag(null);
        this.infoText14.setTag(null);
        this.infoText15.setTag(null);
        this.infoText16.setTag(null);
        this.infoText17.setTag(null);
        this.infoText19.setTag(null);
        this.infoText20.setTag(null);
        this.infoText21.setTag(null);
        this.infoText22.setTag(null);
        this.infoText23.setTag(null);
        this.infoText24.setTag(null);
        // Stores this binding on the root view, so the data-binding utilities can later return it
        // for that view.
        setRootTag(view);
        // The integer passed to each listener is the case it selects in onItemClick; the numbers
        // decide which action runs, not the field names.
        this.actionTwoListener = new com.welriza.viya.generated.callback.OnClickListener(this, 2);
        this.actionOneListener = new com.welriza.viya.generated.callback.OnClickListener(this, 1);
        this.actionThreeListener = new com.welriza.viya.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, no view shows view-model data and no
        // listener or text watcher is attached.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 29 alone instead of ORing it in. That is still a full
            // rebind, because every value block in executeBindings tests its own bit together with
            // bits 28 and 29. For example, contact's mask 0x30000800 matches 0x20000000. Bit 29
            // also re-attaches the click listeners and text watchers.
            dirtyFlags = 536870912L;
        }
        // The included bindings keep their own dirty state, which this mask does not cover, so
        // they are invalidated explicitly.
        includedBlock.invalidateAll();
        loadingState.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's mask; the included bindings are asked afterwards and
        // guard their own state.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts too, so a caller waiting on this binding also
        // waits for the toolbar and error layouts.
        if (includedBlock.hasPendingBindings())
            return true;
        if (loadingState.hasPendingBindings())
            return true;
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummary((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeProgressVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeTournament((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeReference((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeCouponCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                // Slots 5 and 21 receive the included bindings rather than LiveData. Their bits,
                // 0x20 and 0x200000, are left out of the value-reading mask in executeBindings, so
                // they read no view-model values.
                return onChangeErrorLayout((SingleTextBinding3) object, fieldId);
            case 6:
                return onChangeFooterVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeStatus((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeSubTotal((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeTotalPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeVenue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeContact((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangePageState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 13:
                return onChangeStatusVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 14:
                return onChangeErrorVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 16:
                return onChangeDate((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 17:
                return onChangeNote((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 18:
                return onChangeShimmerVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 19:
                return onChangeAmount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 20:
                // Slot 20 carries the LiveData from getStartTime that executeBindings registers.
                // Its change handler is onChangeDeliveryType, which sets bit 0x100000, and that
                // bit drives the text of infoText17.
                return onChangeDeliveryType((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 21:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 22:
                return onChangeEndTime((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 23:
                return onChangeNotes((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 24:
                return onChangePaymentMethod((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 25:
                return onChangeLocation((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 26:
                return onChangeReviewVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 27:
                return onChangeFee((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the bit; any other field id returns
     * false and schedules nothing. Every onChange handler below follows the same rule.
     */
    private boolean onChangeErrorLayout(SingleTextBinding3 ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 is bit 21, the toolbar include; executeBindings reads no view-model value for
     * it.
     */
    private boolean onChangeToolbarLayout(SettingsBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 20. The next pass re-reads getStartTime under 0x30100000 and writes it one-way to
     * infoText17, which has no inverse listener.
     */
    private boolean onChangeDeliveryType(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 is bit 27, matching slot 27. executeBindings then reads getFee under
     * 0x38000000 and sets infoText20.
     */
    private boolean onChangeFee(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 selects the location block, which re-reads getLocation and sets infoText19.
     */
    private boolean onChangeLocation(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 selects the reference block, which re-reads getReference and sets infoText16.
     */
    private boolean onChangeReference(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 selects the date block, which re-reads getDate and sets infoText7.
     */
    private boolean onChangeDate(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 selects the endTime block, which re-reads getEndTime and sets infoText22.
     */
    private boolean onChangeEndTime(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0, 0x1, selects the summary block, which re-reads getSummary and sets infoText23.
     */
    private boolean onChangeSummary(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 selects the totalPrice block, which re-reads getTotalPrice and sets infoText9.
     */
    private boolean onChangeTotalPrice(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 selects the note block, which re-reads getNote and sets infoText10.
     */
    private boolean onChangeNote(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 selects the contact block, the one infoText4's inverse listener feeds.
     */
    private boolean onChangeContact(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-reads getVisibility, whose value becomes footerContainer's visibility.
     */
    private boolean onChangeFooterVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 re-reads the pageState field and applies it to the visibility of both infoText5 and
     * infoText12.
     */
    private boolean onChangePageState(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 selects the couponCode block, which re-reads getCouponCode and sets infoText12's text.
     */
    private boolean onChangeCouponCode(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 re-reads getButtonVisibility, whose value becomes progressBar's visibility.
     */
    private boolean onChangeProgressVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 re-reads getRefreshState, whose value becomes footerLayout's visibility.
     */
    private boolean onChangeReviewVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 selects the notes block, which re-reads getNotes and sets infoText24.
     */
    private boolean onChangeNotes(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 re-reads getErrorState, whose value becomes detailsContainer's visibility.
     */
    private boolean onChangeErrorVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 re-reads getStatusVisibility, whose value becomes frameContainer's visibility.
     */
    private boolean onChangeStatusVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 re-reads getLoadingState, whose value becomes shimmerLayout's visibility.
     */
    private boolean onChangeShimmerVisibility(androidx.lifecycle.MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 selects the venue block, which re-reads getVenue and sets infoText6.
     */
    private boolean onChangeVenue(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 selects the paymentMethod block, which re-reads getPaymentMethod and sets infoText13.
     */
    private boolean onChangePaymentMethod(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 selects the tournament block, which re-reads getTournament and sets infoText14.
     */
    private boolean onChangeTournament(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 selects the amount block, which re-reads getAmount and sets infoText15.
     */
    private boolean onChangeAmount(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 re-reads getTotal, whose value goes one-way to infoText21.
     */
    private boolean onChangeSubTotal(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 selects the status block, which re-reads getStatus and sets infoText8's text.
     */
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 selects the title block, which re-reads getTitle and sets infoText11.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(BookingDetailsViewModel ViewModel) {
        // Bit 28 is part of every value mask, so the next pass re-reads all 26 LiveData from the
        // new model and moves each registration slot onto it. Passing null unregisters them, and
        // the views then get null texts and 0 visibilities. notifyPropertyChanged tells anything
        // observing this binding that the variable changed, and requestRebind schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData bindings are observed only while a lifecycle owner is set. Passing the owner to
        // both includes makes them observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBlock.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Runs when a scheduled rebind is due. It snapshots the dirty mask, reads each changed
        // value into a local, then applies the locals to views. Bits set while the pass runs
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and clearing it under one lock means no change can be cleared
            // without also being in this snapshot.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once; every getter below is null-guarded, so a missing model yields
        // null texts and 0 visibilities instead of an exception.
        BookingDetailsViewModel viewModel = this.viewModel;
        String viewModelSummaryGetValue = null;
        int viewModelProgressVisibilityGetValue = 0;
        String viewModelTournamentGetValue = null;
        String viewModelReferenceGetValue = null;
        String viewModelCouponCodeGetValue = null;
        int viewModelFooterVisibilityGetValue = 0;
        String viewModelStatusGetValue = null;
        String viewModelSubTotalGetValue = null;
        String viewModelTotalPriceGetValue = null;
        String viewModelVenueGetValue = null;
        String viewModelContactGetValue = null;
        int viewModelPageStateGetValue = 0;
        int viewModelStatusVisibilityGetValue = 0;
        int viewModelErrorVisibilityGetValue = 0;
        String viewModelTitleGetValue = null;
        String viewModelDateGetValue = null;
        String viewModelNoteGetValue = null;
        int viewModelShimmerVisibilityGetValue = 0;
        String viewModelAmountGetValue = null;
        String viewModelStartTimeGetValue = null;
        String viewModelEndTimeGetValue = null;
        String viewModelNotesGetValue = null;
        String viewModelPaymentMethodGetValue = null;
        String viewModelLocationGetValue = null;
        int viewModelReviewVisibilityGetValue = 0;
        String viewModelFeeGetValue = null;

        // 0x3fdfffdf is bits 0 to 29 without bits 5 and 21, the two include bits. A change only
        // inside an include therefore skips every LiveData read.
        if ((dirtyFlags & 0x3fdfffdfL) != 0) {
            // Each block tests its own bit plus 0x30000000 (bits 28 and 29). Example: an edit to
            // contact sets only 0x800, so only the block under 0x30000800 runs; setViewModel's
            // 0x10000000 makes all 26 blocks run.
            if ((dirtyFlags & 0x30000001L) != 0) {
                LiveData<String> viewModelSummary = viewModel != null ? viewModel.getSummary() : null;
                // Registration runs even when the model is null: passing null drops the observer
                // on the old LiveData, and passing a different instance moves slot 0 onto it.
                updateLiveDataRegistration(0, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryGetValue = viewModelSummary.getValue();
                }
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                LiveData<Integer> viewModelProgressVisibility = viewModel != null ? viewModel.getButtonVisibility() : null;
                updateLiveDataRegistration(1, viewModelProgressVisibility);
                // safeUnbox maps a null Integer to 0, and 0 equals View.VISIBLE. So with no model,
                // or a LiveData that holds no value, the progress bar is shown.
                viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30000004L) != 0) {
                LiveData<String> viewModelTournament = viewModel != null ? viewModel.getTournament() : null;
                updateLiveDataRegistration(2, viewModelTournament);
                if (viewModelTournament != null) {
                    viewModelTournamentGetValue = viewModelTournament.getValue();
                }
            }
            if ((dirtyFlags & 0x30000008L) != 0) {
                LiveData<String> viewModelReference = viewModel != null ? viewModel.getReference() : null;
                updateLiveDataRegistration(3, viewModelReference);
                if (viewModelReference != null) {
                    viewModelReferenceGetValue = viewModelReference.getValue();
                }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {
                LiveData<String> viewModelCouponCode = viewModel != null ? viewModel.getCouponCode() : null;
                updateLiveDataRegistration(4, viewModelCouponCode);
                if (viewModelCouponCode != null) {
                    viewModelCouponCodeGetValue = viewModelCouponCode.getValue();
                }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {
                // Slot 6 observes getVisibility; the unboxed value is later applied to
                // footerContainer.
                LiveData<Integer> viewModelFooterVisibility = viewModel != null ? viewModel.getVisibility() : null;
                updateLiveDataRegistration(6, viewModelFooterVisibility);
                viewModelFooterVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelFooterVisibility != null ? viewModelFooterVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30000080L) != 0) {
                LiveData<String> viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                updateLiveDataRegistration(7, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {
                // Slot 8 observes getTotal; its text is bound only in the forward direction.
                LiveData<String> viewModelSubTotal = viewModel != null ? viewModel.getTotal() : null;
                updateLiveDataRegistration(8, viewModelSubTotal);
                if (viewModelSubTotal != null) {
                    viewModelSubTotalGetValue = viewModelSubTotal.getValue();
                }
            }
            if ((dirtyFlags & 0x30000200L) != 0) {
                LiveData<String> viewModelTotalPrice = viewModel != null ? viewModel.getTotalPrice() : null;
                updateLiveDataRegistration(9, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {
                LiveData<String> viewModelVenue = viewModel != null ? viewModel.getVenue() : null;
                updateLiveDataRegistration(10, viewModelVenue);
                if (viewModelVenue != null) {
                    viewModelVenueGetValue = viewModelVenue.getValue();
                }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {
                LiveData<String> viewModelContact = viewModel != null ? viewModel.getContact() : null;
                updateLiveDataRegistration(11, viewModelContact);
                if (viewModelContact != null) {
                    viewModelContactGetValue = viewModelContact.getValue();
                }
            }
            if ((dirtyFlags & 0x30001000L) != 0) {
                // pageState is read as a field rather than through a getter. Its value drives two
                // views, so one change updates both visibilities.
                LiveData<Integer> viewModelPageState = viewModel != null ? viewModel.pageState : null;
                updateLiveDataRegistration(12, viewModelPageState);
                viewModelPageStateGetValue = ViewDataBinding.safeUnbox(viewModelPageState != null ? viewModelPageState.getValue() : null);
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                LiveData<Integer> viewModelStatusVisibility = viewModel != null ? viewModel.getStatusVisibility() : null;
                updateLiveDataRegistration(13, viewModelStatusVisibility);
                viewModelStatusVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelStatusVisibility != null ? viewModelStatusVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30004000L) != 0) {
                // Slot 14 observes getErrorState; the value is later applied to detailsContainer.
                LiveData<Integer> viewModelErrorVisibility = viewModel != null ? viewModel.getErrorState() : null;
                updateLiveDataRegistration(14, viewModelErrorVisibility);
                viewModelErrorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30008000L) != 0) {
                LiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(15, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30010000L) != 0) {
                LiveData<String> viewModelDate = viewModel != null ? viewModel.getDate() : null;
                updateLiveDataRegistration(16, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGetValue = viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                LiveData<String> viewModelNote = viewModel != null ? viewModel.getNote() : null;
                updateLiveDataRegistration(17, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGetValue = viewModelNote.getValue();
                }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                // Slot 18 observes getLoadingState; the value is later applied to shimmerLayout.
                LiveData<Integer> viewModelShimmerVisibility = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(18, viewModelShimmerVisibility);
                viewModelShimmerVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelShimmerVisibility != null ? viewModelShimmerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x30080000L) != 0) {
                LiveData<String> viewModelAmount = viewModel != null ? viewModel.getAmount() : null;
                updateLiveDataRegistration(19, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGetValue = viewModelAmount.getValue();
                }
            }
            // Slot 20 observes getStartTime. Slot 21 is the toolbar include, so the next LiveData
            // block uses slot 22.
            if ((dirtyFlags & 0x30100000L) != 0) {
                LiveData<String> viewModelStartTime = viewModel != null ? viewModel.getStartTime() : null;
                updateLiveDataRegistration(20, viewModelStartTime);
                if (viewModelStartTime != null) {
                    viewModelStartTimeGetValue = viewModelStartTime.getValue();
                }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {
                LiveData<String> viewModelEndTime = viewModel != null ? viewModel.getEndTime() : null;
                updateLiveDataRegistration(22, viewModelEndTime);
                if (viewModelEndTime != null) {
                    viewModelEndTimeGetValue = viewModelEndTime.getValue();
                }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {
                LiveData<String> viewModelNotes = viewModel != null ? viewModel.getNotes() : null;
                updateLiveDataRegistration(23, viewModelNotes);
                if (viewModelNotes != null) {
                    viewModelNotesGetValue = viewModelNotes.getValue();
                }
            }
            if ((dirtyFlags & 0x31000000L) != 0) {
                LiveData<String> viewModelPaymentMethod = viewModel != null ? viewModel.getPaymentMethod() : null;
                updateLiveDataRegistration(24, viewModelPaymentMethod);
                if (viewModelPaymentMethod != null) {
                    viewModelPaymentMethodGetValue = viewModelPaymentMethod.getValue();
                }
            }
            if ((dirtyFlags & 0x32000000L) != 0) {
                LiveData<String> viewModelLocation = viewModel != null ? viewModel.getLocation() : null;
                updateLiveDataRegistration(25, viewModelLocation);
                if (viewModelLocation != null) {
                    viewModelLocationGetValue = viewModelLocation.getValue();
                }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                // Slot 26 observes getRefreshState; the value is later applied to footerLayout.
                LiveData<Integer> viewModelReviewVisibility = viewModel != null ? viewModel.getRefreshState() : null;
                updateLiveDataRegistration(26, viewModelReviewVisibility);
                viewModelReviewVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelReviewVisibility != null ? viewModelReviewVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x38000000L) != 0) {
                LiveData<String> viewModelFee = viewModel != null ? viewModel.getFee() : null;
                updateLiveDataRegistration(27, viewModelFee);
                if (viewModelFee != null) {
                    viewModelFeeGetValue = viewModelFee.getValue();
                }
            }
        }
        // Listeners and watchers are attached only on a full rebind. They stay valid across model
        // swaps because each reads the binding's viewModel field when the event fires, not when it
        // is attached.
        if ((dirtyFlags & 0x20000000L) != 0) {
            this.headerText.setOnClickListener(this.actionThreeListener);
            this.infoText2.setOnClickListener(this.actionTwoListener);
            this.infoText3.setOnClickListener(this.actionOneListener);
            // Null before, on and after callbacks leave a watcher whose only job is to call the
            // inverse listener on each text change.
            TextViewBindingAdapter.setTextWatcher(this.infoText4, null, null, null, inverseListenerContact);
            TextViewBindingAdapter.setTextWatcher(this.infoText6, null, null, null, inverseListenerVenue);
            TextViewBindingAdapter.setTextWatcher(this.infoText7, null, null, null, inverseListenerDate);
            TextViewBindingAdapter.setTextWatcher(this.infoText8, null, null, null, inverseListenerStatus);
            TextViewBindingAdapter.setTextWatcher(this.infoText9, null, null, null, inverseListenerTotalPrice);
            TextViewBindingAdapter.setTextWatcher(this.infoText10, null, null, null, inverseListenerNote);
            TextViewBindingAdapter.setTextWatcher(this.infoText11, null, null, null, inverseListenerTitle);
            TextViewBindingAdapter.setTextWatcher(this.infoText12, null, null, null, inverseListenerCouponCode);
            TextViewBindingAdapter.setTextWatcher(this.infoText13, null, null, null, inverseListenerPaymentMethod);
            TextViewBindingAdapter.setTextWatcher(this.infoText14, null, null, null, inverseListenerTournament);
            TextViewBindingAdapter.setTextWatcher(this.infoText15, null, null, null, inverseListenerAmount);
            TextViewBindingAdapter.setTextWatcher(this.infoText16, null, null, null, inverseListenerReference);
            TextViewBindingAdapter.setTextWatcher(this.infoText19, null, null, null, inverseListenerLocation);
            TextViewBindingAdapter.setTextWatcher(this.infoText20, null, null, null, inverseListenerFee);
            TextViewBindingAdapter.setTextWatcher(this.infoText22, null, null, null, inverseListenerEndTime);
            TextViewBindingAdapter.setTextWatcher(this.infoText23, null, null, null, inverseListenerSummary);
            TextViewBindingAdapter.setTextWatcher(this.infoText24, null, null, null, inverseListenerNotes);
        }
        // Each view update repeats its read's mask, so a local is applied only when it was freshly
        // read in this pass; otherwise the view would be reset to the local's default of null or
        // 0.
        if ((dirtyFlags & 0x30004000L) != 0) {
            this.detailsContainer.setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {
            this.footerContainer.setVisibility(viewModelFooterVisibilityGetValue);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {
            this.footerLayout.setVisibility(viewModelReviewVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            this.frameContainer.setVisibility(viewModelStatusVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            this.progressBar.setVisibility(viewModelProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {
            this.shimmerLayout.setVisibility(viewModelShimmerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            TextViewBindingAdapter.setText(this.infoText4, viewModelContactGetValue);
        }
        // infoText12 gets its visibility here and its text under 0x30000010; the two are
        // independent, so either can change without touching the other.
        if ((dirtyFlags & 0x30001000L) != 0) {
            this.infoText5.setVisibility(viewModelPageStateGetValue);
            this.infoText12.setVisibility(viewModelPageStateGetValue);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {
            TextViewBindingAdapter.setText(this.infoText6, viewModelVenueGetValue);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText7, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            TextViewBindingAdapter.setText(this.infoText8, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            TextViewBindingAdapter.setText(this.infoText9, viewModelTotalPriceGetValue);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText10, viewModelNoteGetValue);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText11, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            TextViewBindingAdapter.setText(this.infoText12, viewModelCouponCodeGetValue);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText13, viewModelPaymentMethodGetValue);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {
            TextViewBindingAdapter.setText(this.infoText14, viewModelTournamentGetValue);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText15, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {
            TextViewBindingAdapter.setText(this.infoText16, viewModelReferenceGetValue);
        }
        // infoText17 receives the start time one-way, because no inverse listener is attached to
        // it.
        if ((dirtyFlags & 0x30100000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText17, viewModelStartTimeGetValue);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText19, viewModelLocationGetValue);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText20, viewModelFeeGetValue);
        }
        // infoText21 receives the value from getTotal one-way, because no inverse listener is
        // attached to it.
        if ((dirtyFlags & 0x30000100L) != 0) {
            TextViewBindingAdapter.setText(this.infoText21, viewModelSubTotalGetValue);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText22, viewModelEndTimeGetValue);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {
            TextViewBindingAdapter.setText(this.infoText23, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            TextViewBindingAdapter.setText(this.infoText24, viewModelNotesGetValue);
        }
        // The included bindings run last, after this binding's own views, each applying whatever
        // it has pending.
        ViewDataBinding.executeBindingsOn(includedBlock);
        ViewDataBinding.executeBindingsOn(loadingState);
    }
    /**
     * Receives the id the clicked listener was built with. Ids 1, 2 and 3 call the view model's
     * second entry form, entry form and cancel handlers. A null model, or any other id, does
     * nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        BookingDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondEntryFormClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEntryFormClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.summary
    //   flag 1 (0x2L): viewModel.progressVisibility
    //   flag 2 (0x4L): viewModel.tournament
    //   flag 3 (0x8L): viewModel.reference
    //   flag 4 (0x10L): viewModel.couponCode
    //   flag 5 (0x20L): loadingState (error layout)
    //   flag 6 (0x40L): viewModel.footerVisibility
    //   flag 7 (0x80L): viewModel.status
    //   flag 8 (0x100L): viewModel.subTotal
    //   flag 9 (0x200L): viewModel.totalPrice
    //   flag 10 (0x400L): viewModel.venue
    //   flag 11 (0x800L): viewModel.contact
    //   flag 12 (0x1000L): viewModel.pageState
    //   flag 13 (0x2000L): viewModel.statusVisibility
    //   flag 14 (0x4000L): viewModel.errorVisibility
    //   flag 15 (0x8000L): viewModel.title
    //   flag 16 (0x10000L): viewModel.date
    //   flag 17 (0x20000L): viewModel.note
    //   flag 18 (0x40000L): viewModel.shimmerVisibility
    //   flag 19 (0x80000L): viewModel.amount
    //   flag 20 (0x100000L): viewModel.deliveryType
    //   flag 21 (0x200000L): includedBlock (toolbar layout)
    //   flag 22 (0x400000L): viewModel.endTime
    //   flag 23 (0x800000L): viewModel.notes
    //   flag 24 (0x1000000L): viewModel.paymentMethod
    //   flag 25 (0x2000000L): viewModel.location
    //   flag 26 (0x4000000L): viewModel.reviewVisibility
    //   flag 27 (0x8000000L): viewModel.fee
    //   flag 28 (0x10000000L): viewModel
    //   flag 29 (0x20000000L): invalidateAll
    //  end

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
