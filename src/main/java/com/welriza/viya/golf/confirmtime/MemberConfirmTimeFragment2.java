/*
 * Shows a scrollable strip of bookable days and, for the day in view, the tee-time slots from the
 * availability service, then turns the chosen slots into cart entries. Arguments are read into
 * fields in onViewCreated, which then sets up the views and builds the calendar. Showing a day
 * stamps that date on every request in findAvailReqModel and asks TransactionViewModel for tee
 * times. Replies arrive on two LiveData streams: handleResponse works through request states and
 * stores the availability, and handleEvent merges stored cart items or opens the cart once an item
 * is inserted. The binding, calendar adapter and fields survive view destruction, so returning to
 * the screen reuses them.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.CalendarBinding;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.BookingRequest;
import com.welriza.viya.booking.model.CourseSettings;
import com.welriza.viya.booking.model.SlotBooking;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.booking.model2.CourseBooking;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.SlotScheduler;
import com.welriza.viya.addon.ui.ConfirmTimeNonMemberAdapter;
import com.welriza.viya.teetime.viewmodel.TransactionViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.location.outlet.list.CourseDetailFragment;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.tt.util.horizontalcalenderarrow.CalendarConfig;
import com.tt.util.horizontalcalenderarrow.HorizontalCalendarAdapter;
import com.tt.util.horizontalcalenderarrow.model.CalendarRange;
import com.tt.util.horizontalcalenderarrow.utils.CalendarActionListener;
import com.tt.util.horizontalcalenderarrow.utils.HorizontalCalendarArrowPredicate;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The host activity must implement HideBottomNavigation, because setupViews casts it. The three
 * Lazy fields come from Koin and are resolved on their first getValue call.
 */
