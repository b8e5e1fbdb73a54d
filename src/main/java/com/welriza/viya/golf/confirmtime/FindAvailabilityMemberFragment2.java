/*
 * Lets a golfer choose courses, a date on linked day and month strips, a start hour and minute on
 * two wheels, and player and hole counts, then searches availability and opens
 * MemberConfirmTimeFragment2 with the results. onCreate reads the origin, brand model, course id,
 * reference and default holes from the arguments. onViewCreated runs loadScreenData, which builds
 * banners, course rows, date ranges and option lists from the brand model. Course, people and hole
 * taps and the maintenance dialog report back through onResult. A Find Availability tap builds a
 * BookingBatch and validates it; an OK result runs the maintenance check, which either shows a
 * dialog or calls fetchAvailability, and a GET_TEE_TIME success then opens the confirm screen. The
 * chosen date, hour and minute live in the view model's subtitleData, dateFilter and timeFilter,
 * and every step reads them from there.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.addon.ui.BrandSliderAdapter;
import com.welriza.viya.addon.ui.CourseSelectionAdapter;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.CourseSettings;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.ClubSelectionItem;
import com.welriza.viya.booking.model2.CourseClosure;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.CourseListResponse;
import com.welriza.viya.booking.model2.CourseMessage;
import com.welriza.viya.booking.slots.NumberOfPeopleAdapter;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.dialogs.NonMemberMaintenanceDialogFragment;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.teetime.viewmodel.CartViewModel2;
import com.tt.util.horizontalcalendar.HorizontalCalendar;
import com.tt.util.horizontalcalendar.HorizontalCalendarConfig;
import com.tt.util.horizontalcalendar.utils.CalendarListener;
import com.tt.util.horizontalcalendar.utils.CalendarUtils;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import kotlin.Lazy;

/**
 * Serves as the click listener for its own views and as the callback target for the adapters and
 * maintenance dialog it creates, all of which report back through onResult.
 */
public class FindAvailabilityMemberFragment2 extends BaseFragment implements View.OnClickListener, CommonCallBackListner {
    /**
     * Courses the user has picked. The use case's addTeeTime updates this list, and it feeds the
     * hour and minute lists, the maintenance filter, isOutOfTime and the search request.
     */
    List<CourseSettings> courseItems = new ArrayList<>();
    CalendarScheduleBinding binding;
    Calendar startDate;
    Calendar endDate;
    /**
     * Date first selected on the day strip. In MODIFY it comes from the booking's date; otherwise
     * initDates sets it to the server date, moved one day forward when isOutOfTime is false.
     */
    Calendar preferredDate;
    List<CourseInfo> courseList;
    ArrayList<SlotTime> cartItems;
    Timer bannerTimer;
    /**
     * Holds what AppUtils.encrypt returns for the brand model's server time. Every date
     * computation in this class passes it to the use case's parseCalendar or to FormatUtils, so it
     * must be set before initDates runs.
     */
    String serverDateTime;
    /**
     * Hour string chosen on the hour wheel; loadCourseData and onTimeSelected keep it in step with
     * dateFilter.
     */
    String selectedTimeGroup;
    /**
     * Month and day last chosen on the day strip. onMonthDateSelected uses them to return to the
     * same day when the month strip comes back to that month.
     */
    private int selectedMonth;
    private int selectedDayOfMonth;
    /**
     * Minute string chosen on the minute wheel.
     */
    String selectedTimeValue;
    private Activity hostActivity;
    private Bundle outgoingArgs;
    private HorizontalCalendar dayCalendar;
    private HorizontalCalendar monthCalendar;
    private AvailabilityResponse teeTimeResponse;
    private AvailabilityResponse2 brandModel;
    /**
     * Koin resolves the instance on the first getValue call, and every later call returns that
     * same instance.
     */
    private Lazy<CartViewModel2> viewModel = KoinJavaComponent.inject(CartViewModel2.class);
    private Lazy<BookingPriceUseCase> teeTimeUseCase = KoinJavaComponent.inject(BookingPriceUseCase.class);
    private HideBottomNavigation bottomNavHost;
    /**
     * Static, so it is shared by every instance of this class and outlives any single one. The
     * values compared in this class are MODIFY, COURSE_DETAIL, OPEN_DASHBORAD and
     * MEMBERASNONMEMBER.
     */
    public static String comeFrom;
    private BookingSummary2 bookingListModel;
    private CourseInfo selectedCourse;
    /**
     * Filled by the use case from the course list in loadScreenData and passed on as a
     * Serializable to both next screens. LinkedHashMap keeps insertion order.
     */
    Map<String, Integer> redemptionMap = new LinkedHashMap<>();
    private List<Integer> defaultHoles;
    private String courseId;
    private String uniqueRef;
    private int numOfPeople;
    private int numOfHoles;
    int bannerPosition = 0;
    int bannerCount = 0;
    /**
     * Maps an hour, as an int, to the minute strings available in that hour. buildTimeSlotMap
     * builds it in loadCourseData, and onTimeSelected looks up the minute list with the parsed
     * hour item.
     */
    private Map<Integer, ArrayList<String>> timesByGroup = new LinkedHashMap<>();
    private int refreshCount = 0;
    private List<String> currentSlots = new ArrayList<>();
    /**
     * Only one maintenance dialog is kept; showCourseDetail dismisses the old one before it shows
     * a new one.
     */
    private NonMemberMaintenanceDialogFragment courseDetailDialog;
    private List<ClubInfo> bannerItems;
    /**
     * Built on each Find Availability tap. It is still null when loadScreenData first passes it to
     * buildPlayerRows, and the success and failure analytics events read it.
     */
    private BookingBatch findAvailabilityRequest;
    /**
     * Set when onCreateView hands back the kept binding, so onViewCreated skips the full reload
     * and only restarts the banner timer.
     */
    private boolean isViewRecreated;
    /**
     * Once true, updateSelectedDate takes the date from the day strip instead of the calendar it
     * is given.
     */
    private boolean dateChangedByUser;
    private boolean isCourseSelectedByUser;
    /**
     * True only when the maintenance check was started by the validation OK path. The dialog's OK
     * then goes on to fetch; a check started from the info icon does not.
     */
    boolean isMaintenanceDialogPending;
    /**
     * Whether the last loadCourseData found any hours. The COURSE_SELECTION handling uses it to
     * choose padding and scroll direction.
     */
    private boolean hasCourses = false;
    /**
     * True while a request is loading. onBackKey reads it to swallow the back key, and onResume
     * reads it to restore keep-screen-on.
     */
    private boolean isLoadingDialogShown = false;
    /**
     * Tracks whether the cart is empty, as set by showCartItems. setFindButtonState uses it to
     * choose between the main Find Availability control and the bottom right control.
     */
    private boolean isEmptyResults = true;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast assumes the context is an Activity; onCreate later casts the same object to
        // HideBottomNavigation.
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and in onCreateView, and set back to false in onDestroyView.
        AppUtils.saveFlag(true);
        if (getArguments() != null) {
            comeFrom = getArguments().getString("IS_COME_FROM");
            brandModel = getArguments().getParcelable("BRAND_MODEL");
            courseId = getArguments().getString("COURSE_ID");
            uniqueRef = getArguments().getString("UNIQUE_REF");
        }

