/*
 * Serves as the abstract data-binding base for a booking details layout, holding its header,
 * containers, list, loading views, two nested bindings and a long run of text views as public
 * final fields. A concrete subclass passes views positionally, and this constructor assigns each
 * field from a specific argument rather than in straight order, so the field names here differ
 * from the argument names. The view model is held in a protected field and set through the
 * abstract setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.details.viewmodel.BookingDetailsViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DetailsBinding2 extends ViewDataBinding {

    public final RPTextView headerText;
    public final ConstraintLayout headerContainer;
    public final RelativeLayout detailsContainer;
    /**
     * loadingState and includedBlock are bindings of included layouts, not Views, so their inner
     * views are reached through those bindings' fields.
     */
    public final SingleTextBinding3 loadingState;
    public final ConstraintLayout footerContainer;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;
    public final SettingsBinding2 includedBlock;
    public final ConstraintLayout bottomContainer;
    public final RPTextView infoText1;
    public final RPTextView infoText2;
    public final RPTextView infoText3;
    public final RPTextView infoText4;
    public final RPTextView infoText5;
    public final RPTextView infoText6;
    public final RPTextView infoText7;
    public final RPTextView infoText8;
    public final RPTextView infoText9;
    public final RPTextView infoText10;
    public final RPTextView infoText11;
    public final RPTextView infoText12;
    public final RPTextView infoText13;
    public final RPTextView infoText14;
    public final RPTextView infoText15;
    public final RPTextView infoText16;
    public final RPTextView infoText17;
    public final RPTextView infoText18;
    public final RPTextView infoText19;
    public final RPTextView infoText20;
    public final RPTextView infoText21;
    public final RPTextView infoText22;
    public final RPTextView infoText23;
    public final RPTextView infoText24;

    /**
     * Left null by this class and assigned only by a subclass, through setViewModel.
     */
    protected BookingDetailsViewModel viewModel;

    protected DetailsBinding2(Object component, View view, int viewCount
            , RPTextView title
            , ConstraintLayout linHeader
            , RelativeLayout relativeDetails
            , SingleTextBinding3 layoutDetails
            , ConstraintLayout constraintLayoutJourney
            , FrameLayout frameLayout
            , ProgressBar progressBar
            , RecyclerView rvMembershipBenefits
            , ScrollView scrollView
            , ShimmerFrameLayout sflMembershipBenefitLoading
            , SettingsBinding2 memberBenefits
            , ConstraintLayout constraintLayoutBU
            , RPTextView bookingId1
            , RPTextView bookingId2
            , RPTextView bookingStatus1
            , RPTextView bookingStatus2
            , RPTextView trackTime1
            , RPTextView trackTime2
            , RPTextView trackTime3
            , RPTextView trackTime4
            , RPTextView trackTime5
            , RPTextView trackTime6
            , RPTextView trackTime7
            , RPTextView bookingDate
            , RPTextView callOutletTime1
            , RPTextView callOutletTime2
            , RPTextView callOutletTime3
            , RPTextView callOutletTime4
            , RPTextView teesAsAllocatedTime
            , RPTextView bookingBu
            , RPTextView call
            , RPTextView value1
            , RPTextView value2
            , RPTextView value3
            , RPTextView value4
            , RPTextView value5
            , RPTextView value6
            , RPTextView value7
            , RPTextView value8
            , RPTextView value9
            , RPTextView value10
            , RPTextView value11
            , RPTextView value12
            , RPTextView value13
            , RPTextView value14
            , RPTextView value15
            , RPTextView value16
            , RPTextView value17
            , RPTextView value18
    ) {
        // The component, root view and local field count go to ViewDataBinding before any field is
        // assigned.
        super(component, view, viewCount);
        // The container and list fields are assigned from differently named arguments: headerText
        // is title, headerContainer linHeader, detailsContainer relativeDetails, loadingState
        // layoutDetails, footerContainer constraintLayoutJourney, recyclerList
        // rvMembershipBenefits, shimmerLayout sflMembershipBenefitLoading, includedBlock
        // memberBenefits and bottomContainer constraintLayoutBU.
        this.headerText = title;
        this.headerContainer = linHeader;
        this.detailsContainer = relativeDetails;
        this.loadingState = layoutDetails;
        this.footerContainer = constraintLayoutJourney;
        this.frameContainer = frameLayout;
        this.progressBar = progressBar;
        this.recyclerList = rvMembershipBenefits;
        this.shimmerLayout = sflMembershipBenefitLoading;
        this.includedBlock = memberBenefits;
        this.bottomContainer = constraintLayoutBU;

        // infoText1 to infoText8 take, in order, bookingId1, bookingId2, bookingStatus1,
        // bookingStatus2, bookingDate, teesAsAllocatedTime, bookingBu and call.
        this.infoText1 = bookingId1;
        this.infoText2 = bookingId2;
        this.infoText3 = bookingStatus1;
        this.infoText4 = bookingStatus2;
        this.infoText5 = bookingDate;
        this.infoText6 = teesAsAllocatedTime;
        this.infoText7 = bookingBu;
        this.infoText8 = call;
        // infoText9 to infoText20 take value1 to value12 one for one, so infoTextN holds valueN
        // minus eight; for example infoText15 is value7.
        this.infoText9 = value1;
        this.infoText10 = value2;
        this.infoText11 = value3;
        this.infoText12 = value4;
        this.infoText13 = value5;
        this.infoText14 = value6;
        this.infoText15 = value7;
        this.infoText16 = value8;
        this.infoText17 = value9;
        this.infoText18 = value10;
        this.infoText19 = value11;
        this.infoText20 = value12;
        // From here the pairing no longer follows the value numbers: infoText21 is value14,
        // infoText22 value16, infoText23 value17 and infoText24 value18.
        this.infoText21 = value14;
        this.infoText22 = value16;
        this.infoText23 = value17;
        this.infoText24 = value18;

    }

    /**
     * Implemented by the concrete subclass, which stores the model and schedules the rebind.
     */
    public abstract void setViewModel(BookingDetailsViewModel bookingDetailsViewModel);
}