public class MemberConfirmTimeFragment2  extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Kept after onDestroyView, so onCreateView hands back the same view tree when the fragment is
     * shown again.
     */
    CalendarBinding binding;
    /**
     * Cart entries, either built by submitBooking or received from the view model, and matched
     * against the availability in fetchTeeTimes.
     */
    List<SlotTime> bookingItems;
    private Lazy<TransactionViewModel> confirmTimeViewModel = org.koin.java.KoinJavaComponent.inject(TransactionViewModel.class);
    private Lazy<BookingPriceUseCase> bookingViewModel = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
    private Lazy<SlotScheduler> courseViewModel = org.koin.java.KoinJavaComponent.inject(SlotScheduler.class);
    /**
     * Latest availability for the shown day, replaced on each successful GET_TEE_TIME reply and
     * drawn by setupAdapter.
     */
    private AvailabilityResponse passModel;
    private AvailabilityResponse2 brandModel;
    private ConfirmTimeNonMemberAdapter adapter;
    /**
     * Built once in setupCalendar; later calls only change its range and refresh it.
     */
    private HorizontalCalendarAdapter calendarView;
    private Activity activity;
    private String comeFrom, couponId;
    private boolean outOfTime, isComingFromOtherCouponFlow;
    private String selectedDate, startDate, endDate;
    private String serverDateTime;
    private CouponBaseCourses couponBaseCourses;
    private Map<String, List<String>> shotGunList;
    private ArrayList<Integer> defaultHolesList;
    private BookingSummary2 bookingListModel;
    /**
     * Slot choices passed by reference to the adapter. They are cleared whenever a new day is
     * shown, and confirming is refused while the map is empty.
     */
    private Map<String, Object> bookingParams = new LinkedHashMap<>();
    private Map<String, Object> requestParams = new LinkedHashMap<>();
    private SlotBooking bookingInfo;
    private BookingBatch findAvailReqModel;
    private HideBottomNavigation hideBottomNavigation;
    private ArrayList<SlotAvailability> selectedItems = new ArrayList<>();
    private String uniqueRef = null;
    private int defaultPlayerId;
    private String defaultPlayerTypeName;
    private Map<String, Integer> redemptionMap;
    List<CourseSettings> dummyBookingReqModels = new ArrayList<>();
    /**
     * Set by showLoading. isBackKey reads it to swallow the back key, and onResume reads it to
     * restore the keep-screen-on state.
     */
    private boolean isLoading = false;

    /**
     * Keeps the host activity for dialogs, keep-screen-on and back navigation. The cast throws if
     * the context is not an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Replaces the content of home_container with the given fragment, using the helper's mode 2.
     */
    public void navigateTo(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }

    /**
     * Fills the toolbar and, in the MODIFY flow, a summary card of the booking being changed. It
     * registers the view model observers and leaves the screen in its idle, non-loading state.
     */
    protected void setupViews() {
        hideBottomNavigation = (HideBottomNavigation) activity;
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            binding.toolbar.toolbarTitle.setText(getResources().getString(R.string.modify_booking));
            if (bookingListModel != null) {
                binding.modifyBookingDetails.courseNameText.setText(bookingListModel.getBookingListModel().getCourseName());
                binding.modifyBookingDetails.clubNameText.setText(bookingListModel.getBookingListModel().getBrandName());
                // Reformats the stored booking date from one pattern to the other for display,
                // then joins it with the booked time.
                String dateConverter = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", bookingListModel.getBookingListModel().getBookingDate());
                binding.modifyBookingDetails.dateTimeText.setText(dateConverter + ", " + bookingListModel.getBookingListModel().getBookTime());
                binding.modifyBookingDetails.playersHolesText.setText(bookingListModel.getBookingListModel().getNoOfPlayers() + getContext().getString(R.string.players) + ", " + bookingListModel.getBookingListModel().getHoles() + getContext().getString(R.string.holes));
                // The price shown is the grand total that the pricing use case computes from the
                // whole booking summary, grouped for display and prefixed with the currency label.
                double totalGrandPrice = bookingViewModel.getValue().computeGrandTotal(bookingListModel);
                String formattedGrandPrice = FormatUtils.INSTANCE.formatGroupedDecimal(totalGrandPrice);
                binding.modifyBookingDetails.priceText.setText(getResources().getString(R.string.aed) + " " + formattedGrandPrice);
            }
            // In the MODIFY flow the summary card gets a blue background with white text.
            setTextColors(AppUtils.getColor2(R.color.rich_electric_blue), AppUtils.getColor2(R.color.white));
        } else {
            binding.modifyBookingLayout.setVisibility(View.GONE);
            binding.toolbar.toolbarTitle.setText(getResources().getString(R.string.book_tee_time));
        }
        binding.courseInfoLayout.setVisibility(View.GONE);
        binding.rvTeeTimes.setVisibility(View.VISIBLE);
        binding.slotSection.setVisibility(View.GONE);
        binding.tvMonth.setText(R.string.confirm_time);
        // Runs on every onViewCreated, including when the retained binding is reused, so
        // observeViewModel guards against adding a handler twice.
        observeViewModel();
        setLoadingState(false, null);
    }

    protected void setClickListeners() {
        binding.tvMonth.setOnClickListener(this);
        binding.ivForward.setOnClickListener(this);
        binding.ivBackword.setOnClickListener(this);
    }

    /**
     * Layout inflated in onCreateView; its binding class is CalendarBinding.
     */
    protected int getLayoutId() {
        return R.layout.fragment_member_confirm_time;
    }

    /**
     * On a second call the retained binding is returned instead of inflating again. The confirm
     * section is hidden in both paths.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) {
            HomeActivity.setStateAction(5);
            binding.confirmSection.setVisibility(View.GONE);
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        // Binds the transaction view model to the layout's selectedSlot variable, so layout
        // expressions can read its LiveData under this fragment's lifecycle.
        binding.setSelectedSlot(confirmTimeViewModel.getValue());
        HomeActivity.setStateAction(5);
        binding.confirmSection.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Turns off keep-screen-on and clears the view model's pending subscriptions, so replies meant
     * for the old view are dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showLoading(false);
        if (confirmTimeViewModel.getValue().disposables != null)
            confirmTimeViewModel.getValue().disposables.clear();
        // The arguments go with the view, unless they are being saved (rotation, restore); the
        // fields read from them keep their values for a view made again on the way back.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    /**
     * The order matters: the arguments must be in fields before setupViews reads comeFrom and
     * bookingListModel, and before loadCalendarDates parses the dates. When the view is made again
     * the arguments are already gone, so the branches below are skipped and the kept field values
     * are used.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = new Bundle();
        setupKeyListener();
        if (getArguments() != null) {
            defaultHolesList = getArguments().getIntegerArrayList("DEFAULT_HOLES_LIST");
            serverDateTime = getArguments().getString("SERVER_DATE_TIME");
            comeFrom = getArguments().getString("IS_COME_FROM");
            outOfTime = getArguments().getBoolean("OUT_OF_TIME");
            selectedDate = getArguments().getString("SELECTED_DATE");
            // Unchecked cast. Each map is whatever Serializable was stored under the key, or null
            // if the key is absent.
            shotGunList = (Map<String, List<String>>) getArguments().getSerializable("SHOT_GUN_LIST");
            isComingFromOtherCouponFlow = getArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW");
            findAvailReqModel = getArguments().getParcelable("FIND_AVAIL_REQ_MODEL");
            defaultPlayerId = getArguments().getInt("dafaultPlayerId");
            defaultPlayerTypeName = getArguments().getString("dafaultPlayerTypeName");
            passModel = getArguments().getParcelable("PassModel");
            redemptionMap = (Map<String, Integer>) getArguments().getSerializable("isReedemptionMap");
            getArguments().getParcelableArrayList("GOLF_DB_ITEMS");
            brandModel = getArguments().getParcelable("BRAND_MODEL");
            uniqueRef = getArguments().getString("UNIQUE_REF");
        }
        // The coupon flow also needs its own date range, coupon data and the existing booking
        // requests used by the day-disabling check. MODIFY needs the booking being modified.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            if (getArguments() != null) {
                startDate = getArguments().getString("START_DATE");
                endDate = getArguments().getString("END_DATE");
                couponId = getArguments().getString("couponId");
                couponBaseCourses = getArguments().getParcelable("CouponBaseCourses");
                uniqueRef = getArguments().getString("UNIQUE_REF");
                dummyBookingReqModels = getArguments().getParcelableArrayList("DUMMY_BOOKING_REQ_MODEL");

            }
        } else if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            // getParcelable returns null when the key is missing, and setupViews then skips the
            // summary card.
            if (getArguments() != null) {
                bookingListModel = getArguments().getParcelable("BOOKING_LIST_MODEL");
            }
        }
        setupViews();
        setupTimeWheel();
        setClickListeners();
        // The last step of setup. Its first shown day fires onDayShown, which starts the first
        // tee-time request.
        loadCalendarDates();
    }

    private void setupKeyListener() {
        // The root has to be focusable and hold focus, or its key listener would never get the
        // back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((view, keyCode, event) -> isBackKey(view, keyCode, event));
    }

    /**
     * Works out the calendar range and the selected day. Coupon flow: from START_DATE to END_DATE.
     * Other flows: from the server date to six months later, with both ends shifted one day
     * forward when OUT_OF_TIME is set. Example: server day D with outOfTime gives the range D+1 to
     * D+1 plus six months.
     */
    private void loadCalendarDates() {
        try {
            // Each Calendar is made from the server date-time so that all share its zone and
            // fields. Setting the time afterwards keeps that instance and changes only its
            // instant.
            Calendar selectedCalendar = bookingViewModel.getValue().parseCalendar(serverDateTime);
            selectedCalendar.setTime(FormatUtils.INSTANCE.parseDate(selectedDate).getTime());
            // The year is published to the view model as text; onDayHidden later keeps it in step
            // with the strip.
            confirmTimeViewModel.getValue().selectedYear.setValue("" + selectedCalendar.get(Calendar.YEAR));
            if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
                Calendar startCalendar = bookingViewModel.getValue().parseCalendar(serverDateTime);
                startCalendar.setTime(FormatUtils.INSTANCE.parseDate(startDate).getTime());
                Calendar endCalendar = bookingViewModel.getValue().parseCalendar(serverDateTime);
                endCalendar.setTime(FormatUtils.INSTANCE.parseDate(endDate).getTime());
                setupCalendar(startCalendar, endCalendar, selectedCalendar);
            } else {
                Calendar startCalendar = bookingViewModel.getValue().parseCalendar(serverDateTime);
                Calendar endCalendar = bookingViewModel.getValue().parseCalendar(serverDateTime);
                // The one-day shift is applied to both ends before the six months are added, so
                // the range stays six months long.
                if (outOfTime) {
                    startCalendar.add(Calendar.DATE, 1);
                    endCalendar.add(Calendar.DATE, 1);
                }
                endCalendar.add(Calendar.MONTH, 6);
                setupCalendar(startCalendar, endCalendar, selectedCalendar);
            }
        } catch (Exception e) {
            // Any parse or null failure is logged and reported to Crashlytics, and no calendar is
            // built, so no day is shown and no tee times are fetched.
            AppLogger.error(MemberConfirmTimeFragment2.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The first call builds the adapter with all styling and the disabled-day rule. Later calls
     * only move its range. The month label and action listener are set on every call.
     */
    private void setupCalendar(Calendar startCalendar, Calendar endCalendar, Calendar selectedCalendar) {
        updateDateLabel(selectedCalendar);
        if (calendarView == null) {
            HorizontalCalendarAdapter.Builder builder = new HorizontalCalendarAdapter.Builder(activity, R.id.calendarViewDay);
            builder.setRange(startCalendar, endCalendar);
            // Seven days are visible at once; the arrow handlers in onClick scroll relative to the
            // visible positions.
            builder.setVisibleDayCount(7);
            builder.setUnit(HorizontalCalendarAdapter.CalendarUnit.DAYS);
            CalendarConfig config = builder.configure();
            config.setMonthFormat("MMM");
            config.setDayFormat("dd");
            config.setWeekdayFormat("EEE");
            config.setMonthVisible(false);
            config.setWeekdayVisible(true);

            int color = AppUtils.getColor2(R.color.rich_electric_blue);

            config.setTextColors(Color.DKGRAY, color);
            config.setMonthTextColors(Color.DKGRAY, color);
            config.setDayTextColors(Color.DKGRAY, color);
            config.setWeekdayTextColors(Color.DKGRAY, color);
            config.setMonthTextColors(Color.DKGRAY, color);
            // end() gives back the builder with the configured style, ready for the selected date
            // and predicate.
            builder = config.end();
            builder.setSelectedDate(selectedCalendar);
            // Decides which days are greyed out. Days are disabled only in the coupon flow, and in
            // every other flow this returns false.
            builder.setDisabledPredicate(new HorizontalCalendarArrowPredicate() {
                @Override
                public boolean matches(Calendar date) {
                    if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
                        // Returns at the first active coupon weekday that matches the date, giving
                        // whatever isDayUnavailable decides. Example: with active days Monday and
                        // Friday, a Friday is checked further, while a Tuesday falls through to
                        // true and is disabled.
                        for (int i = 0; i < couponBaseCourses.getCouponDetails().getActiveDaysList().size(); i++) {
                            if (date.get(Calendar.DAY_OF_WEEK) == DateUtils2.getWeekdayNumber(couponBaseCourses.getCouponDetails().getActiveDaysList().get(i).getWeekDay()))
                                return courseViewModel.getValue().isDayUnavailable(couponBaseCourses, date, dummyBookingReqModels, serverDateTime);
                        }
                        // No active coupon weekday matched, or the coupon has no active days, so
                        // the day cannot be picked.
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public CalendarRange getRange() {
                    // Disabled days are drawn in light grey.
                    return new CalendarRange(AppUtils.getColor2(R.color.light_grey), null);
                }
            });
            calendarView = builder.build();
        } else {
            // Reached when onViewCreated runs again with the kept adapter. The old listener is
            // replaced below.
            calendarView.setRange(startCalendar, endCalendar);
            calendarView.refresh();
        }
        calendarView.setMonthView(binding.tvCalendarMonth);
        calendarView.setActionListener(new CalendarActionListener() {
            @Override
            public void onDayShown(Calendar calendar, int position) {
                // Sent to the service as yyyy-MM-dd, for example 2024-03-05 from 5 March 2024.
                String date = DateFormat.format("yyyy-MM-dd", calendar).toString();
                // Every request in the batch gets the same date. Each is marked as including
                // shotgun times when that date is in the shotgun list kept for its course id.
                List<BookingRequest> bookingRequestList = findAvailReqModel.getBookingReqModels();
                for (BookingRequest model : bookingRequestList) {
                    model.setBookingDate(date);
                    model.setIncShotGunTimes(bookingViewModel.getValue().containsItem(shotGunList.get(model.getCourseID()), date));
                }
                // Slot choices belong to the previous day, so the adapter and both selection
                // holders are reset before the new fetch.
                if (adapter != null) adapter.refreshInnerAdapter();
                bookingParams.clear();
                selectedItems.clear();
                // The fetch is always given a non-null reference; an empty string stands in when
                // none was passed.
                if (uniqueRef == null) uniqueRef = "";
                confirmTimeViewModel.getValue().fetchDetails(findAvailReqModel, uniqueRef);
            }

            @Override
            public void onDayHidden(Calendar calendar, int position) {
                // Takes the year from the calendar the strip passes here, so the year and month
                // labels follow scrolling across a year boundary.
                int nextYear = calendar.get(Calendar.YEAR);
                confirmTimeViewModel.getValue().selectedYear.setValue("" + nextYear);
                updateDateLabel(calendar);
            }
        });
    }

    /**
     * A handler is registered only while a stream has no observers. A stream that already has
     * observers instead gets removeObservers(this), and no second handler is added.
     */
    private void observeViewModel() {
        if (confirmTimeViewModel.getValue() != null && confirmTimeViewModel.getValue().getResponse().hasObservers()) {
            confirmTimeViewModel.getValue().getResponse().removeObservers(this);
        } else {
            observeResponses();
        }
        if (confirmTimeViewModel.getValue() != null && confirmTimeViewModel.getValue().getMessages().hasObservers()) {
            confirmTimeViewModel.getValue().getMessages().removeObservers(this);
        } else {
            observeEvents();
        }
    }

    private void submitBooking() {
        // Builds cart entries from the selections and the availability request, plus the booking
        // summary in the MODIFY flow, and hands them to the view model. The view model answers
        // with ITEM_INSERTED, handled in handleEvent.
        bookingItems = bookingViewModel.getValue().buildCartEntries(findAvailReqModel, bookingParams, bookingListModel, requestParams);
        confirmTimeViewModel.getValue().updateTransactions(bookingItems);
    }

    // Consumes the back key while a request is in progress.
    private boolean isBackKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are looked at. Every other key, or back while idle, returns false
        // and is passed on.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoading)
                return true;
        }
        return false;
    }

    /**
     * Messages are told apart by status. Any other status is ignored.
     */
    private void handleEvent(StatusData msg) {

        switch (msg.getStatus()) {
            // Stored cart items are merged into the availability before it is drawn. With no
            // items, or no data at all, the availability is drawn as it is.
            case CART_ITEMS_LIST_TT_WISE:
                try {
                    if (msg.getData() != null) {
                        bookingItems = (ArrayList<SlotTime>) msg.getData();
                        // The catch below also covers a ClassCastException from the unchecked cast
                        // of the message data.
                        if (TextHelper.hasItems(bookingItems)) {
                            fetchTeeTimes();
                        } else {
                            setupAdapter();
                        }
                    } else {
                        setupAdapter();
                    }
                } catch (Exception e) {
                    AppLogger.error(MemberConfirmTimeFragment2.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            // Opens the cart, passing along the flow, coupon, booking, holes, default player and
            // redemption values it needs.
            case ITEM_INSERTED:
                Fragment fragment = new GolfCartFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("BRAND_MODEL", brandModel);
                bundle.putParcelable("CouponBaseCourses", couponBaseCourses);
                bundle.putString("IS_COME_FROM", comeFrom);
                bundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
                bundle.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", isComingFromOtherCouponFlow);
                bundle.putIntegerArrayList("DEFAULT_HOLES_LIST", defaultHolesList);
                bundle.putInt("dafaultPlayerId", defaultPlayerId);
                bundle.putString("dafaultPlayerTypeName", defaultPlayerTypeName);
                bundle.putSerializable("isReedemptionMap", (Serializable) redemptionMap);
                // Left out when null, so the cart reads the key as absent.
                if (uniqueRef != null) {
                    bundle.putString("UNIQUE_REF", uniqueRef);
                }
                fragment.setArguments(bundle);
                navigateTo(fragment);
                break;
        }
    }

    /**
     * The error field of each Resource carries the ResultStatus of the request, and it decides
     * whether a state affects only the tee-time list or the whole screen. For example, LOADING
     * with GET_TEE_TIME shows the thin horizontal bar, while any other LOADING shows the large
     * confirm progress.
     */
    private void handleResponse(Resource response) {
        if (activity != null)
            UiHelper.hideKeyboard(activity);
        switch (response.getStatus()) {
            // After an auth failure the view model refreshes the session and retries the request
            // named in the error field.
            case AUTH_FAIL:
                showLoading(false);
                confirmTimeViewModel.getValue().refreshAuthAndRetry(response.getError());
                break;
            case LOADING:
                showLoading(true);
                if (response.getError() == ResultStatus.GET_TEE_TIME)
                    setLoadingState(true, ResultStatus.HORIZONTAL);
                else
                    setLoadingState(true, null);
                break;
            // Only tee-time successes change the screen here. The new availability is then merged
            // with the cart items and drawn.
            case SUCCESS:
                showLoading(false);
                if (response.getError() == ResultStatus.GET_TEE_TIME) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    passModel = (AvailabilityResponse) response.getData();
                    fetchTeeTimes();
                }
                break;
            // A tee-time failure keeps the list and passes the server message to the adapter with
            // the current availability. Any other failure shows a dialog and logs a Firebase event
            // whose name and coupon id depend on the coupon flow.
            case FAIL:
                showLoading(false);
                // passModel here still holds the last availability that loaded, or the one passed
                // in the arguments.
                if (response.getError() == ResultStatus.GET_TEE_TIME) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    if (adapter != null) {
                        adapter.setData(passModel.getAvailability(), false, (String) response.getData());
                    }
                } else {
                    setLoadingState(false, null);
                    if (activity != null) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), activity.getString(R.string.connection));
                    }
                    if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW"))
                        FirebaseEventLogger.logConfirmTime(getContext(), "NM_BTT_Confirm_Time_Fail", couponId, bookingParams, bookingInfo, "GolfNMAvailableTimeScreen", MemberConfirmTimeFragment2.class.getSimpleName());
                    else {
                        FirebaseEventLogger.logConfirmTime(getContext(), "NM_WC_BTT_Confirm_Time_Fail", "", bookingParams, bookingInfo, "GolfNMAvailableTimeScreen", MemberConfirmTimeFragment2.class.getSimpleName());
                    }

                }
                break;
            // Same handling as FAIL, but the dialog uses the information title instead of the
            // connection one.
            case FAIL_400:
                showLoading(false);
                if (response.getError() == ResultStatus.GET_TEE_TIME) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    if (adapter != null) {
                        adapter.setData(passModel.getAvailability(), false, (String) response.getData());
                    }
                } else {
                    setLoadingState(false, null);
                    if (activity != null) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), activity.getString(R.string.viya_information));
                    }
                    if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW"))
                        FirebaseEventLogger.logConfirmTime(getContext(), "NM_BTT_Confirm_Time_Fail", couponId, bookingParams, bookingInfo, "GolfNMAvailableTimeScreen", MemberConfirmTimeFragment2.class.getSimpleName());
                    else {
                        FirebaseEventLogger.logConfirmTime(getContext(), "NM_WC_BTT_Confirm_Time_Fail", "", bookingParams, bookingInfo, "GolfNMAvailableTimeScreen", MemberConfirmTimeFragment2.class.getSimpleName());
                    }
                }
                break;
            // Loss of connection is shown the same way, but no Firebase event is logged.
            case NO_INTERNET:
                showLoading(false);
                if (response.getError() == ResultStatus.GET_TEE_TIME) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    if (adapter != null) {
                        adapter.setData(passModel.getAvailability(), false, (String) response.getData());
                    }
                } else {
                    setLoadingState(false, null);
                    if (activity != null) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), activity.getString(R.string.connectivity));
                    }
                }
                break;
            // Any state not listed gets the generic connection dialog; the loading indicators are
            // left as they are.
            default:
                showLoading(false);
                if (activity != null) {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), activity.getString(R.string.connection));
                }
                break;
        }
    }

    /**
     * Colours the modify-summary card and all its text views together.
     */
    private void setTextColors(int bgColor, int txtColor) {
        binding.modifyBookingDetails.summaryCard.setBackgroundColor(bgColor);
        binding.modifyBookingDetails.courseNameText.setTextColor(txtColor);
        binding.modifyBookingDetails.dateTimeText.setTextColor(txtColor);
        binding.modifyBookingDetails.clubNameText.setTextColor(txtColor);
        binding.modifyBookingDetails.playersHolesText.setTextColor(txtColor);
        binding.modifyBookingDetails.priceText.setTextColor(txtColor);
    }

    /**
     * observeForever is not tied to the view lifecycle, so this handler stays registered beyond
     * onDestroyView.
     */
    private void observeEvents() {
        confirmTimeViewModel.getValue().getMessages().observeForever(event -> handleEvent(event));
    }

    private void observeResponses() {
        confirmTimeViewModel.getValue().getResponse().observeForever(response -> handleResponse(response));
    }

    /**
     * The HORIZONTAL error value picks the thin bar used for tee-time reloads. Any other value,
     * including null, shows the large progress and blanks the confirm label. In both cases the
     * label is dimmed and disabled and the overlay is shown.
     */
    private void setLoadingState(boolean isLoading, ResultStatus error) {
        if (isLoading) {
            if (error == null || error != ResultStatus.HORIZONTAL) {
                binding.confirmProgress.setVisibility(View.VISIBLE);
                binding.tvMonth.setText("");
            } else {
                binding.horizontalProgress.setVisibility(View.VISIBLE);
            }
            binding.tvMonth.setAlpha(0.5f);
            binding.tvMonth.setEnabled(false);
            // With a click listener the overlay is clickable, so it takes touches and nothing
            // beneath it reacts while a request runs.
            binding.loadingOverlay.setOnClickListener(this);
            binding.loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            // Resetting hides both indicators, whichever one was shown.
            binding.horizontalProgress.setVisibility(View.GONE);
            binding.confirmProgress.setVisibility(View.GONE);
            binding.tvMonth.setText(R.string.confirm_time);
            binding.tvMonth.setEnabled(true);
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.tvMonth.setAlpha(1f);
        }
    }

    /**
     * A new adapter is made on every call and receives the shared selection maps, the flow and the
     * coupon id. When the availability is null or empty, only the no-slots text is shown and the
     * previous adapter stays attached.
     */
    private void setupAdapter() {
        if (passModel != null && TextHelper.hasItems(passModel.getAvailability())) {
            binding.tvNoSlots.setVisibility(View.GONE);
            adapter = new ConfirmTimeNonMemberAdapter(this, this, bookingParams, requestParams, comeFrom, couponId);
            binding.rvTeeTimes.setAdapter(adapter);
            binding.rvTeeTimes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Tee names are applied to the availability before it is handed to the adapter, which
            // then draws them.
            bookingViewModel.getValue().applyTeeNames(passModel.getAvailability(), findAvailReqModel);
            adapter.setData(passModel.getAvailability(), true, null);
        } else {
            binding.tvNoSlots.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also receives clicks from the loading overlay and the toolbar back area; an id with no case
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivForward:
                RecyclerView.Adapter recyclerViewAdapter = binding.calendarView.getAdapter();
                int itemCount = recyclerViewAdapter.getItemCount();
                if (itemCount <= 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.calendarView.getLayoutManager();
                // Scrolls one day past the last visible one. Example: with positions 0 to 6
                // visible, it scrolls to 7.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition >= itemCount) {
                    return;
                }
                layoutManager.smoothScrollToPosition(binding.calendarView, null, lastVisibleItemPosition + 1);
                break;
            case R.id.ivBackword:
                LinearLayoutManager layoutManagerBack = (LinearLayoutManager) binding.calendarView.getLayoutManager();
                // Moves two days back from the first visible position, or one when that would not
                // stay above zero. Example: first visible 5 scrolls to 3, 2 scrolls to 1, 1
                // scrolls to 0, and 0 does nothing.
                int posBack = layoutManagerBack.findFirstVisibleItemPosition();
                if (posBack > 0) {
                    if (posBack - 2 > 0)
                        layoutManagerBack.smoothScrollToPosition(binding.calendarView, null, posBack - 2);
                    else
                        layoutManagerBack.smoothScrollToPosition(binding.calendarView, null, posBack - 1);
                }
                break;
            // Confirming needs at least one selected slot.
            case R.id.btnConfirmTime:
                if (bookingParams != null && bookingParams.size() < 1) {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.please_confirm_tee_time), getResources().getString(R.string.incomplete_data));
                    return;
                }
                // In the MODIFY flow the booking is submitted at once only when the pricing use
                // case finds that all deals still match. Otherwise a dialog is shown with this
                // fragment as its callback, and its ERROR_DIALOG_OK_CALLBACK case in onResult
                // submits anyway.
                if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
                    if (bookingViewModel.getValue().allDealsMatched(bookingParams, bookingListModel)) {
                        submitBooking();
                    } else {
                        UiHelper.setErrorDialogCallback(MemberConfirmTimeFragment2.this);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.addon_not_available), getResources().getString(R.string.booking_information));
                    }
                } else {
                    // Outside the MODIFY flow the static pendingTab counter on HomeActivity is
                    // raised by one before submitting.
                    HomeActivity.pendingTab = HomeActivity.pendingTab + 1;
                    submitBooking();
                }
                break;
            case R.id.backConstraint:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Keeps the screen awake during requests and records the state in isLoading.
     */
    private void showLoading(boolean show) {
        if (show) {
            UiHelper.setKeepScreenOn(activity, true);
            isLoading = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            isLoading = false;
        }
    }

    /**
     * Callbacks from the adapter and the error dialog, sorted by status.
     */
    @Override
    public void onResult(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            // Copies the people count of the picked day into the view model's LiveData.
            case NUMBER_OF_PEOPLE_CLICK:
                DayAvailability d = (DayAvailability) apiResponse.getData();
                confirmTimeViewModel.getValue().numberOfPeople.setValue(d.getNumberOfPeople());
                break;
            case ERROR_SELECT_SLOT:
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.please_confirm_tee_time), getResources().getString(R.string.incomplete_data));
                break;
            case ERROR_SAME_SLOT:
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.Same_time_cannot_be_selected), getResources().getString(R.string.booking_restriction));
                break;
            case COUPON_LIMIT:
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.coupon_usage_limit), getResources().getString(R.string.coupon_restriction));
                break;
            case ERROR_DIALOG_OK_CALLBACK:
                submitBooking();
                break;
            // Opens course details for the course whose info icon was tapped, marking this screen
            // as the source.
            case INFO_ICON_CLICK:
                CourseBooking courseBooking = (CourseBooking) apiResponse.getData();
                Bundle bundle = new Bundle();
                Fragment fragment = new CourseDetailFragment();
                bundle.putString("IS_COME_FROM", "GOLF_MEMBER_NON_MEMBER_SCREEN");
                bundle.putString("Course_OID", courseBooking.getCourseOid());
                bundle.putString("GOLF_COURSE_ID", courseBooking.getCourseId());
                fragment.setArguments(bundle);
                navigateTo(fragment);
                break;
        }
    }

    /**
     * Requires passModel to be non-null. Selected deals from the cart entries are linked into the
     * availability before the list is rebuilt.
     */
    private void fetchTeeTimes() {
        bookingViewModel.getValue().linkSelectedDeals(passModel.getAvailability(), (ArrayList<SlotTime>) bookingItems);
        setupAdapter();
    }

    /**
     * The month label is formatted from the given calendar by FormatUtils.
     */
    private void updateDateLabel(Calendar calendar) {
        String dateText = FormatUtils.INSTANCE.formatMonth(calendar);
        binding.tvCalendarMonth.setText(dateText);
    }

    /**
     * Shows the toolbar's back and search views and fills its step marker row from four
     * WheelConstants values, the last two of which are the same constant. The back area is also
     * wired to onClick.
     */
    protected void setupTimeWheel() {
        binding.toolbar.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbar.imageSearch.setVisibility(View.VISIBLE);
        final int FIRST_TIME = WheelConstants.WHEEL_LINE_SPACING;
        final int SECOND_TIME = WheelConstants.WHEEL_LINE_WIDTH;
        final int THIRD_TIME = WheelConstants.WHEEL_LINE_HEIGHT;
        final int FOURTH_TIME = WheelConstants.WHEEL_LINE_HEIGHT;
        int[] time = new int[]{FIRST_TIME, SECOND_TIME, THIRD_TIME, FOURTH_TIME};
        MarkerAdapter adapter = new MarkerAdapter();
        binding.toolbar.stepRecyclerView.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parseMarkers(time, time.length), getContext());
        binding.toolbar.backConstraint.setOnClickListener(this);
    }

    /**
     * Reapplies keep-screen-on from the current isLoading state, hides the bottom navigation,
     * redraws the calendar and asks the view model to load the stored transactions.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoading) {
            showLoading(true);
        } else {
            showLoading(false);
        }
        // hideBottomNavigation is set in setupViews, which runs in onViewCreated before onResume.
        hideBottomNavigation.onClose();
        if (calendarView != null) {
            calendarView.refresh();
        }
        confirmTimeViewModel.getValue().loadTransactions();
    }
}