        // MODIFY reads the booking from the arguments when they exist. comeFrom can still hold a
        // value from an earlier instance.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY") && getArguments() != null) {
            bookingListModel = getArguments().getParcelable("BOOKING_LIST_MODEL");
        }

        // Holes from the brand model take priority; the DEFAULT_HOLES_LIST argument is used only
        // when the model has none.
        if (brandModel != null && brandModel.getHoles() != null) {
            defaultHoles = brandModel.getHoles();
        } else {
            if (getArguments() != null) {
                defaultHoles = getArguments().getIntegerArrayList("DEFAULT_HOLES_LIST");
            }
        }
        // The host must implement HideBottomNavigation, or this cast throws; onResume calls
        // onClose on it.
        bottomNavHost = (HideBottomNavigation) hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.saveFlag(true);
        // onDestroyView never clears binding. When the fragment returns from the back stack, the
        // old root comes back with its state, and no observers are registered again.
        if (binding != null) {
            isViewRecreated = true;
            navigateHome();
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setCartPresenter(viewModel.getValue());

        // Registers the result observer only when the LiveData has none yet. When observers
        // already exist, this branch calls removeObservers for this owner instead of registering.
        if (viewModel.getValue() != null && viewModel.getValue().getResultData().hasObservers()) {
            viewModel.getValue().getResultData().removeObservers(this);
        } else {
            observeNetworkState();
        }


        if (viewModel.getValue() != null && viewModel.getValue().getMessageData().hasObservers()) {
            viewModel.getValue().getMessageData().removeObservers(this);
        } else {
            observeUiAction();
        }
        // Updates HomeActivity's state action for the current origin on both the fresh and the
        // reused path.
        navigateHome();
        return binding.getRoot();
    }

    protected int getLayoutResId() {
        return R.layout.find_availability_member_layout;
    }

    @Override
    public void onDestroyView() {
        // The binding is kept on purpose so onCreateView can reuse it. This step only releases the
        // work tied to the visible view.
        super.onDestroyView();
        AppUtils.saveFlag(false);
        toggleLoader(false);
        /* RESET THE EMITTER */
        if (viewModel.getValue().compositeDisposable != null) {
            // Clears the view model's pending Rx subscriptions so their results do not arrive
            // after the view is gone.
            viewModel.getValue().compositeDisposable.clear();
        }
        // The banner timer has its own thread and would keep posting page changes. onViewCreated
        // restarts it when the view is recreated.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the back key guard also applies to a reused root.
        setupBackKeyListener();
        if (!isViewRecreated) {
            loadScreenData();
        } else if (TextHelper.hasItems(bannerItems)) {
            startBannerAutoSlide();
        }

    }

    /**
     * Sets the header text and the summary card for MODIFY or a new booking. The visibility set
     * here is the "no hours" state, which loadCourseData flips once it finds available hours.
     */
    protected void setupTeeTimeForm() {
        binding.errorBlock.backConstraint.setVisibility(View.VISIBLE);
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            binding.errorBlock.headerTitle.setText(getResources().getString(R.string.modify_booking));
            binding.summaryBlock.summaryCard.setVisibility(View.VISIBLE);
        } else {
            binding.errorBlock.headerTitle.setText(getResources().getString(R.string.book_tee_time));
            binding.summaryBlock.summaryCard.setVisibility(View.GONE);
        }
        setupTimeWheel();
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.actionText.setVisibility(View.GONE);
        binding.footnoteRow.setVisibility(View.GONE);
        binding.footnoteText.setVisibility(View.VISIBLE);
        binding.overlayView.setVisibility(View.VISIBLE);
        // register the button listener
        binding.errorBlock.backConstraint.setOnClickListener(this);
    }

    /**
     * Runs once per instance, and its order matters. serverDateTime must be set before any date
     * parsing, and the course rows must exist before initDates. Any exception, such as a null
     * brandModel, is caught below and shown as a generic error dialog.
     */
    protected void loadScreenData() {
        try {
            handleScreenState(ResultStatus.ON_SHOW_DATA,null);
            outgoingArgs = new Bundle();
            courseList = brandModel.getCourseList();
            // Stored before any date work, because parseCalendar, isOutOfTime and loadCourseData
            // all read it.
            serverDateTime = AppUtils.encrypt(brandModel.getServerCurrentTime());
            teeTimeUseCase.getValue().fillRedemptionMap(redemptionMap, courseList);
            // load the banners first
            bannerItems = brandModel.getBrandList();
            // Shows the banner pager when banners exist; otherwise shows the placeholder layout
            // with its detail text hidden.
            if (TextHelper.hasItems(bannerItems) && bannerItems.size() > 0) {
                binding.pager.setVisibility(View.VISIBLE);
                binding.bottomBar.placeholderLayout.setVisibility(View.GONE);
                setupBannerPager();
            } else {
                binding.pager.setVisibility(View.GONE);
                binding.bottomBar.placeholderLayout.setVisibility(View.VISIBLE);
                binding.bottomBar.placeholderDetail.setVisibility(View.GONE);
            }
            // register the button listener
            setupClickListeners();
            binding.scrollArea.setNestedScrollingEnabled(true);
            // Starts with the find control enabled. isEmptyResults still holds its initial true
            // here, so the main button gets its title and full alpha.
            setFindButtonState(false,null);
            setFindButtonState(false,ResultStatus.HORIZONTAL);
            // Builds the horizontal course rows. A row comes back ticked when it should start
            // selected, which the MODIFY and COURSE_DETAIL branch below depends on.
            List<ClubSelectionItem> list = teeTimeUseCase.getValue().buildPlayerRows(courseList, findAvailabilityRequest, courseId);
            setupTimeSlotList(list);
            setupTeeTimeForm();
            // here set flow depending on data available
            if ((bookingListModel != null) && ((TextHelper.isNonEmpty(bookingListModel.getDate())))) {
                preferredDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
                final Date modifySelectedDate = FormatUtils.INSTANCE.parseDate(bookingListModel.getDate()).getTime();
                preferredDate.setTime(modifySelectedDate);
            }
            // then the options to date
            if (TextHelper.hasItems(list)) {
                initDates();
            }
            // In MODIFY and COURSE_DETAIL each ticked row becomes the selected course.
            // refreshTeeTimes then adds it to courseItems, which recomputes dates, holes and
            // wheels. The view pads and scrolls down, and the course list moves to that row.
            if ((comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY"))
                    || (comeFrom != null && comeFrom.equalsIgnoreCase("COURSE_DETAIL"))) {
                // numOfHoles is still its default 0 here, because the MODIFY values are copied
                // only further down.
                setHoleOptions(teeTimeUseCase.getValue().buildNumberOptions(numOfHoles, false, defaultHoles));
                for (int i = 0; i < list.size(); i++) {
                    ClubSelectionItem clubSelectionItem = list.get(i);
                    if (clubSelectionItem.isTick()) {
                        selectedCourse = clubSelectionItem.getCourseGolfRes();
                        selectedCourse.setIsSelected(true);
                        refreshTeeTimes();
                        binding.calendarContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._130sdp));
                        // Posted so the scroll runs after the new padding has been laid out.
                        binding.scrollArea.post(() -> {
                            scrollDown();
                        });
                        if (binding.itemList.getLayoutManager() != null) {
                            binding.itemList.getLayoutManager().scrollToPosition(i);
                        }
                    }
                }
                // Copies the booking's player and hole counts before setPeopleOptions runs, so
                // those lists can mark them. It also fills the summary card with course, club,
                // date and time, counts, and a grouped grand total prefixed by the aed string.
                if (bookingListModel != null && bookingListModel.getNumOfPlayers() > 0) {
                    numOfPeople = bookingListModel.getNumOfPlayers();
                    numOfHoles = bookingListModel.getNumOfHoles();
                    binding.summaryBlock.courseNameText.setText(bookingListModel.getBookingListModel().getCourseName());
                    binding.summaryBlock.clubNameText.setText(bookingListModel.getBookingListModel().getBrandName());
                    // Reformats the booking date between the two patterns through DateUtils2
                    // before it is joined with the booking time.
                    String date_solt = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", bookingListModel.getBookingListModel().getBookingDate());
                    binding.summaryBlock.dateTimeText.setText(date_solt + ", " + bookingListModel.getBookingListModel().getBookTime());
                    binding.summaryBlock.playersHolesText.setText(bookingListModel.getBookingListModel().getNoOfPlayers() + " " + getContext().getString(R.string.players) + ", " + bookingListModel.getBookingListModel().getHoles() + " " + getContext().getString(R.string.holes));
                    String fortmatavg = FormatUtils.INSTANCE.formatGroupedDecimal(teeTimeUseCase.getValue().computeGrandTotal(bookingListModel));
                    binding.summaryBlock.priceText.setText(getResources().getString(R.string.aed) + " " + fortmatavg);
                }
            } else {
                setHoleOptions(teeTimeUseCase.getValue().buildNumberOptions(numOfHoles, false, defaultHoles));
            }
            // Called last so that buildPeopleOptions sees numOfPeople after any MODIFY value was
            // copied in.
            setPeopleOptions();
        } catch (Exception e) {
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
            AppLogger.error(FindAvailabilityMemberFragment2.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void stopShimmer() {
        if (binding.shimmerView.isShimmerStarted()) {
            binding.shimmerView.stopShimmer();
        }
    }

    /**
     * Sets the view model's four visibility LiveData values for the given state. ON_SHOW_ERROR
     * falls back to default_error when the message is empty, while ON_SHOW_NO_INTERNET shows the
     * message as given. Only ON_SHOW_DATA and ON_SHOW_SHIMMER start or stop the shimmer
     * differently.
     */
    private void handleScreenState(ResultStatus event, String message) {
        switch (event) {
            case ON_SHOW_ERROR:
                stopShimmer();
                viewModel.getValue().cartCountData.setValue(View.GONE);
                viewModel.getValue().priceData.setValue(View.GONE);
                viewModel.getValue().holesData.setValue(View.GONE);
                viewModel.getValue().playersData.setValue(View.VISIBLE);
                if (TextHelper.isNonEmpty(message)) {
                    binding.emptyState.messageText.setText(message);
                } else {
                    binding.emptyState.messageText.setText(getResources().getString(R.string.default_error));
                }
                break;
            case ON_SHOW_NO_INTERNET:
                stopShimmer();
                viewModel.getValue().cartCountData.setValue(View.GONE);
                viewModel.getValue().priceData.setValue(View.GONE);
                viewModel.getValue().holesData.setValue(View.GONE);
                viewModel.getValue().playersData.setValue(View.VISIBLE);
                binding.emptyState.messageText.setText(message);
                break;
            case ON_SHOW_DATA:
                stopShimmer();
                viewModel.getValue().cartCountData.setValue(View.GONE);
                viewModel.getValue().priceData.setValue(View.VISIBLE);
                viewModel.getValue().holesData.setValue(View.VISIBLE);
                viewModel.getValue().playersData.setValue(View.GONE);
                // Hide the empty state
                break;
            case ON_SHOW_SHIMMER:
                binding.shimmerView.startShimmer();
                viewModel.getValue().cartCountData.setValue(View.VISIBLE);
                viewModel.getValue().priceData.setValue(View.GONE);
                viewModel.getValue().holesData.setValue(View.GONE);
                viewModel.getValue().playersData.setValue(View.GONE);
                break;
        }
    }

    /**
     * Falls back to the first item when index is out of range. For example, with wheel position 3
     * and only two hours left, selectedTimeGroup becomes items.get(0), and the exception is
     * logged.
     */
    private void setSelectedTime(List<String> items, int index) {
        try {
            selectedTimeGroup = items.get(index);
        } catch (Exception e) {
            selectedTimeGroup = items.get(0);
            AppLogger.error(FindAvailabilityMemberFragment2.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a fresh people adapter on each call. Its taps return through onResult as
     * NUMBER_OF_PEOPLE_CLICK, and the current numOfPeople is passed so the use case can mark it.
     */
    private void setPeopleOptions() {
        binding.slotList.setHasFixedSize(true);
        NumberOfPeopleAdapter dayAdapter = new NumberOfPeopleAdapter(hostActivity, this, null);
        binding.slotList.setAdapter(dayAdapter);
        binding.slotList.setNestedScrollingEnabled(false);
        dayAdapter.setItems(teeTimeUseCase.getValue().buildPeopleOptions(numOfPeople), "PEOPLE");
    }

    /**
     * Builds a fresh adapter on each call. The tag given to setItems tells this list apart from
     * the people list, which uses the same adapter class.
     */
    private void setHoleOptions(List<DayAvailability> items) {
        binding.dayList.setHasFixedSize(true);
        NumberOfPeopleAdapter dayAdapter = new NumberOfPeopleAdapter(hostActivity, this, null);
        binding.dayList.setAdapter(dayAdapter);
        binding.dayList.setNestedScrollingEnabled(false);
        dayAdapter.setItems(items, "HOLES");
    }

    /**
     * Looping is turned off so the hour wheel stops at its ends. The listener captures this exact
     * list, so each call replaces both the items and the listener.
     */
    private void setTimePickerItems(List<String> items) {
        binding.hourWheel.invalidate();
        binding.hourWheel.disableLoop();
        binding.hourWheel.setItems(items);
        binding.hourWheel.setListener(pos -> onTimeSelected(items, pos));
    }

    /**
     * Resets the minute wheel to its first item and sets timeFilter to match, so the minute shown
     * and the stored minute agree. The list must not be empty, and every caller checks hasItems
     * first.
     */
    private void setSlotPickerItems(List<String> items) {
        binding.minuteWheel.invalidate();
        binding.minuteWheel.disableLoop();
        binding.minuteWheel.setItems(items);
        binding.minuteWheel.setListener(pos -> onSlotSelected(items, pos));
        binding.minuteWheel.setCurrentPosition(0);
        viewModel.getValue().timeFilter.setValue(items.get(0));
    }

    /**
     * Builds the horizontal course strip only when rows exist. The adapter gets this fragment as
     * its callback, and taps come back as COURSE_SELECTION.
     */
    private void setupTimeSlotList(List<ClubSelectionItem> listData) {
        if (TextHelper.hasItems(listData) && listData.size() > 0) {
            CourseSelectionAdapter courseSelectionAdapter = new CourseSelectionAdapter(this, hostActivity);
            binding.itemList.setAdapter(courseSelectionAdapter);
            binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            courseSelectionAdapter.setCourses(listData);
        }
    }

    /**
     * With cart items, shows the right panel with the item count and hides the main title and
     * refresh bar. isEmptyResults records which of the two controls setFindButtonState should
     * drive.
     */
    private void showCartItems(ArrayList<SlotTime> data) {
        if (data != null && data.size() > 0) {
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.refreshBar.setVisibility(View.GONE);
            binding.monthText.setText("" + data.size());
            isEmptyResults = false;
        } else {
            binding.rightPanel.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            isEmptyResults = true;
        }
    }

    /**
     * Keeps the screen on while a request is loading. The flag is the one onBackKey and onResume
     * read.
     */
    private void toggleLoader(boolean showLoader) {
        if (showLoader) {
            UiHelper.setKeepScreenOn(hostActivity, true);
            isLoadingDialogShown = true;
        } else {
            UiHelper.setKeepScreenOn(hostActivity, false);
            isLoadingDialogShown = false;
        }
    }

    /**
     * A disabled value of true means a request is in flight. The status argument is read only in
     * that case, and HORIZONTAL there only shows dayData. Otherwise an empty cart dims and
     * disables the main title and shows slotData, and a non-empty cart shows the loading bar on
     * the bottom right control. The enabled branch reverses whichever control isEmptyResults
     * points to.
     */
    private void setFindButtonState(boolean disabled, ResultStatus status) {
        if (disabled) {
            if (status != null && status == ResultStatus.HORIZONTAL) {
                viewModel.getValue().dayData.setValue(View.VISIBLE);
            } else {
                if (isEmptyResults) {
                    // main find availability button
                    viewModel.getValue().slotData.setValue(View.VISIBLE);
                    viewModel.getValue().titleData.setValue("");
                    binding.titleText.setAlpha(0.5f);
                    binding.titleText.setEnabled(false);
                    binding.emptyFrame.setOnClickListener(this);
                } else {
                    // For the right bottom button
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText("");
                    binding.titleText.setVisibility(View.GONE);
                }
                viewModel.getValue().teeCountData.setValue(View.VISIBLE);
            }
        } else {
            viewModel.getValue().teeCountData.setValue(View.GONE);
            if (isEmptyResults) {
                viewModel.getValue().dayData.setValue(View.GONE);
                binding.refreshBar.setVisibility(View.GONE);
                viewModel.getValue().titleData.setValue(ViyaApp.getInstance().getString(R.string.find_availability));
                binding.titleText.setEnabled(true);
                viewModel.getValue().slotData.setValue(View.GONE);
                binding.titleText.setAlpha(1.0f);
            } else {
                binding.loadingBar.setVisibility(View.GONE);
                binding.subtitleText.setText(hostActivity.getString(R.string.find_availability));
            }
        }
    }

    /**
     * Handles messages from the view model's message LiveData, usually the result of
     * validateSearch started by onFindAvailabilityClicked.
     */
    private void handleResult(StatusData statusData) {
        UiHelper.hideKeyboard(hostActivity);
        switch (statusData.getStatus()) {
            case CART_ITEMS_LIST_TT_WISE:
                try {
                    if (statusData.getData() != null) {
                        // An unchecked cast. A wrong payload type is caught and only logged, so
                        // the cart panel stays as it was.
                        cartItems = (ArrayList<SlotTime>) statusData.getData();
                        showCartItems(cartItems);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                break;
            case ERROR_NUM_OF_PEOPLE:
            case ERROR_NUM_OF_HOLES:
            case ERROR_PREFERRED_TIME:
            case ERROR_COURSE_SELECTION:
                // For these validation errors, the payload's text becomes the dialog message under
                // the incomplete_data title.
                UiHelper.showErrorDialogSafely(
                        binding.getRoot(),
                        statusData.getData().toString(),
                        getResources().getString(R.string.incomplete_data)
                );
                break;
            case OK:
                // Validation passed. This runs the maintenance check on the chosen date with both
                // flags true, so a maintenance dialog's OK later starts the search; with no
                // maintenance, it fetches at once.
                filterTeeTimes(FormatUtils.INSTANCE.parseDate(viewModel.getValue().subtitleData.getValue()), true, true);
                break;
        }
    }

    private void observeUiAction() {
        // observeForever is not tied to the fragment lifecycle, so this observer stays on the view
        // model's LiveData until it is removed.
        viewModel.getValue().getMessageData().observeForever(result -> handleResult(result));
    }

    private void observeNetworkState() {
        // Resource.getError carries a ResultStatus request tag, not only errors. Only GET_TEE_TIME
        // requests change the find control on LOADING and open the confirm screen on SUCCESS.
        viewModel.getValue().getResultData().observeForever(new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource resource) {
                if (hostActivity != null) {
                    UiHelper.hideKeyboard(hostActivity);
                }
                switch (resource.getStatus()) {
                    case LOADING:
                        toggleLoader(true);

                        // Only the availability request disables the find control; other loads
                        // just keep the screen on.
                        if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                            setFindButtonState(true,null);
                        }

                        break;
                    case SUCCESS:
                        toggleLoader(false);
                        handleScreenState(ResultStatus.ON_SHOW_DATA,null);
                        if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                            // Stored before openBookingSummary, which sends it on under the
                            // PassModel key.
                            teeTimeResponse = (AvailabilityResponse) resource.getData();
                            setFindButtonState(false,null);
                            openBookingSummary();
                        }
                        break;
                    case FAIL:
                        toggleLoader(false);
                        // FAIL and FAIL_400 log the same failure event and show the payload as the
                        // message. They differ only in the dialog title.
                        FirebaseEventLogger.logFindAvailability(getContext(), "NM_WC_BTT_Find_Availability_Fail", findAvailabilityRequest, "", "GolfNMSelectCourseScreen", FindAvailabilityMemberFragment2.class.getSimpleName());

                        setFindButtonState(false,null);
                        if (hostActivity != null) {
                            UiHelper.showErrorDialogSafely(
                                    binding.getRoot(),
                                    (String) resource.getData(),
                                    hostActivity.getResources().getString(R.string.connection));
                        }
                        break;
                    case FAIL_400:
                        toggleLoader(false);
                        FirebaseEventLogger.logFindAvailability(getContext(), "NM_WC_BTT_Find_Availability_Fail", findAvailabilityRequest, "", "GolfNMSelectCourseScreen", FindAvailabilityMemberFragment2.class.getSimpleName());

                        setFindButtonState(false,null);
                        if (hostActivity != null) {
                            UiHelper.showErrorDialogSafely(
                                    binding.getRoot(),
                                    (String) resource.getData(),
                                    hostActivity.getResources().getString(R.string.viya_information));
                        }
                        break;
                    case AUTH_FAIL:
                        toggleLoader(false);
                        FirebaseEventLogger.logFindAvailability(getContext(), "NM_WC_BTT_Find_Availability_Fail", findAvailabilityRequest, "", "GolfNMSelectCourseScreen", FindAvailabilityMemberFragment2.class.getSimpleName());
                        // Passes the request tag to the view model so it can repeat that request.
                        // The find control is not re-enabled here.
                        viewModel.getValue().retryAfterAuthRefresh(resource.getError());
                        break;
                    case NO_INTERNET:
                        toggleLoader(false);
                        setFindButtonState(false, null);
                        if (hostActivity != null) {
                            UiHelper.showErrorDialogSafely(
                                    binding.getRoot(),
                                    hostActivity.getString(R.string.internet_check),
                                    hostActivity.getResources().getString(R.string.connectivity));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Checks the chosen date against every course's maintenance periods. The first flag sets
     * isMaintenanceDialogPending, and the second decides whether anything beyond the warning icon
     * happens. The local startDate, endDate and courseList are separate from the fields with the
     * same names.
     */
    private void filterTeeTimes(Calendar selectedDate, boolean isComeFromiNetworkReturn,boolean isFindAvailabilityClicked) {
        isMaintenanceDialogPending = isComeFromiNetworkReturn;
        List<CourseMessage> messageList = new ArrayList<>();
        CourseListResponse message = new CourseListResponse();
        // now filter the course only who having maintenance
        for (CourseInfo c : brandModel.getCourseList()) {
            if (c.getMaintenanceDays() != null && !c.getMaintenanceDays().isEmpty()) {
                // now filtering to check if the selected date has maintenance for this course or not
                for (CourseClosure closure : c.getMaintenanceDays()) {
                    // parseCalendar only supplies a Calendar instance; its time is then replaced
                    // by the closure's from date, and the same happens for the to date below.
                    Calendar startDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
                    startDate.setTime(FormatUtils.INSTANCE.parseDate(closure.getMaintenanceFromDate()).getTime());
                    Calendar endDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
                    endDate.setTime(FormatUtils.INSTANCE.parseDate(closure.getMaintenanceToDate()).getTime());
                    // now check if selected date is on maintenance day
                    if (!(selectedDate.equals(startDate) || (selectedDate.after(startDate) && selectedDate.before(endDate)) || selectedDate.equals(endDate))) {
                        // Every closure outside the range hides the icon, even if an earlier
                        // closure matched; the icon is shown again only further down, after
                        // filtering.
                        binding.iconImage.setVisibility(View.GONE);
                        continue;
                    } else {
                        CourseMessage cm = new CourseMessage();
                        List<String> msg = new ArrayList<>();
                        msg.add(closure.getMaintenanceMessage());
                        cm.setCourseID(c.getCourseID());
                        cm.setCourseName(c.getCourseName());
                        cm.setMessage(msg);
                        messageList.add(cm);
                    }
                }
            }
        }
        // now list the data to course details dialog
        if (TextHelper.hasItems(messageList) && messageList.size() > 0) {
            teeTimeUseCase.getValue().mergeGroupsByName(messageList);
            message.setCourseList(messageList);
            message.setMessage("Success");
        }
        // Only closures on courses the user has picked count; maintenance on other courses in the
        // brand is ignored.
        List<String> userSelectedCourseIds = new ArrayList<>();
        for (CourseSettings course1 : courseItems) {
            userSelectedCourseIds.add(course1.getCourseID());
        }
        // now filter the courses who has been selected by user only
        CourseListResponse listResponse = new CourseListResponse();
        List<CourseMessage> courseList = new ArrayList<>();
        // There are three outcomes. A picked course under maintenance shows the icon and, when
        // clicked, the dialog. Maintenance only on unpicked courses hides the icon and, when
        // clicked, fetches. No maintenance at all fetches when clicked and leaves the icon as the
        // loop set it.
        if (message.getCourseList() != null) {
            for (CourseMessage m : message.getCourseList()) {
                if (userSelectedCourseIds.contains(m.getCourseID())) {
                    courseList.add(m);
                }
            }
            if (TextHelper.hasItems(courseList) && courseList.size() > 0) {
                binding.iconImage.setVisibility(View.VISIBLE);
                listResponse.setMessage(message.getMessage());
                teeTimeUseCase.getValue().mergeGroupsByName(courseList);
                listResponse.setCourseList(courseList);
                if (isFindAvailabilityClicked)
                    showCourseDetail(listResponse);
            } else {
                binding.iconImage.setVisibility(View.GONE);
                if (isFindAvailabilityClicked)
                    fetchAvailability();
            }
        } else {
            if (isFindAvailabilityClicked)
                fetchAvailability();
        }
    }

    /**
     * Shows a non-cancelable maintenance dialog whose OK returns through onResult as
     * MAINTAINCE_DIALOG_OK_CLICK. If building or showing it throws, or the list is empty, the
     * search starts directly instead.
     */
    private void showCourseDetail(CourseListResponse model) {
        // check if the list is ok for maintenance or not
        if (TextHelper.hasItems(model.getCourseList())) {
            try {
                if (courseDetailDialog != null) {
                    courseDetailDialog.dismiss();
                }
                Bundle args = new Bundle();
                args.putParcelable("COURSE_Model", model);
                courseDetailDialog = new NonMemberMaintenanceDialogFragment();
                courseDetailDialog.setCallBackListener(this);
                courseDetailDialog.setArguments(args);
                courseDetailDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
                courseDetailDialog.setCancelable(false);
                // getActivity must be non-null here; a failure falls into the catch, which goes on
                // to fetch.
                courseDetailDialog.show(getActivity().getSupportFragmentManager(), courseDetailDialog.getTag());
            } catch (Exception e) {
                AppLogger.error(FindAvailabilityMemberFragment2.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                setFindButtonState(true,null);
                fetchAvailability();
            }
        } else {
            setFindButtonState(true, null);
            fetchAvailability();
        }
    }

    /**
     * Reached only from a GET_TEE_TIME success. It logs the success event, fills outgoingArgs with
     * everything the confirm screen needs, and replaces this screen with
     * MemberConfirmTimeFragment2. outgoingArgs is created in loadScreenData, and repeated calls
     * overwrite the same keys.
     */
    private void openBookingSummary() {
        FirebaseEventLogger.logFindAvailability(getContext(), "NM_WC_BTT_Find_Availability_Success", findAvailabilityRequest, "", "GolfNMSelectCourseScreen", FindAvailabilityMemberFragment2.class.getSimpleName());
        outgoingArgs.putString("IS_COME_FROM", comeFrom);
        // OUT_OF_TIME holds the negation of isOutOfTime: true when the use case reports no future
        // slot for the picked courses.
        if (!isOutOfTime()) {
            outgoingArgs.putBoolean("OUT_OF_TIME", true);
        } else {
            outgoingArgs.putBoolean("OUT_OF_TIME", false);
        }
        outgoingArgs.putString("SERVER_DATE_TIME", serverDateTime);
        // The date sent on is the yyyy-MM-dd string in subtitleData, the same value used to build
        // the request.
        String selectedDate = viewModel.getValue().subtitleData.getValue();
        outgoingArgs.putString("SELECTED_DATE", selectedDate);
        outgoingArgs.putIntegerArrayList("DEFAULT_HOLES_LIST", (ArrayList<Integer>) defaultHoles);
        outgoingArgs.putParcelable("BRAND_MODEL", brandModel);
        outgoingArgs.putParcelable("PassModel", teeTimeResponse);
        outgoingArgs.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
        outgoingArgs.putParcelable("FIND_AVAIL_REQ_MODEL", findAvailabilityRequest);
        outgoingArgs.putInt("dafaultPlayerId", teeTimeUseCase.getValue().getSelectedHole(brandModel.getPlayerTypeListRes()));
        outgoingArgs.putString("dafaultPlayerTypeName", teeTimeUseCase.getValue().getSelectedLabel(brandModel.getPlayerTypeListRes()));
        outgoingArgs.putSerializable("isReedemptionMap", (Serializable) redemptionMap);
        // Groups the picked courses by code through the use case; the result is sent under the
        // SHOT_GUN_LIST key.
        Map<String, List<String>> courses = teeTimeUseCase.getValue().mapByCode(courseItems);
        outgoingArgs.putSerializable("SHOT_GUN_LIST", (Serializable) courses);
        // cartItems stays null until a cart list has arrived through CART_ITEMS_LIST_TT_WISE.
        outgoingArgs.putParcelableArrayList("GOLF_DB_ITEMS", cartItems);

        if (uniqueRef != null) {
            outgoingArgs.putString("UNIQUE_REF", uniqueRef);
        }
        MemberConfirmTimeFragment2 swapClubFragment = new MemberConfirmTimeFragment2();
        swapClubFragment.setArguments(outgoingArgs);
        replaceWithFragment(swapClubFragment);
    }

    /**
     * Disables the find control, turns a null reference into an empty string, and asks the view
     * model to run the request. Its progress comes back through the result observer.
     */
    private void fetchAvailability() {
        setFindButtonState(true,null);
        if (uniqueRef == null) {
            uniqueRef = "";
        }
        viewModel.getValue().initCartItem(findAvailabilityRequest, uniqueRef);
    }

    /**
     * Handles a tap or re-tap on the day strip. It refreshes the maintenance icon without a
     * dialog, stores the date in subtitleData, updates the year text, and moves the month strip.
     * It also resets both wheels and reloads hours and minutes for the new date.
     */
    private void onDaySelected(Calendar date) {

        // With no picked course, there is nothing to check for maintenance, so the icon is simply
        // hidden.
        if (TextHelper.hasItems(courseItems)) {
            if  (courseItems.size() > 0) {
                filterTeeTimes(date,false,false);
            }
            else{
                binding.iconImage.setVisibility(View.GONE);
            }
        }
        else {
            binding.iconImage.setVisibility(View.GONE);
        }
        // From now on updateSelectedDate reads the day strip instead of the calendar it is given.
        dateChangedByUser = true;
        String myFormat = "yyyy-MM-dd"; // your format
        String output = DateFormat.format(myFormat, date).toString();
        viewModel.getValue().subtitleData.setValue(output);
        int modifyYear = date.get(Calendar.YEAR);
        int modifyMonth = date.get(Calendar.MONTH);
        viewModel.getValue().messageText.setValue("" + modifyYear);
        selectedDayOfMonth = date.get(Calendar.DAY_OF_MONTH);
        selectedMonth = modifyMonth;
        monthCalendar.selectDate(false, modifyYear, modifyMonth, selectedDayOfMonth);
        binding.hourWheel.setCurrentPosition(0);
        binding.minuteWheel.setCurrentPosition(0);
        // isDaySelection true makes loadCourseData select the first hour and minute instead of the
        // booking's time.
        loadCourseData(viewModel.getValue().subtitleData.getValue(), courseItems, true);

    }

    /**
     * Moves the day strip when a month is tapped. For example, with selectedMonth 5 and day 14,
     * tapping month 5 returns to the 14th. Tapping the server's current month goes to startDate's
     * day, the first bookable day, and any other month goes to the 1st.
     */
    private void onMonthDateSelected(Calendar date) {
        CalendarUtils.isSettingDate = true;
        int year = date.get(Calendar.YEAR);
        int month  = date.get(Calendar.MONTH);
        int currentMonth = FormatUtils.getMonth(serverDateTime);
        int dayOfMonth = (month == selectedMonth) ? selectedDayOfMonth : month == currentMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        if (month == currentMonth) {
            // For the server's current month, the year comes from the server time, not from the
            // tapped month.
            dayCalendar.selectDate(false, FormatUtils.getYear(serverDateTime), currentMonth, dayOfMonth);
        } else {
            dayCalendar.selectDate(false, year, month, dayOfMonth);
        }
        viewModel.getValue().messageText.setValue("" + year);
    }

    /**
     * Consumes the back key press only while a request is loading, so the screen cannot be left
     * mid-request. Returning false lets the default back handling run.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
                && isLoadingDialogShown;
    }

    /**
     * Stores the chosen minute in timeFilter, which onFindAvailabilityClicked reads as the minute.
     */
    private void onSlotSelected(List<String> items, int position) {
        if (TextHelper.hasItems(items)) {
            String codeStr = items.get(position);
            viewModel.getValue().timeFilter.setValue(codeStr);
        }
    }

    /**
     * Stores the chosen hour in dateFilter, then loads that hour's minutes into the minute wheel.
     * The hour item is parsed to an int to look it up in timesByGroup; if that hour has no
     * minutes, the minute wheel keeps its previous items.
     */
    private void onTimeSelected(List<String> items, int position) {
        if (items != null) {
            selectedTimeGroup = items.get(position);
            viewModel.getValue().dateFilter.setValue(selectedTimeGroup);
            if (TextHelper.hasItems(items)) {
                int hour = FormatUtils.INSTANCE.parseInt(items.get(position));
                List<String> slotList = timesByGroup.get(hour);
                if (TextHelper.hasItems(slotList)) {
                    setSlotPickerItems(slotList);
                }
            }
        }
    }


    /**
     * Replaces the content of the home container with the given fragment through
     * FragmentNavigator.
     */
    public void replaceWithFragment(@NonNull Fragment fragment) {
        FragmentNavigator.replaceFragment(
                getContext(),
                fragment,
                R.id.home_container,
                2);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            // Everything needed was copied into fields in onCreate; after the first pause
            // getArguments returns null.
            getArguments().clear();
            setArguments(null);
        }
    }

    /**
     * Receives taps from the people, holes and course adapters and OK from the maintenance dialog.
     * Any other status throws IllegalStateException.
     */
    @Override
    public void onResult(ApiResponse response) {
        switch (response.getStatus()) {
            case NUMBER_OF_PEOPLE_CLICK:
                DayAvailability day = (DayAvailability) response.getData();
                numOfPeople = FormatUtils.INSTANCE.parseInt(day.getNumberOfPeople());
                break;
            case NUM_OF_HOLES:
                DayAvailability numberOfHoles = (DayAvailability) response.getData();
                // Hole choices arrive as DayAvailability too, and their value is read through
                // getNumberOfPeople.
                numOfHoles = FormatUtils.INSTANCE.parseInt(numberOfHoles.getNumberOfPeople());
                break;
            case COURSE_SELECTION:
                isCourseSelectedByUser = true;
                selectedCourse = (CourseInfo) response.getData();
                // Adds the tapped course and recomputes dates, holes and wheels. hasCourses is
                // read after this, so it reflects the hours for the new course set.
                refreshTeeTimes();
                // now work on scrolling button
                if (hasCourses) {
                    binding.calendarContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._130sdp));
                    UiHelper.scrollToBottom(binding.scrollArea, binding.scrollArea);
                } else {
                    binding.calendarContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._170sdp));
                    UiHelper.scrollToTop(binding.scrollArea, binding.calendarContainer);
                }
                break;
            case MAINTAINCE_DIALOG_OK_CLICK:
                // Searches only if the dialog came from the validation OK path; after a check from
                // the info icon, OK just closes it.
                if (isMaintenanceDialogPending) {
                    setFindButtonState(true, null);
                    fetchAvailability();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + response.getStatus());
        }
    }


    /**
     * Sets HomeActivity's state action from comeFrom. MODIFY, COURSE_DETAIL and a missing comeFrom
     * share one value; OPEN_DASHBORAD and MEMBERASNONMEMBER have their own, and any other origin
     * gets another.
     */
    private void navigateHome() {
        if (TextHelper.isNonEmpty(comeFrom)) {
            if (comeFrom.equalsIgnoreCase("MODIFY")) {
                HomeActivity.setStateAction(35);
            }
            else if ( (comeFrom.equalsIgnoreCase("COURSE_DETAIL"))) {
                HomeActivity.setStateAction(35);
            }
            else if ( (comeFrom.equalsIgnoreCase("OPEN_DASHBORAD"))) {
                HomeActivity.setStateAction(27);
            }
            else if ( (comeFrom.equalsIgnoreCase("MEMBERASNONMEMBER"))) {
                HomeActivity.setStateAction(12);
            }
            else {
                HomeActivity.setStateAction(13);
            }
        } else {
            HomeActivity.setStateAction(35);
        }
    }


    @Override
    public void onClick(View v) {
        // Every listener set in setupClickListeners, setFindButtonState and setupTeeTimeForm
        // routes here, told apart by view id.
        switch (v.getId()) {
            case R.id.time_info:
                // The info icon runs the maintenance check with the dialog enabled but not
                // pending, so the dialog's OK does not start a search.
                filterTeeTimes(FormatUtils.INSTANCE.parseDate(viewModel.getValue().subtitleData.getValue()),false,true);
                break;
            case R.id.btnFindAvailability:
            case R.id.layoutFindAvailabilty:
                onFindAvailabilityClicked();
                break;
            case R.id.layoutViewSelection:
                // Opens the cart screen with the brand model, origin, course id, booking, holes,
                // default player type, redemption map and, when set, the reference.
                GolfCartFragment swapClubFragment = new GolfCartFragment();
                Bundle args = new Bundle();
                args.putParcelable("BRAND_MODEL", brandModel);
                args.putString("IS_COME_FROM", comeFrom);
                args.putString("COURSE_ID", courseId);
                args.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
                args.putIntegerArrayList("DEFAULT_HOLES_LIST", (ArrayList<Integer>) defaultHoles);
                args.putInt("dafaultPlayerId", teeTimeUseCase.getValue().getSelectedHole(brandModel.getPlayerTypeListRes()));
                args.putString("dafaultPlayerTypeName", teeTimeUseCase.getValue().getSelectedLabel(brandModel.getPlayerTypeListRes()));
                args.putSerializable("isReedemptionMap", (Serializable) redemptionMap);
                if (uniqueRef != null) {
                    args.putString("UNIQUE_REF", uniqueRef);
                }
                swapClubFragment.setArguments(args);
                replaceWithFragment(swapClubFragment);
                break;
            case R.id.backConstraint:
                hostActivity.onBackPressed();
                break;
        }
    }


    /**
     * Shows the marker list beside the wheels, parsed from four values taken from WheelConstants.
     */
    private void setupTimeWheel() {
        binding.errorBlock.markerLayout.setVisibility(View.VISIBLE);
        int top1 = WheelConstants.firstItem;
        int top2 = WheelConstants.otherItem;
        int bottom1 = top2;

        MarkerAdapter markerAdapter = new MarkerAdapter();
        binding.errorBlock.markerList.setAdapter(markerAdapter);
        markerAdapter.setMarkers(MarkerParser.parseMarkers(new int[]{top1, top2, bottom1, bottom1}, 4), getContext());
    }

    protected void setupClickListeners() {
        binding.titleText.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.leftSection.setOnClickListener(this);
        binding.rightSection.setOnClickListener(this);
    }

    /**
     * The root has to be focusable and focused, or its key listener never receives the back key.
     */
    private void setupBackKeyListener() {
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((view, keyCode, event) -> onBackKey(view, keyCode, event));

    }


    /**
     * Sets the bookable range from the server time: start now, end six months later. When
     * isOutOfTime is false, both ends and the preferred date move one day forward, so booking
     * starts tomorrow. The date must be stored before loadCourseData reads subtitleData.
     * isOutOfTime depends on courseItems, so refreshTeeTimes calls this again after each course
     * change.
     */
    private void initDates() {
        // Parse the serverDateTime
        startDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
        endDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
        endDate.add(Calendar.MONTH, 6);
        // In MODIFY, preferredDate was already set to the booking's date in loadScreenData and is
        // kept.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
        } else {
            preferredDate = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
            if (!isOutOfTime()) {
                preferredDate.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        if (!isOutOfTime()) {
            startDate.add(Calendar.DAY_OF_MONTH, 1);
            endDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        viewModel.getValue().messageText.setValue("" + preferredDate.get(Calendar.YEAR));
        updateSelectedDate(preferredDate);
        loadCourseData(viewModel.getValue().subtitleData.getValue(), courseItems, false);
        setupDayCalendar(startDate, endDate, preferredDate);
        // The month strip's end is recomputed from the shifted start, six months on, so it moves
        // together with the day strip's range.
        Calendar end = teeTimeUseCase.getValue().parseCalendar(serverDateTime);
        end.setTime(startDate.getTime());
        end.add(Calendar.MONTH, 6);
        setupMonthCalendar(startDate, end, preferredDate);
    }

    /**
     * Chooses the date string to store. While the day strip does not exist yet, the given calendar
     * is always used. After that, the priority is the strip's own selection once the user picked a
     * day, then the given calendar after a course tap, then the booking date in MODIFY, then the
     * given calendar.
     */
    private void updateSelectedDate(Calendar calendar) {
        String output;
        String myFormat = "yyyy-MM-dd"; // your format
        if (dayCalendar != null) {
            if (dateChangedByUser) {
                output = FormatUtils.INSTANCE.formatDate(dayCalendar.getSelectedDate());
            } else if (isCourseSelectedByUser) {
                output = DateFormat.format(myFormat, calendar).toString();
            } else if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
                output = bookingListModel.getBookingListModel().getBookingDate();
            } else {
                output = DateFormat.format(myFormat, calendar).toString();
            }
        } else {
            output = DateFormat.format(myFormat, calendar).toString();
        }
        viewModel.getValue().subtitleData.setValue(output);
    }

    /**
     * Builds the day strip once, with five visible days showing day number and weekday but no
     * month. Later calls only update the range and refresh, so the selected argument is ignored
     * then. Both selection and reselection go to onDaySelected, so tapping the same day reloads
     * too.
     */
    private void setupDayCalendar(Calendar minDate, Calendar maxDate, Calendar selected) {
        if (dayCalendar == null) {
            HorizontalCalendar.Builder builder = new HorizontalCalendar.Builder(hostActivity, binding.startCalendar.getId());
            builder.setRange(minDate, maxDate);
            builder.setVisibleItems(5);
            builder.setUnit(HorizontalCalendar.CalendarUnit.DAYS);
            HorizontalCalendarConfig config = builder.createConfig();
            config.setMonthFormat("MMM");
            config.setDayFormat("dd");
            config.setWeekdayFormat("EEE");
            config.setMonthVisible(false);
            config.setDayVisible(true);
            config.setDayTextColors(Color.DKGRAY,
                    AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(Color.DKGRAY,
                    AppUtils.getColor2(R.color.rich_electric_blue));
            config.setMonthTextColors(Color.DKGRAY,
                    AppUtils.getColor2(R.color.rich_electric_blue));
            config.setSelectedTextColors(Color.DKGRAY,
                    AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(Color.DKGRAY,
                    AppUtils.getColor2(R.color.rich_electric_blue));
            builder = config.toBuilder();
            builder.setSelectedDate(selected);
            dayCalendar = builder.build();
        } else {
            dayCalendar.updateRange(minDate, maxDate);
            dayCalendar.refresh();
        }

        dayCalendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                onDaySelected(date);
            }

            @Override
            public void onDateReselected(Calendar date, int position) {
                onDaySelected(date);
            }
        });
    }

    /**
     * Builds the month strip once, with five visible months showing only the month name. Later
     * calls update the range and refresh. Any tap goes to onMonthDateSelected.
     */
    private void setupMonthCalendar(Calendar minDate, Calendar maxDate, Calendar selected) {
        if (monthCalendar == null) {
            HorizontalCalendar.Builder builder = new HorizontalCalendar.Builder(hostActivity, binding.endCalendar.getId());
            builder.setRange(minDate, maxDate);
            builder.setVisibleItems(5);
            builder.setUnit(HorizontalCalendar.CalendarUnit.MONTHS);
            HorizontalCalendarConfig config = builder.createConfig();
            config.setMonthFormat("MMM");
            config.setDayFormat("dd");
            config.setWeekdayFormat("EEE");
            config.setMonthVisible(true);
            config.setDayVisible(false);
            config.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setMonthTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setSelectedTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            builder = config.toBuilder();
            builder.setSelectedDate(selected);
            monthCalendar = builder.build();
        } else {
            monthCalendar.updateRange(minDate, maxDate);
            monthCalendar.refresh();
        }

        monthCalendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                onMonthDateSelected(date);
            }

            @Override
            public void onDateReselected(Calendar date, int position) {
                onMonthDateSelected(date);
            }
        });
    }

    /**
     * Fills both wheels for a date and the picked courses. The use case returns the hour strings
     * and builds a map from hour to minutes. The minute wheel starts on the first hour's minutes.
     * Any exception is only logged, which leaves the wheels as they were.
     */
    private void loadCourseData(String date, final List<CourseSettings> _courses, boolean isDaySelection) {
        try {
            final List<String> hours = teeTimeUseCase.getValue().getAvailableHoles(_courses, date, serverDateTime);
            if (TextHelper.hasItems(hours)) {
                hasCourses = true;
                binding.actionText.setVisibility(View.VISIBLE);
                binding.footnoteRow.setVisibility(View.VISIBLE);
                binding.footnoteText.setVisibility(View.GONE);
                // Fills the hour wheel at once; it is filled again below if the first hour turns
                // out to have no minutes.
                setTimePickerItems(hours);
                //====================== Slot items
                timesByGroup = teeTimeUseCase.getValue().buildTimeSlotMap(_courses, hours, date, serverDateTime);
                // If the first hour has no minutes, the second hour's minutes are used and the
                // first hour is dropped. For example, with hours 06, 07 and 08 and nothing left in
                // hour 6, the minute wheel shows hour 7's minutes and the hour wheel shows 07 and
                // 08.
                currentSlots = timesByGroup.get(FormatUtils.INSTANCE.parseInt(hours.get(0)));
                if (!TextHelper.hasItems(currentSlots)) {
                    currentSlots = timesByGroup.get(FormatUtils.INSTANCE.parseInt(hours.get(1)));
                    hours.remove(0);
                    setTimePickerItems(hours);
                }
                if (TextHelper.hasItems(currentSlots)) {
                    setSlotPickerItems(currentSlots);
                    // setSlotPickerItems has just reset the minute wheel to 0, so this reads the
                    // first minute.
                    int state2pos = binding.minuteWheel.getSelectedItem();
                    selectedTimeValue = currentSlots.get(state2pos);
                }
                int state1pos = binding.hourWheel.getSelectedItem();
                // A day change always starts on the first hour. Other reloads keep the hour
                // wheel's current position, falling back to the first hour if that position is now
                // out of range.
                if (isDaySelection) {
                    selectedTimeGroup = hours.get(0);
                } else {
                    setSelectedTime(hours, state1pos);
                }
                // When a booking time exists, it is split at the colon into hour and minute. On a
                // day change, the wheels go back to their first items. Otherwise, both wheels are
                // moved to the booking's hour and minute.
                if (bookingListModel != null && TextHelper.isNonEmpty(bookingListModel.getTime())) {
                    String[] timeArget = bookingListModel.getTime().split(":");
                    String targetHour = timeArget[0];
                    String targetMinute = timeArget[1];
                    if (isDaySelection) {
                        binding.minuteWheel.setCurrentPosition(0);
                        selectedTimeValue = currentSlots.get(0);
                        viewModel.getValue().timeFilter.setValue(selectedTimeValue);
                        binding.hourWheel.setCurrentPosition(0);
                        selectedTimeGroup = hours.get(0);
                        // dateFilter is overwritten with the hour just below, so after this block
                        // it always holds the hour.
                        viewModel.getValue().dateFilter.setValue(selectedTimeValue);
                    } else {
                        selectedTimeGroup = targetHour;
                        selectedTimeValue = targetMinute;
                        binding.hourWheel.setCurrentPosition(hours.indexOf(selectedTimeGroup));
                        binding.minuteWheel.setCurrentPosition(currentSlots.indexOf(selectedTimeValue));
                        viewModel.getValue().timeFilter.setValue(selectedTimeValue);
                    }
                }
                //----------------- date
                viewModel.getValue().dateFilter.setValue(selectedTimeGroup);
            } else {
                // No hours for this date. The action views are hidden and both filters cleared, so
                // the next search has no time to send.
                hasCourses = false;
                binding.actionText.setVisibility(View.GONE);
                binding.footnoteRow.setVisibility(View.GONE);
                binding.footnoteText.setVisibility(View.VISIBLE);
                viewModel.getValue().dateFilter.setValue(null);
                viewModel.getValue().timeFilter.setValue(null);
                if (TextHelper.hasItems(hours)) {
                    hours.clear();
                }
                // currentSlots may be the same list object held in timesByGroup from an earlier
                // call, so clearing it empties that entry too.
                if (TextHelper.hasItems(currentSlots)) {
                    currentSlots.clear();
                }
            }
        } catch (Exception e) {
            AppLogger.error(FindAvailabilityMemberFragment2.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void startBannerAutoSlide() {
        if (TextHelper.hasItems(bannerItems)) {
            bannerCount = bannerItems.size();
        }
        /*
         * After every 7 seconds viewpager
         * will change the position automatically
         */
        final Handler handler = new Handler();
        final Runnable update = () -> advanceBanner();
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        // This will create a new Thread
        bannerTimer = new Timer(); // This will create a new Thread
        // The first change comes 700 ms after start, then one every 7000 ms. Each call replaces
        // any earlier Timer.
        bannerTimer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(update);
            }
        }, 700L, 7000L);
    }

    /**
     * Shows the page at bannerPosition, then advances the counter, wrapping to 0 when it reaches
     * the count. For example, with 3 banners, the pages go 0, 1, 2, 0. updateBannerDots also
     * writes bannerPosition from the selected page, so swipes and timer ticks share this counter.
     */
    private void advanceBanner() {
        if (bannerPosition == bannerCount)
            bannerPosition = 0;
        binding.pager.setCurrentItem(bannerPosition++, true);
    }

    /**
     * Sizes the pager's height from the screen width divided by DisplayScale.scaleMax, so the
     * banner keeps the same proportions on any screen. It then sets the adapter and starts the
     * timer. Dots are drawn only when there is more than one banner, at start and on each page
     * change.
     */
    private void setupBannerPager() {
        float screenWidth = DisplayScale.getScreenWidth();
        float newVal = screenWidth / DisplayScale.scaleMax;
        // set height
        binding.pager.getLayoutParams().height = Math.round(newVal);
        binding.pager.requestLayout();
        if (TextHelper.hasItems(bannerItems) && bannerItems.size() > 1) {
            updateBannerDots(0);
        }
        final BrandSliderAdapter adapter = new BrandSliderAdapter(getContext(), bannerItems);
        binding.pager.setAdapter(adapter);
        startBannerAutoSlide();
        // add listener
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                if (TextHelper.hasItems(bannerItems) && bannerItems.size() > 1) {
                    updateBannerDots(pos);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds every dot on each call. The selected position gets slider_deactive_dot_white and
     * all others slider_active_dot_white, with 15 pixel side margins. Without a context, only
     * bannerPosition is updated.
     */
    private void updateBannerDots(int pos) {
        bannerPosition = pos;
        if (getContext() != null) {
            int dotsCount = bannerItems.size();
            ImageView[] dots = new ImageView[dotsCount];
            binding.footerPanel.removeAllViews();
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(getContext());
                dots[i].setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(15, 0, 15, 0);
                binding.footerPanel.addView(dots[i], params);
            }
            dots[pos].setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white));
        }
    }

    /**
     * Returns the use case's isSlotInFuture for the picked courses. Callers treat false as "start
     * from the next day" and send its negation as OUT_OF_TIME. The result can change whenever
     * courseItems changes.
     */
    private boolean isOutOfTime() {
        return teeTimeUseCase.getValue().isSlotInFuture(courseItems, serverDateTime);
    }

    /**
     * Combines the hour in dateFilter and the minute in timeFilter into one time string. With the
     * date from subtitleData, it builds the request and stores it in the field that logging and
     * openBookingSummary read. validateSearch answers through handleResult with an error or OK.
     */
    private void onFindAvailabilityClicked() {
        String time = DateUtils2.formatHourMinute(FormatUtils.INSTANCE.parseInt(viewModel.getValue().dateFilter.getValue()), FormatUtils.INSTANCE.parseInt(viewModel.getValue().timeFilter.getValue()));
        String date = viewModel.getValue().subtitleData.getValue();
        findAvailabilityRequest = teeTimeUseCase.getValue().buildSlotBookings(date, time, numOfPeople, numOfHoles, courseItems, brandModel.getPlayerTypeListRes());
        viewModel.getValue().validateSearch(findAvailabilityRequest.getBookingReqModels(), numOfPeople, numOfHoles);
    }

    /**
     * Runs after a course is tapped or preselected. The use case updates courseItems first,
     * because the date range, the maintenance icon, the hole options and the wheels all depend on
     * the picked courses.
     */
    private void refreshTeeTimes() {
        teeTimeUseCase.getValue().addTeeTime(courseItems, selectedCourse);
        initDates();
        if (TextHelper.hasItems(courseItems) && courseItems.size() > 0) {
            filterTeeTimes(FormatUtils.INSTANCE.parseDate(viewModel.getValue().subtitleData.getValue()),false,false);
        }
        else {
            binding.iconImage.setVisibility(View.GONE);
        }
        // The hole choice is reset to 0 before the options are rebuilt for the new course set.
        numOfHoles = 0;
        refreshCount++;
        TreeSet<Integer> numOfHoles1 = null;
        List<Integer> holesData = new ArrayList<>();
        // Merges the hole counts of all picked courses into a sorted set without duplicates. For
        // example, courses with 9 and 18 holes and with 18 holes give 9 and 18. With no course
        // picked, the set stays null.
        if (TextHelper.hasItems(courseItems)) {
            for (CourseSettings c : courseItems) {
                List<Integer> holesList = c.getHolesList();
                holesData.addAll(holesList);
            }
            numOfHoles1 = new TreeSet<>(holesData);
        }
        // Despite its name, the negation passed below is true whenever at least one course is
        // picked.
        boolean isCaiForInternalCourse = !TextHelper.hasItems(courseItems) || courseItems.size() < 1;
        setHoleOptions(teeTimeUseCase.getValue().buildPeopleItems(numOfHoles1, numOfHoles, !isCaiForInternalCourse, defaultHoles));
        loadCourseData(viewModel.getValue().subtitleData.getValue(), courseItems, false);
        // Both wheels go back to their first items after the reload.
        binding.hourWheel.setCurrentPosition(0);
        binding.minuteWheel.setCurrentPosition(0);
    }

    private void scrollDown() {
        binding.scrollArea.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Restores keep-screen-on if a request was still loading when the screen left, hides the
     * bottom navigation, and refreshes the day strip. It then asks for the cart again, so
     * CART_ITEMS_LIST_TT_WISE updates the right panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoadingDialogShown) {
            toggleLoader(true);
        } else {
            toggleLoader(false);
        }
        bottomNavHost.onClose();
        if (dayCalendar != null) {
            dayCalendar.refresh();
        }
        /* FETCH PREVIOUS REQUEST AGAIN */
        viewModel.getValue().fetchCartItems();

    }
}
