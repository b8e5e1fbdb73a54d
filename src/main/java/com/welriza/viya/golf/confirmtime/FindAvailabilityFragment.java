/*
 * Drives a coupon-based tee-time search: the user picks courses, a day and month, an hour and
 * minute, a hole count and a player count, and the fragment sends an availability request and
 * opens the results screen. Coupon data arrives in the arguments in onCreate. initViews then
 * builds the course chips, calendars, time wheels and option lists from that data. Selections
 * reach the fragment through onResult and through calendar and wheel listeners. They are kept in
 * fields and in CartViewModel2 LiveData: subtitleData holds the date, dateFilter the hour and
 * timeFilter the minute. findAvailability builds the request and asks the view model to validate
 * it, refreshTeeTimes checks course maintenance windows before requestAvailability is called, and
 * a GET_TEE_TIME success in handleNetworkState leads to openCourseResults. The two view-model
 * observers are registered with observeForever and removed in onDestroy.
 */
package com.welriza.viya.golf.confirmtime;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.CalendarScheduleBinding;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.SlotTime;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model.CourseSettings;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.booking.model2.ClubSelectionEntry;
import com.welriza.viya.booking.model2.CouponBaseCourses;
import com.welriza.viya.booking.model2.CourseClosure;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.CourseListResponse;
import com.welriza.viya.booking.model2.CourseMessage;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.booking.pricing.SlotScheduler;
import com.welriza.viya.addon.ui.BrandSliderAdapter;
import com.welriza.viya.addon.ui.CourseSelectionAdapter;
import com.welriza.viya.dialogs.NonMemberMaintenanceDialogFragment;
import com.welriza.viya.teetime.viewmodel.CartViewModel2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.booking.slots.NumberOfPeopleAdapter;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.tt.util.horizontalcalendar.utils.HorizontalCalendarPredicate;
import com.wasl.viya.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import kotlin.Lazy;

/**
 * Clicks on bound views arrive in onClick, and results from the hole, people and course adapters
 * and from dialogs arrive in onResult as CommonCallBackListner callbacks.
 */
public class FindAvailabilityFragment extends BaseFragment implements View.OnClickListener,
        CommonCallBackListner {
    /**
     * Set by setupCalendars from the scheduler's earliest and latest booking dates. endDate is the
     * upper bound in adjustDateRange and updateTimeSlots, and both dates are passed on as
     * yyyy-MM-dd strings in openCourseResults.
     */
    Calendar startDate;
    Calendar endDate;
    CalendarScheduleBinding binding;
    /**
     * Read as the chosen courses by the calendars, time wheels, maintenance check and request
     * builder. loadCourses hands it to updateSchedule with each selected course.
     */
    List<CourseSettings> bookingItems = new ArrayList<>();
    /**
     * Koin Lazy injections resolve the dependency on the first getValue call, and each later
     * access reuses that resolved instance.
     */
    private Lazy<BookingPriceUseCase> bookingViewModel = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
    /**
     * Filled by fillRedemptionMap from the brand courses in initViews and passed to the cart and
     * results fragments as a Serializable. LinkedHashMap keeps the insertion order.
     */
    Map<String, Integer> redemptionMap = new LinkedHashMap<>();
    /**
     * Cart entries received with the CART_ITEMS_LIST_TT_WISE event and forwarded as GOLF_DB_ITEMS
     * to the results screen.
     */
    ArrayList<SlotTime> golfDbItems;
    /**
     * Slider state: currentSlide is the next page advanceSlide shows, slideCount wraps it, and
     * slideTimer drives it until onDestroy cancels it.
     */
    int currentSlide = 0;
    int slideCount = 0;
    Timer slideTimer;
    String selectedTimeText;
    Calendar selectedCalendar;
    /**
     * Remembers the isDateFilter argument of the last refreshTeeTimes call. A maintenance dialog's
     * OK only goes on to a request when this is true.
     */
    boolean dateFilterActive;
    List<CourseInfo> brandCourses;
    /**
     * Holds the result of AppUtils.encrypt on the coupon's server time. It is passed unchanged to
     * every scheduler call and to FormatUtils.getMonth and getYear.
     */
    String serverDateTime;
    /**
     * Static, so the value is shared by all instances and survives while the class is loaded.
     * onCreate only overwrites it when arguments exist.
     */
    public static String comeFromFlow;
    /**
     * peopleCount and holesCount start at 0 and are set from the PEOPLE and HOLES adapter
     * callbacks in onResult. loadCourses resets holesCount to 0.
     */
    private int refreshCount = 0, peopleCount, holesCount;
    private List<ClubInfo> courseList;
    private BookingSummary2 bookingListModel;
    private CouponBaseCourses couponModel;
    private NonMemberMaintenanceDialogFragment courseDialog;
    private AvailabilityResponse passModel;
    private CourseInfo selectedCourse;
    private Activity activity;
    private BookingBatch findAvailabilityRequest;
    private boolean comingFromOtherCouponFlow;
    private HideBottomNavigation hideBottomNavigation;
    private List<Integer> defaultHoles;
    /**
     * True when onCreateView reuses an existing binding. onViewCreated then skips initViews, so
     * the existing views keep their state.
     */
    private boolean viewRecreated;
    /**
     * Created once in initViews and refilled by each openCourseResults call, so keys from an
     * earlier search are overwritten or kept.
     */
    private Bundle argumentsBundle;
    private Lazy<CartViewModel2> findAvailabilityViewModel = org.koin.java.KoinJavaComponent.inject(CartViewModel2.class);
    private Lazy<SlotScheduler> couponUtilsViewModel =
            org.koin.java.KoinJavaComponent.inject(SlotScheduler.class);
    private int selectedDayOfMonth;
    private int selectedMonth;
    private com.tt.util.horizontalcalendar.HorizontalCalendar dayCalendarView;
    private com.tt.util.horizontalcalendar.HorizontalCalendar monthCalendarView;
    /**
     * These two flags decide which source updateSelectedDate uses for the selected date.
     */
    private boolean dateSelectedByUser;
    private boolean courseSelectedByUser;
    String uniqueRef = null;
    /**
     * Mirrors setProgress. While true, the back key is consumed and onResume keeps the screen on.
     */
    private boolean networkLoading = false;
    /**
     * True until showGolfDbItems receives a non-empty cart list. It switches setLoadingState
     * between the title-based and the loading-bar layouts.
     */
    private boolean noCourseSelected = true;
    /**
     * Kept as fields so that onDestroy can remove the exact instances that were registered with
     * observeForever.
     */
    private final Observer<Resource> networkStateObserver = this::handleNetworkState;
    private final Observer<StatusData> commonEventObserver = this::handleCommonEvent;

    /**
     * The activity is cached for dialogs, keep-screen-on and back navigation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate casts this same activity to HideBottomNavigation, so a host that does not
        // implement it throws ClassCastException there.
        activity = (Activity) context;
    }


    /**
     * Reads the launch arguments once per instance. Without arguments, couponModel stays null and
     * comeFromFlow keeps whatever the static field already holds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            comeFromFlow = getArguments().getString("IS_COME_FROM");
            couponModel = getArguments().getParcelable("BRAND_MODEL");
            comingFromOtherCouponFlow = getArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW");
            uniqueRef = getArguments().getString("UNIQUE_REF");
        }
        // BOOKING_LIST_MODEL is only read for the COURSE_DETAIL flow, and updateSelectedDate uses
        // it in the MODIFY flow.
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("COURSE_DETAIL") && getArguments() != null) {
            bookingListModel = getArguments().getParcelable("BOOKING_LIST_MODEL");
        }
        hideBottomNavigation = (HideBottomNavigation) activity;
    }

    /**
     * Reuses the first binding when the fragment returns from the back stack, so the selections
     * and calendars already built stay in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Paired with saveFlag(false) in onPause, so the flag is true only while this view is
        // shown.
        AppUtils.saveFlag(true);

        // On reuse, only the home state action is refreshed before returning. viewRecreated stops
        // onViewCreated from running initViews again.
        if (binding != null) {
            viewRecreated = true;
            navigateBack();
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);

        binding.setCartPresenter(findAvailabilityViewModel.getValue());

        // Observe Network State

        if (findAvailabilityViewModel.getValue().getResultData().hasObservers()) {
            findAvailabilityViewModel.getValue().getResultData().removeObservers(this);
        }
        observeNetworkState();

        if (findAvailabilityViewModel != null && findAvailabilityViewModel.getValue().getMessageData().hasObservers()) {
            findAvailabilityViewModel.getValue().getMessageData().removeObservers(this);
        }
        observeCommonEvents();

        // Updates HomeActivity's state action on every view creation, reuse included.
        navigateBack();

        return binding.getRoot();
    }

    /**
     * Leaving the screen clears the keep-screen-on flag and networkLoading.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppUtils.saveFlag(false);
        setProgress(false);
        // CompositeDisposable.clear disposes the pending RxJava subscriptions but leaves the
        // container usable for later requests, so replies to in-flight calls no longer arrive.
        if (findAvailabilityViewModel.getValue().compositeDisposable != null)
            findAvailabilityViewModel.getValue().compositeDisposable.clear();
    }


    /**
     * Every forward navigation from this screen goes through here into home_container.
     */
    public void replaceFragment(Fragment mFragment) {
        FragmentNavigator.replaceFragment(getContext(), mFragment, R.id.home_container, 2);
    }

    /**
     * Observers added with observeForever are not bound to a lifecycle, so without these removals
     * the view model would keep calling into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        findAvailabilityViewModel.getValue().getResultData().removeObserver(networkStateObserver);
        findAvailabilityViewModel.getValue().getMessageData().removeObserver(commonEventObserver);
        if (slideTimer != null) {
            slideTimer.cancel();
        }
    }

    /**
     * Fragment.setArguments throws IllegalStateException once the state is saved, hence the
     * isStateSaved guard. Clearing the arguments stops onCreate from reading the same launch data
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    /**
     * The adapters and dialogs report here with a status tag and a data object, and each case
     * casts the data to the type that tag carries.
     */
    @Override
    public void onResult(ApiResponse response) {
        switch (response.getStatus()) {
            case NUMBER_OF_PEOPLE_CLICK:
                DayAvailability slot = (DayAvailability) response.getData();
                // A value that cannot be parsed is logged to Crashlytics, and peopleCount keeps
                // its previous value.
                try {
                    peopleCount = FormatUtils.INSTANCE.parseInt(slot.getNumberOfPeople());
                } catch (Exception e) {
                    AppLogger.error(FindAvailabilityFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case COURSE_SELECTION:
                // A course chip toggle stores the course, rebuilds the schedule, calendars and
                // hole options, and marks the selection as user-made for updateSelectedDate.
                selectedCourse = (CourseInfo) response.getData();
                loadCourses(selectedCourse.getIsSelected());
                courseSelectedByUser = true;
                break;
            case NUM_OF_HOLES:
                DayAvailability holes = (DayAvailability) response.getData();
                holesCount = FormatUtils.INSTANCE.parseInt(holes.getNumberOfPeople());
                break;
            // The OK of a generic error dialog leaves the screen. This covers a missing coupon
            // model and an expired booking range.
            case ERROR_DIALOG_OK_CALLBACK:
                activity.onBackPressed();
                break;
            case MAINTAINCE_DIALOG_OK_CLICK:
                // dateFilterActive is true only after a validated search, which handleCommonEvent
                // passes as true to refreshTeeTimes. A dialog opened from time_info is therefore
                // dismissed without starting a request.
                if (dateFilterActive) {
                    setLoadingState(true, null);
                    requestAvailability();
                }
                break;
        }
    }

    protected void setClickListeners() {
        binding.titleText.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.leftSection.setOnClickListener(this);
        binding.rightSection.setOnClickListener(this);
    }

    /**
     * backConstraint gets its listener in setupHeader. The other ids here are dispatched the same
     * way whenever their views call back to this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backConstraint:
                activity.onBackPressed();
                break;
            case R.id.layoutFindAvailabilty:
            case R.id.btnFindAvailability:
                findAvailability();
                break;
            case R.id.layoutViewSelection:
                Fragment fragment = new GolfCartFragment();
                Bundle bundle = new Bundle();
                if (uniqueRef != null) {
                    bundle.putString("UNIQUE_REF", uniqueRef);
                }
                bundle.putString("IS_COME_FROM", comeFromFlow);
                bundle.putParcelable("CouponBaseCourses", couponModel);
                bundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
                // couponModel must be non-null here, because the default player type id and name
                // are taken from its player type list.
                bundle.putInt("dafaultPlayerId", couponUtilsViewModel.getValue().getDefaultPlayerTypeId(couponModel.getPlayerTypeList()));
                bundle.putString("dafaultPlayerTypeName", couponUtilsViewModel.getValue().getDefaultPlayerTypeName(couponModel.getPlayerTypeList()));
                // The cast assumes defaultHoles is an ArrayList, or null, as returned by
                // couponModel.getHoles().
                bundle.putIntegerArrayList("DEFAULT_HOLES_LIST", (ArrayList<Integer>) defaultHoles);
                bundle.putSerializable("isReedemptionMap", (Serializable) redemptionMap);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                break;
            case R.id.time_info:
                // time_info re-parses the stored yyyy-MM-dd date and runs the maintenance check
                // with isFromRefresh true. A maintenance dialog or a direct request follows.
                Calendar myCal = FormatUtils.INSTANCE.
                        parseDate(findAvailabilityViewModel.getValue().subtitleData.getValue());
                refreshTeeTimes(myCal, false, true);
                break;
        }
    }

    /**
     * Reapplies keep-screen-on from networkLoading, because onPause always cleared it. The day
     * calendar is refreshed and the cart is reloaded, which updates the selection badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (networkLoading) {
            setProgress(true);
        } else {
            setProgress(false);
        }
        this.hideBottomNavigation.onClose();
        if (dayCalendarView != null)
            dayCalendarView.refresh();
        findAvailabilityViewModel.getValue().fetchCartItems();

    }

    /**
     * The back key listener is attached on every view creation, while initViews runs only for a
     * newly inflated binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackKeyListener();
        if (!viewRecreated) {
            initViews();
        }
    }

    protected int getLayoutId() {
        return R.layout.find_availability_member_layout;
    }


    /**
     * The order matters here. The coupon fields must be loaded before the calendars, because
     * setupCalendars and the hole and people builders read couponModel, serverDateTime and
     * defaultHoles.
     */
    protected void initViews() {

        showViewState(ResultStatus.ON_SHOW_DATA, null);
        argumentsBundle = new Bundle();
        if (couponModel != null) {
            defaultHoles = couponModel.getHoles();
            brandCourses = couponModel.getCourseList();
            serverDateTime = AppUtils.encrypt(couponModel.getServerCurrentTime());
            couponUtilsViewModel.getValue().fillRedemptionMap(redemptionMap, brandCourses);
            courseList = couponModel.getBrandList();
        } else {
            // Without a coupon model, an error dialog is shown whose OK returns to the previous
            // screen through ERROR_DIALOG_OK_CALLBACK.
            UiHelper.setErrorDialogCallback(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(),
                    getResources().getString(R.string.something_wrong),
                    getResources().getString(R.string.viya_information));
        }
        // With no brand list, the pager is replaced by a placeholder image and no slider timer is
        // started.
        if (courseList == null || courseList.isEmpty()) {
            binding.pager.setVisibility(View.GONE);
            binding.bottomBar.placeholderImage.setVisibility(View.VISIBLE);
            binding.bottomBar.indicatorLayout.setVisibility(View.GONE);
        } else {
            binding.pager.setVisibility(View.VISIBLE);
            binding.bottomBar.placeholderImage.setVisibility(View.GONE);
            setupSlider();
        }

        setClickListeners();

        binding.scrollArea.setNestedScrollingEnabled(true);
        // Both loading states are reset: the null status resets the main button area, and
        // HORIZONTAL also takes the GONE branch because isLoading is false.
        setLoadingState(false, null);
        setLoadingState(false, ResultStatus.HORIZONTAL);
        // findAvailabilityRequest is still null on this first call, so the course list is built
        // without a previous request.
        setupBrandList(couponUtilsViewModel.getValue().buildServiceSlotList(brandCourses, findAvailabilityRequest));
        setupHeader();
        setupCalendars();
        // holesCount is 0 at this point, so the hole options start without a selection and are
        // built from the coupon's default holes.
        List<DayAvailability> slots = bookingViewModel.getValue().buildNumberOptions(holesCount, false, defaultHoles);
        setupHolesAdapter(slots);
        setupPeopleAdapter();

    }

    /**
     * Only the MODIFY flow gets the modify title and label. Every other flow, null included, shows
     * the book tee time header.
     */
    protected void setupHeader() {
        binding.errorBlock.backConstraint.setVisibility(View.VISIBLE);
        if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
            binding.errorBlock.toolbarTitle.setText(getResources().getString(R.string.modify_booking));
            binding.summaryBlock.modifyLabel.setVisibility(View.VISIBLE);
        } else {
            binding.errorBlock.toolbarTitle.setText(getResources().getString(R.string.book_tee_time));
            binding.summaryBlock.modifyLabel.setVisibility(View.GONE);
        }
        setupTimeWheel();
        binding.actionRow.setVisibility(View.VISIBLE);
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.errorBlock.backConstraint.setOnClickListener(this);
    }

    /**
     * The shimmer is only stopped when it is running.
     */
    public void hideShimmer() {
        if (binding.shimmerView.isShimmerStarted()) {
            binding.shimmerView.stopShimmer();
        }
    }


    /**
     * Rebuilds the dot row for every page, one dot per course, giving the dot at pos the other
     * drawable. pos must be below courseList.size(). If the fragment is detached, only
     * currentSlide is updated.
     */
    private void showSlideDots(int pos) {
        currentSlide = pos;
        if (getContext() == null)
            return;

        ImageView[] dots = new ImageView[courseList.size()];
        this.binding.footerPanel.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 0, 15, 0);

            this.binding.footerPanel.addView(dots[i], params);
        }
        dots[pos].setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white));
    }

    /**
     * Builds the day calendar on the first call and on later calls only updates its range and
     * selection, so the disabled-date rule below is fixed once. The listener is replaced on each
     * call.
     */
    private void setupDayCalendar(Calendar start, Calendar end, Calendar date) {
        // default theme
        int backgroundSelectedColor = Color.DKGRAY;
        int textColorNormal = Color.DKGRAY;
        int textColorSelected = Color.DKGRAY;

        if (dayCalendarView == null) {

            com.tt.util.horizontalcalendar.HorizontalCalendar.Builder dateCalendar =
                    new com.tt.util.horizontalcalendar.HorizontalCalendar.Builder(activity, binding.startCalendar.getId());
            dateCalendar.setRange(start, end);
            dateCalendar.setVisibleItems(5);
            dateCalendar.setUnit(com.tt.util.horizontalcalendar.HorizontalCalendar.CalendarUnit.DAYS);

            com.tt.util.horizontalcalendar.HorizontalCalendarConfig config = dateCalendar.createConfig();
            config.setMonthFormat("MMM");
            config.setDayFormat("dd");
            config.setWeekdayFormat("EEE");
            config.setMonthVisible(false);
            config.setDayVisible(true);

            config.setMonthTextColors(backgroundSelectedColor, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setDayTextColors(textColorNormal, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(textColorSelected, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setSelectedTextColors(backgroundSelectedColor, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setDayTextColors(textColorNormal, AppUtils.getColor2(R.color.rich_electric_blue));

            com.tt.util.horizontalcalendar.HorizontalCalendar.Builder dateCalBuilder = config.toBuilder();

            dateCalBuilder.setSelectedDate(date);

            // A date is enabled only when its weekday is among the coupon's active days and
            // isDayUnavailable returns false. An empty or null active-day list disables every
            // date. For example, with Friday and Saturday active, a Tuesday is disabled, while a
            // Friday depends on the scheduler's availability check.
            dateCalBuilder.disableDates(new HorizontalCalendarPredicate() {
                @Override
                public boolean test(Calendar date) {
                    if (TextHelper.hasItems(couponModel.getCouponDetails().getActiveDaysList())) {
                        for (int i = 0; i < couponModel.getCouponDetails().getActiveDaysList().size(); i++) {
                            if (date.get(Calendar.DAY_OF_WEEK) == DateUtils2.getWeekdayNumber(
                                    couponModel.getCouponDetails().getActiveDaysList().get(i).getWeekDay())) {
                                return couponUtilsViewModel.getValue().isDayUnavailable(couponModel, date,
                                        bookingItems, serverDateTime);
                            }
                        }
                    }
                    return true;
                }

                @Override
                public com.tt.util.horizontalcalendar.model.CalendarItemStyle style() {
                    // Disabled dates are drawn in light grey.
                    return new com.tt.util.horizontalcalendar.model.CalendarItemStyle(AppUtils.getColor2(R.color.light_grey), null);
                }
            });

            dayCalendarView = dateCalBuilder.build();
        } else {
            dayCalendarView.updateRange(start, end);
            dayCalendarView.selectDate(date, true);
            dayCalendarView.refresh();
        }

        // Reselecting the shown day runs the same handler, so tapping the current day also
        // rebuilds the time wheels.
        dayCalendarView.setCalendarListener(new com.tt.util.horizontalcalendar.utils.CalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                onDayDateSelected(date);
            }

            @Override
            public void onDateReselected(Calendar date, int position) {
                onDayDateSelected(date);
            }
        });
    }

    /**
     * Shows whole months with five visible items. Later calls update only the range: the month
     * selection is moved by onDayDateSelected instead.
     */
    private void setupMonthCalendar(Calendar start, Calendar end, Calendar date) {
        // default theme
        int backgroundSelectedColor = Color.DKGRAY;
        int textColorNormal = Color.DKGRAY;
        int textColorSelected = Color.DKGRAY;

        if (monthCalendarView == null) {

            com.tt.util.horizontalcalendar.HorizontalCalendar.Builder dateCalendar =
                    new com.tt.util.horizontalcalendar.HorizontalCalendar.Builder(activity, binding.endCalendar.getId());
            dateCalendar.setRange(start, end);
            dateCalendar.setVisibleItems(5);
            dateCalendar.setUnit(com.tt.util.horizontalcalendar.HorizontalCalendar.CalendarUnit.MONTHS);

            com.tt.util.horizontalcalendar.HorizontalCalendarConfig config = dateCalendar.createConfig();
            config.setMonthFormat("MMM");
            config.setDayFormat("dd");
            config.setWeekdayFormat("EEE");
            config.setMonthVisible(true);
            config.setDayVisible(false);

            config.setMonthTextColors(backgroundSelectedColor, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setDayTextColors(textColorNormal, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setWeekdayTextColors(textColorSelected, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setSelectedTextColors(backgroundSelectedColor, AppUtils.getColor2(R.color.rich_electric_blue));
            config.setDayTextColors(textColorNormal, AppUtils.getColor2(R.color.rich_electric_blue));

            com.tt.util.horizontalcalendar.HorizontalCalendar.Builder dateCalBuilder = config.toBuilder();

            dateCalBuilder.setSelectedDate(date);

            monthCalendarView = dateCalBuilder.build();
        } else {
            monthCalendarView.updateRange(start, end);
            monthCalendarView.refresh();
        }

        monthCalendarView.setCalendarListener(new com.tt.util.horizontalcalendar.utils.CalendarListener() {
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
     * While a request is loading, the back key's ACTION_DOWN is consumed so the user cannot leave
     * mid-request. Every other key event returns false and keeps its default handling.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return networkLoading ? true : false;
        }
        return false;
    }

    /**
     * currentSlide wraps to 0 once it reaches slideCount, then is shown and incremented. With
     * three courses the pages cycle 0, 1, 2, 0. A page change from a swipe also resets
     * currentSlide through showSlideDots.
     */
    private void advanceSlide() {
        if (currentSlide == slideCount)
            currentSlide = 0;
        binding.pager.setCurrentItem(currentSlide++, true);
    }

    /**
     * Handles events from the view model's message data.
     */
    private void handleCommonEvent(StatusData status) {
        UiHelper.hideKeyboard(activity);

        switch (status.getStatus()) {
            // OK runs the maintenance check for the stored date with both flags true: an affected
            // course opens the dialog, and otherwise the request is sent.
            case OK:
                refreshTeeTimes(FormatUtils.INSTANCE.parseDate(findAvailabilityViewModel.getValue().subtitleData.getValue())
                        , true, true);
                break;
            case ERROR_COURSE_SELECTION:
            case ERROR_NUM_OF_HOLES:
            case ERROR_PREFERRED_TIME:
            case ERROR_NUM_OF_PEOPLE:
                // The validation message from the status data becomes the dialog body.
                UiHelper.showErrorDialogSafely(binding.getRoot(),
                        status.getData().toString(), getResources().getString(R.string.incomplete_data));
                break;
            case CART_ITEMS_LIST_TT_WISE:
                // A failed cast of the cart data is only logged, so golfDbItems and the badge keep
                // their previous state.
                try {
                    if (status.getData() != null) {
                        golfDbItems = (ArrayList<SlotTime>) status.getData();
                        showGolfDbItems(golfDbItems);
                    }

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }

                break;
        }
    }

    /**
     * res.getError() carries the request tag here rather than an error. Only GET_TEE_TIME drives
     * the slot loading state and navigation, while every request toggles the progress flag.
     */
    private void handleNetworkState(Resource res) {
        UiHelper.hideKeyboard(activity);

        switch (res.getStatus()) {
            case LOADING:
                setProgress(true);
                if (res.getError() == ResultStatus.GET_TEE_TIME)
                    setLoadingState(true, null);
                break;
            case SUCCESS:
                showViewState(ResultStatus.ON_SHOW_DATA, null);
                setProgress(false);
                if (res.getError() == ResultStatus.GET_TEE_TIME) {
                    // The availability response is stored before openCourseResults, which puts it
                    // into the bundle as PassModel.
                    passModel = (AvailabilityResponse) res.getData();
                    setLoadingState(false, null);
                    openCourseResults();
                }
                break;
            // FAIL and FAIL_400 differ only in the dialog title. Both log the failure with the
            // coupon id, so couponModel must be non-null.
            case FAIL:
                setLoadingState(false, null);
                setProgress(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) res.getData(), getResources().getString(R.string.connection));
                FirebaseEventLogger.logFindAvailability(getContext(), "NM_BTT_Find_Availability_Fail", findAvailabilityRequest,
                        couponModel.getCouponDetails().getCouponId(), "GolfNMCouponSelectCourseScreen", FindAvailabilityFragment.class.getSimpleName());
                break;
            case FAIL_400:
                setLoadingState(false, null);
                setProgress(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) res.getData(), getResources().getString(R.string.viya_information));
                FirebaseEventLogger.logFindAvailability(getContext(), "NM_BTT_Find_Availability_Fail", findAvailabilityRequest,
                        couponModel.getCouponDetails().getCouponId(), "GolfNMCouponSelectCourseScreen"
                        , FindAvailabilityFragment.class.getSimpleName());
                break;
            case NO_INTERNET:
                setProgress(false);
                setLoadingState(false, null);
                UiHelper.showErrorDialogSafely(binding.getRoot(),
                        ViyaApp.getInstance().getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                break;
            // An auth failure hands the request tag back to the view model to retry after
            // refreshing, without showing anything to the user.
            case AUTH_FAIL:
                setProgress(false);
                findAvailabilityViewModel.getValue().retryAfterAuthRefresh(res.getError());
                break;
            case FAIL_DB:
                setProgress(false);
                setLoadingState(false, null);
                showViewState(ResultStatus.ON_SHOW_ERROR, (String) res.getData());
                FirebaseEventLogger.logFindAvailability(getContext(), "NM_BTT_Find_Availability_Fail", findAvailabilityRequest,
                        couponModel.getCouponDetails().getCouponId(), "GolfNMCouponSelectCourseScreen"
                        , FindAvailabilityFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * Mutates both calendars in place, moving each forward one day at a time until its weekday is
     * allowed, then until its day is available. A date on or after endDate is not moved, and a
     * search that passes endDate stops one day beyond it. Example: with only Saturday allowed and
     * endDate on a Sunday, a Thursday moves to Friday, then stops at Saturday.
     */
    private void adjustDateRange(Calendar starting, Calendar ending) {
        // Skip weekdays the coupon does not allow
        if (!couponUtilsViewModel.getValue().isWeekdayAllowed(starting, couponModel)) {
            if (starting.getTime().before(endDate.getTime())) {
                do {
                    starting.add(Calendar.DATE, 1);
                    if (starting.getTime().after(endDate.getTime())) {
                        break;
                    }

                } while (!couponUtilsViewModel.getValue().isWeekdayAllowed(starting, couponModel));
            }
        }

        if (!couponUtilsViewModel.getValue().isWeekdayAllowed(ending, couponModel)) {
            if (ending.getTime().before(endDate.getTime())) {
                do {
                    ending.add(Calendar.DATE, 1);
                    if (ending.getTime().after(endDate.getTime())) {
                        break;
                    }

                } while (!couponUtilsViewModel.getValue().isWeekdayAllowed(ending, couponModel));

            }
        }

        // Skip unavailable days
        if (couponUtilsViewModel.getValue().isDayUnavailable(couponModel, starting, bookingItems, serverDateTime)) {
            if (starting.getTime().before(endDate.getTime())) {
                do {
                    starting.add(Calendar.DATE, 1);
                    if (starting.getTime().after(endDate.getTime())) {
                        break;
                    }

                } while (couponUtilsViewModel.getValue().isDayUnavailable(couponModel, starting, bookingItems, serverDateTime));
            }

        }

        if (couponUtilsViewModel.getValue().isDayUnavailable(couponModel, ending, bookingItems, serverDateTime)) {
            if (ending.getTime().before(endDate.getTime())) {
                do {
                    ending.add(Calendar.DATE, 1);
                    if (ending.getTime().after(endDate.getTime())) {
                        break;
                    }

                } while (couponUtilsViewModel.getValue().isDayUnavailable(couponModel, ending, bookingItems, serverDateTime));
            }

        }
    }

    /**
     * Fired by the hour wheel. The hour at position goes into dateFilter, and the minute wheel is
     * rebuilt from the scheduler's map for that hour. Example: with hours [7, 8], position 1
     * selects 8, and 8's minute list fills the minute wheel. An hour with no minutes gets a single
     * 0.
     */
    private void onHourSelected(List hours, String date, int position) {
        if (hours != null) {
            int mSelectedHour = (Integer) hours.get(position);
            selectedTimeText = UiHelper.formatTwoDigits(mSelectedHour);
            findAvailabilityViewModel.getValue().dateFilter.setValue(selectedTimeText);
            if (TextHelper.hasItems(hours)) {
                ArrayList<Integer> minuteList = (ArrayList<Integer>)
                        couponUtilsViewModel.getValue().filterAvailableHours(bookingItems,
                                date, couponModel, serverDateTime).get(hours.get(position));
                if (TextHelper.hasItems(minuteList)) {
                    setupPeopleList(minuteList);
                } else {
                    ArrayList<Integer> minuteList2 = new ArrayList<>();
                    minuteList2.add(0);
                    setupPeopleList(minuteList2);
                }

            }
        }
    }

    /**
     * Stores the chosen minute in timeFilter, which findAvailability combines with the hour.
     */
    private void onMinuteSelected(ArrayList<Integer> minutes, int position) {
        if (TextHelper.hasItems(minutes)) {
            int selectedMin = minutes.get(position);
            findAvailabilityViewModel.getValue().timeFilter.setValue(UiHelper.formatTwoDigits(selectedMin));
        }
    }

    /**
     * Builds the request from the stored date, time, counts and courses, then asks the view model
     * to validate it. The OK status handled in handleCommonEvent continues the search.
     */
    private void findAvailability() {

        // footnoteRow is hidden by updateTimeSlots when no hour is available, so the time filters
        // are cleared and no stale hour or minute goes into the request.
        if (binding.footnoteRow.getVisibility() == View.GONE) {
            findAvailabilityViewModel.getValue().dateFilter.setValue(null);
            findAvailabilityViewModel.getValue().timeFilter.setValue(null);
        }


        String selStartTime = DateUtils2.
                formatHourMinute(FormatUtils.INSTANCE.parseInt(findAvailabilityViewModel.getValue()
                        .dateFilter.getValue()), FormatUtils.INSTANCE.parseInt(findAvailabilityViewModel.getValue().
                        timeFilter.getValue()));
        String date = findAvailabilityViewModel.getValue().subtitleData.getValue();
        // The request object is kept in a field because later logging, course chips and the
        // results bundle reuse it.
        findAvailabilityRequest = couponUtilsViewModel.getValue().buildAvailabilityRequest(date, selStartTime, peopleCount, holesCount, bookingItems, couponModel.getPlayerTypeList());
        findAvailabilityViewModel.getValue().validateSearch(findAvailabilityRequest.getBookingReqModels(), peopleCount, holesCount);
    }

    /**
     * A null uniqueRef becomes an empty string before initCartItem. The reply arrives through
     * handleNetworkState with the GET_TEE_TIME tag.
     */
    private void requestAvailability() {
        setLoadingState(true, null);
        if (uniqueRef == null) uniqueRef = "";
        findAvailabilityViewModel.getValue().initCartItem(findAvailabilityRequest, uniqueRef);
    }

    /**
     * Packs the search state into argumentsBundle and replaces this screen with the confirm-time
     * fragment. IS_COME_FROM is always COUPON_REDEEM_FLOW here, whatever flow opened this screen.
     */
    private void openCourseResults() {
        FirebaseEventLogger.logFindAvailability(getContext(), "NM_BTT_Find_Availability_Success", findAvailabilityRequest,
                couponModel.getCouponDetails().getCouponId(), "GolfNMCouponSelectCourseScreen"
                , FindAvailabilityFragment.class.getSimpleName());

        argumentsBundle.putString("SERVER_DATE_TIME", serverDateTime);
        argumentsBundle.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", comingFromOtherCouponFlow);
        argumentsBundle.putString("IS_COME_FROM", "COUPON_REDEEM_FLOW");
        argumentsBundle.putString("couponId", couponModel.getCouponDetails().getCouponId());
        argumentsBundle.putParcelable("CouponBaseCourses", couponModel);
        // The booking items go in as a new ArrayList, so later changes to the field list do not
        // alter the bundle's list.
        argumentsBundle.putParcelableArrayList("DUMMY_BOOKING_REQ_MODEL",
                new ArrayList<CourseSettings>(bookingItems));
        // Dates are passed as yyyy-MM-dd strings. startDate is the value adjustDateRange may have
        // moved forward.
        String startDateBundle = DateFormat.format("yyyy-MM-dd", startDate).toString();
        argumentsBundle.putString("START_DATE", startDateBundle);
        String endDateBundle = DateFormat.format("yyyy-MM-dd", endDate).toString();
        argumentsBundle.putString("END_DATE", "" + endDateBundle);

        argumentsBundle.putString("SELECTED_DATE", findAvailabilityViewModel.getValue().subtitleData.getValue());
        argumentsBundle.putParcelable("PassModel", passModel);
        argumentsBundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
        argumentsBundle.putParcelable("FIND_AVAIL_REQ_MODEL", findAvailabilityRequest);
        argumentsBundle.putInt("dafaultPlayerId", couponUtilsViewModel.getValue()
                .getDefaultPlayerTypeId(couponModel.getPlayerTypeList()));
        argumentsBundle.putString("dafaultPlayerTypeName", couponUtilsViewModel
                .getValue().getDefaultPlayerTypeName(couponModel.getPlayerTypeList()));
        argumentsBundle.putSerializable("isReedemptionMap", (Serializable) redemptionMap);


        // mapByCode groups the chosen courses before they are passed as SHOT_GUN_LIST.
        Map<String, List<String>> shotGunList = bookingViewModel.getValue().mapByCode(bookingItems);
        argumentsBundle.putSerializable("SHOT_GUN_LIST", (Serializable) shotGunList);
        argumentsBundle.putParcelableArrayList("GOLF_DB_ITEMS", golfDbItems);

        if (uniqueRef != null) {
            argumentsBundle.putString("UNIQUE_REF", uniqueRef);
        }

        Fragment fragment = new MemberConfirmTimeFragment2();
        fragment.setArguments(argumentsBundle);
        replaceFragment(fragment);
    }

    /**
     * With courses chosen, the maintenance check runs without a dialog to set the icon. The date
     * is then stored, the month calendar and wheels are synced, and the time slots are rebuilt for
     * the new day.
     */
    private void onDayDateSelected(Calendar date) {
        dateSelectedByUser = true;
        if (!bookingItems.isEmpty()) {
            refreshTeeTimes(date, false, false);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        dateSelectedByUser = true;
        String selectedDate = DateFormat.format("yyyy-MM-dd", date).toString();
        // The date must be stored before updateTimeSlots below, because that method reads it back
        // from subtitleData.
        findAvailabilityViewModel.getValue().subtitleData.setValue(selectedDate);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        findAvailabilityViewModel.getValue().messageText.setValue("" + year);
        selectedDayOfMonth = date.get(Calendar.DAY_OF_MONTH);
        selectedMonth = month;
        // false is passed as the first argument, the same flag onMonthDateSelected names
        // notifyListeners. selectedMonth and selectedDayOfMonth let a later month tap return to
        // this day.
        monthCalendarView.selectDate(false, year, month, selectedDayOfMonth);
        binding.hourWheel.setCurrentPosition(0);
        binding.minuteWheel.setCurrentPosition(0);
        updateTimeSlots(findAvailabilityViewModel.getValue().subtitleData.getValue());


    }

    /**
     * Picks the day to show for the tapped month. The month of the last picked day keeps that day,
     * the server's current month uses startDate's day, and any other month uses day 1. Example:
     * with 15 March picked and March as the server month, tapping April shows 1 April and tapping
     * March again shows 15 March.
     */
    private void onMonthDateSelected(Calendar date) {
        com.tt.util.horizontalcalendar.utils.CalendarUtils.isSettingDate = true;
        boolean notifyListeners = false;
        int selYear = date.get(Calendar.YEAR);
        int selMonth = date.get(Calendar.MONTH);
        int calmonth = FormatUtils.getMonth(serverDateTime);
        int mDay = 1;
        if (selectedMonth == selMonth) {
            mDay = selectedDayOfMonth;
        } else {
            if (selMonth == calmonth) {
                mDay = startDate.get(Calendar.DAY_OF_MONTH);
            }
        }
        // For the server's current month the year comes from serverDateTime rather than from the
        // tapped month.
        if (selMonth == calmonth) {
            dayCalendarView.selectDate(notifyListeners, FormatUtils.getYear(serverDateTime),
                    calmonth, mDay);
        } else {
            dayCalendarView.selectDate(notifyListeners, selYear, selMonth, mDay);
        }

        findAvailabilityViewModel.getValue().messageText.setValue("" + selYear);
    }

    /**
     * The root must be focusable and focused to receive key events, so onBackKey can catch the
     * back key.
     */
    private void setupBackKeyListener() {
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    /**
     * Shows the step marker row with four steps: the first marked current and the other three
     * pending.
     */
    private void setupTimeWheel() {
        binding.errorBlock.timeLineLayout.setVisibility(View.VISIBLE);
        int[] intervals = new int[]{com.tt.util.timewheel.WheelConstants.STEP_CURRENT, com.tt.util.timewheel.WheelConstants.STEP_PENDING,
                com.tt.util.timewheel.WheelConstants.STEP_PENDING, com.tt.util.timewheel.WheelConstants.STEP_PENDING};
        com.tt.util.marker.MarkerAdapter markerAdapter = new com.tt.util.marker.MarkerAdapter();
        binding.errorBlock.timeLineList.setAdapter(markerAdapter);

        markerAdapter.setMarkers(com.tt.util.marker.MarkerParser.parse(intervals, 4), getContext());
    }

    /**
     * A Timer thread posts each tick to a Handler created on the calling thread, so advanceSlide
     * changes the pager there. The first tick comes after 700 ms and the later ones every 7000 ms.
     */
    private void startSlideTimer() {

        if (TextHelper.hasItems(courseList)) {
            slideCount = courseList.size();
        }

        final Handler handler = new Handler();
        final Runnable update = () -> advanceSlide();
        this.slideTimer = new Timer();
        this.slideTimer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(update);
            }
        }, 700L, 7000L);
    }

    /**
     * Maps the launch flow to a HomeActivity state code. Unlisted flows get 13, and a null or
     * empty flow gets 5.
     */
    void navigateBack() {
        if (TextHelper.isNonEmpty(comeFromFlow)) {
            if (comeFromFlow.equalsIgnoreCase("COURSE_DETAIL")) {
                HomeActivity.setStateAction(5);
            } else if (comeFromFlow.equalsIgnoreCase("OPEN_DASHBORAD")) {
                HomeActivity.setStateAction(27);
            } else if (comeFromFlow.equalsIgnoreCase("MEMBERASNONMEMBER")) {
                HomeActivity.setStateAction(12);
            } else if (comeFromFlow.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
                HomeActivity.setStateAction(35);
            } else {
                HomeActivity.setStateAction(13);
            }
        } else {
            HomeActivity.setStateAction(5);
        }
    }

    /**
     * observeForever keeps delivering events while the fragment is stopped, so onDestroy must
     * remove this observer.
     */
    private void observeCommonEvents() {
        findAvailabilityViewModel.getValue().getMessageData().observeForever(commonEventObserver);
    }

    private void observeNetworkState() {
        findAvailabilityViewModel.getValue().getResultData().observeForever(networkStateObserver);
    }

    /**
     * Fills the hour wheel and preselects the first hour, storing it in dateFilter and loading its
     * minutes. The listener captures this call's hours and date. With an empty list the items stay
     * unchanged and only the listener is replaced.
     */
    private void setupHolesList(List<Integer> hours, String date) {
        binding.hourWheel.invalidate();
        binding.hourWheel.disableLoop();
        if (!hours.isEmpty()) {
            List<String> mHours = FormatUtils.INSTANCE.hoursToStrings(hours);
            binding.hourWheel.setItems(mHours);
            ArrayList<Integer> minuteList = (ArrayList<Integer>)
                    couponUtilsViewModel.getValue().filterAvailableHours(bookingItems, date, couponModel, serverDateTime)
                            .get(hours.get(0));
            findAvailabilityViewModel.getValue().dateFilter.setValue(UiHelper.formatTwoDigits(hours.get(0)));
            setupPeopleList(minuteList);
        }
        binding.hourWheel.setListener(position -> onHourSelected(hours, date, position));
    }

    /**
     * Runs on each course chip toggle. It resets holesCount, recomputes the calendars and hole
     * options for the new course set, and refreshes the maintenance icon for the stored date.
     */
    private void loadCourses(boolean isSelected) {
        couponUtilsViewModel.getValue().updateSchedule(bookingItems, selectedCourse);
        this.bookingItems = bookingItems;
        holesCount = 0;
        this.refreshCount += 1;
        boolean hasCourseList = isSelected;
        // hasCourseList becomes true whenever at least one course is chosen. Otherwise it keeps
        // the tapped chip's isSelected value.
        if (TextHelper.hasItems(bookingItems)) {
            if (bookingItems.size() >= 1) {
                hasCourseList = true;
            } else {
                hasCourseList = false;
            }
        }
        setupCalendars();
        List<Integer> holesData = new ArrayList<>();
        TreeSet<Integer> holeSet = null;
        // The TreeSet yields sorted, distinct hole counts across all chosen courses. For example,
        // [9, 18] and [18] give {9, 18}. It stays null when no course is chosen.
        if (TextHelper.hasItems(bookingItems)) {
            for (CourseSettings item : bookingItems) {
                holesData.addAll(item.getHolesList());
            }
            holeSet = new TreeSet<>(holesData);
        }
        List<DayAvailability> slots = bookingViewModel.getValue().
                buildPeopleItems(holeSet, holesCount, hasCourseList, defaultHoles);
        setupHolesAdapter(slots);
        if (!bookingItems.isEmpty()) {
            Calendar selectedDate = FormatUtils.INSTANCE.parseDate(findAvailabilityViewModel.getValue().subtitleData.getValue());
            refreshTeeTimes(selectedDate, false, false);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        // Both wheels return to their first item after the options are rebuilt.
        binding.hourWheel.setCurrentPosition(0);
        binding.minuteWheel.setCurrentPosition(0);
    }


    /**
     * The chips are only set up for a non-empty list. Taps come back to this fragment as
     * COURSE_SELECTION in onResult.
     */
    private void setupBrandList(List<ClubSelectionEntry> slots) {
        if (slots != null && !slots.isEmpty()) {
            CourseSelectionAdapter adapter = new CourseSelectionAdapter(this, activity);
            binding.itemList.setAdapter(adapter);
            binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter.setSlots(slots, true);
        }
    }

    /**
     * A new adapter is set on each call, so hole options rebuilt in loadCourses replace the
     * earlier ones. The HOLES tag routes its taps to NUM_OF_HOLES.
     */
    private void setupHolesAdapter(List<DayAvailability> holesList) {
        binding.dayList.setHasFixedSize(true);
        NumberOfPeopleAdapter adapter = new NumberOfPeopleAdapter(activity,
                this, null);
        binding.dayList.setAdapter(adapter);
        binding.dayList.setNestedScrollingEnabled(false);
        adapter.setItems(holesList, "HOLES");
    }

    /**
     * Player options come from the coupon's player setting, with peopleCount marking the current
     * choice. Nothing is shown when the list is empty.
     */
    private void setupPeopleAdapter() {
        List<DayAvailability> peopleList =
                couponUtilsViewModel.getValue().
                        buildOptionItems(peopleCount, couponModel.getCouponDetails().getPlayer());
        if (TextHelper.hasItems(peopleList)) {
            binding.slotList.setHasFixedSize(true);
            NumberOfPeopleAdapter adapter = new NumberOfPeopleAdapter(activity,
                    this, null);
            binding.slotList.setAdapter(adapter);
            binding.slotList.setNestedScrollingEnabled(false);
            adapter.setItems(peopleList, "PEOPLE");
        }
    }

    /**
     * Fills the minute wheel and preselects its first entry, storing it in timeFilter. An empty
     * list leaves timeFilter unchanged.
     */
    private void setupPeopleList(ArrayList<Integer> minuteList) {
        binding.minuteWheel.invalidate();
        binding.minuteWheel.disableLoop();
        List<String> mMinutes = FormatUtils.INSTANCE.hoursToStrings(minuteList);
        binding.minuteWheel.setItems(mMinutes);
        binding.minuteWheel.setListener(position -> onMinuteSelected(minuteList, position));
        binding.minuteWheel.setCurrentPosition(0);
        if (!minuteList.isEmpty()) {
            int mSelectedMin = minuteList.get(0);
            findAvailabilityViewModel.getValue().timeFilter.setValue(UiHelper.formatTwoDigits(mSelectedMin));
        }
    }

    /**
     * Shows the maintenance messages in a non-cancelable dialog, so the user must press OK, which
     * arrives as MAINTAINCE_DIALOG_OK_CLICK. If showing it throws, for instance after the state is
     * saved, the request is sent instead. An empty course list sends it directly.
     */
    private void showCourseDialog(CourseListResponse model) {
        if (TextHelper.hasItems(model.getCourseList())) {
            try {
                setLoadingState(false, null);
                // An earlier dialog is dismissed first, so only one maintenance dialog is open at
                // a time.
                if (courseDialog != null)
                    courseDialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putParcelable("COURSE_Model", model);
                courseDialog = new NonMemberMaintenanceDialogFragment();
                courseDialog.setCallBackListener(this);
                courseDialog.setArguments(bundle);
                courseDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
                courseDialog.setCancelable(false);
                courseDialog.show(getActivity().getSupportFragmentManager(), courseDialog.getTag());
            } catch (Exception e) {
                // Fall back to requesting availability
                setLoadingState(true, null);
                requestAvailability();
                AppLogger.error(FindAvailabilityFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            setLoadingState(true, null);
            requestAvailability();
        }
    }


    /**
     * Collects maintenance messages for calendarDate and keeps those for the chosen courses. A
     * match shows the icon, and isFromRefresh then opens the dialog. No match hides the icon, and
     * isFromRefresh then sends the request directly.
     */
    private void refreshTeeTimes(Calendar calendarDate, boolean isDateFilter, boolean isFromRefresh) {
        dateFilterActive = isDateFilter;
        CourseMessage singleCourse;
        List<CourseMessage> listCourses = new ArrayList<>();
        CourseListResponse model = new CourseListResponse();
        for (CourseInfo item : couponModel.getCourseList()) {
            if (item.getMaintenanceDays() == null) continue;
            if (item.getMaintenanceDays().isEmpty()) continue;

            for (CourseClosure innerItem : item.getMaintenanceDays()) {
                // These locals shadow the startDate and endDate fields, which stay unchanged.
                Calendar startDate = FormatUtils.INSTANCE.parseDate(innerItem.getMaintenanceFromDate());
                Calendar endDate = FormatUtils.INSTANCE.parseDate(innerItem.getMaintenanceToDate());
                // The window is inclusive: Calendar.equals compares the time and the calendar
                // settings, so a date matches either end only when parsed identically. Example: a
                // 10 to 12 March window matches 10, 11 and 12 March.
                if (calendarDate.equals(startDate)
                        || (calendarDate.after(startDate) && calendarDate.before(endDate))
                        || calendarDate.equals(endDate)) {
                    singleCourse = new CourseMessage();
                    List<String> messageList = new ArrayList<>();
                    messageList.add(innerItem.getMaintenanceMessage());
                    singleCourse.setCourseID(item.getCourseID());
                    singleCourse.setCourseName(item.getCourseName());
                    singleCourse.setMessage(messageList);
                    listCourses.add(singleCourse);
                } else {
                    binding.iconImage.setVisibility(View.GONE);
                }
            }

        }

        // mergeGroupsByName combines the messages before the list is used. Without a match, the
        // model's course list stays null.
        if (!listCourses.isEmpty()) {
            bookingViewModel.getValue().mergeGroupsByName(listCourses);
            model.setCourseList(listCourses);
            model.setMessage("Success");
        }

        // Only courses currently in bookingItems count, so maintenance on unchosen courses never
        // blocks the search.
        List<String> selectedCourseIDs = new ArrayList<>();
        for (CourseSettings item : bookingItems) {
            selectedCourseIDs.add(item.getCourseID());
        }
        CourseListResponse model2 = new CourseListResponse();
        List<CourseMessage> listCourses2 = new ArrayList<>();

        if (model.getCourseList() != null) {
            for (CourseMessage item : model.getCourseList()) {
                if (selectedCourseIDs.contains(item.getCourseID())) {
                    listCourses2.add(item);
                }
            }
            if (!listCourses2.isEmpty()) {
                binding.iconImage.setVisibility(View.VISIBLE);
                model2.setMessage(model.getMessage());
                bookingViewModel.getValue().mergeGroupsByName(listCourses2);
                model2.setCourseList(listCourses2);
                if (isFromRefresh) {
                    showCourseDialog(model2);
                }
            } else {
                binding.iconImage.setVisibility(View.GONE);
                if (isFromRefresh) {
                    requestAvailability();
                }
            }


        } else {
            if (isFromRefresh) {
                requestAvailability();
            }
        }

    }

    /**
     * Keeps the screen on while a request runs and records the state that onBackKey and onResume
     * read.
     */
    private void setProgress(boolean isLoading) {
        if (isLoading) {
            UiHelper.setKeepScreenOn(activity, true);
            networkLoading = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            networkLoading = false;
        }
    }

    /**
     * With no cart items, loading dims and disables the title and shows the slot indicator. With
     * cart items it shows the loading bar and hides the title. HORIZONTAL only affects dayData
     * while loading.
     */
    private void setLoadingState(boolean isLoading, ResultStatus status) {
        if (isLoading) {
            // The null check is redundant with the equality test but keeps the condition explicit.
            if (status != null && status == ResultStatus.HORIZONTAL) {
                findAvailabilityViewModel.getValue().dayData.setValue(View.VISIBLE);
            } else {
                if (noCourseSelected) {
                    findAvailabilityViewModel.getValue().slotData.setValue(View.VISIBLE);
                    findAvailabilityViewModel.getValue().titleData.setValue("");
                    binding.titleText.setAlpha(0.5f);
                    binding.titleText.setEnabled(false);
                    binding.emptyFrame.setOnClickListener(this);
                } else {
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText("");
                    binding.titleText.setVisibility(View.GONE);
                }
                findAvailabilityViewModel.getValue().teeCountData.setValue(View.VISIBLE);
            }
        } else {
            findAvailabilityViewModel.getValue().teeCountData.setValue(View.GONE);
            if (noCourseSelected) {
                findAvailabilityViewModel.getValue().dayData.setValue(View.GONE);
                binding.refreshBar.setVisibility(View.GONE);
                findAvailabilityViewModel.getValue().titleData.setValue(ViyaApp.getInstance().getString(R.string.find_availability));
                binding.titleText.setEnabled(true);
                findAvailabilityViewModel.getValue().slotData.setValue(View.GONE);
                binding.titleText.setAlpha(1f);
            } else {
                binding.loadingBar.setVisibility(View.GONE);
                binding.subtitleText.setText(activity.getString(R.string.find_availability));
            }
        }
    }

    /**
     * Chooses the date stored in subtitleData. A day picked by the user comes from the calendar
     * itself, ignoring the argument. A course change uses the computed date. In the MODIFY flow
     * the existing booking date is used, and otherwise the computed date.
     */
    private void updateSelectedDate(Calendar selectedCalendar) {
        if (dayCalendarView != null) {
            if (dateSelectedByUser) {
                Calendar selCal = dayCalendarView.getSelectedDate();
                String selDate = FormatUtils.INSTANCE.formatDate(selCal);
                findAvailabilityViewModel.getValue().subtitleData.setValue(selDate);

            } else {
                if (courseSelectedByUser) {
                    String selectedDate = DateFormat.format("yyyy-MM-dd", selectedCalendar).toString();
                    findAvailabilityViewModel.getValue().subtitleData.setValue(selectedDate);
                } else {
                    if (comeFromFlow != null && comeFromFlow.equalsIgnoreCase("MODIFY")) {
                        // In the MODIFY flow bookingListModel must be present, but it is only read
                        // from the arguments in the COURSE_DETAIL flow.
                        findAvailabilityViewModel.getValue().subtitleData.setValue(bookingListModel.getBookingListModel().getBookingDate());
                    } else {
                        String selectedDate = DateFormat.format("yyyy-MM-dd", selectedCalendar).toString();
                        findAvailabilityViewModel.getValue().subtitleData.setValue(selectedDate);
                    }
                }

            }
        } else {
            String selectedDate = DateFormat.format("yyyy-MM-dd", selectedCalendar).toString();
            findAvailabilityViewModel.getValue().subtitleData.setValue(selectedDate);
        }


    }

    /**
     * Toggles four LiveData visibility flags for the shimmer, data, error and no-internet states.
     * The error state falls back to a default message when none is given.
     */
    private void showViewState(ResultStatus status, String message) {
        switch (status) {
            case ON_SHOW_SHIMMER:
                binding.shimmerView.startShimmer();
                findAvailabilityViewModel.getValue().cartCountData.setValue(View.VISIBLE);
                findAvailabilityViewModel.getValue().priceData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().holesData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().playersData.setValue(View.GONE);
                break;
            case ON_SHOW_DATA:
                hideShimmer();
                findAvailabilityViewModel.getValue().cartCountData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().priceData.setValue(View.VISIBLE);
                findAvailabilityViewModel.getValue().holesData.setValue(View.VISIBLE);
                findAvailabilityViewModel.getValue().playersData.setValue(View.GONE);
                break;
            case ON_SHOW_ERROR:
                hideShimmer();
                findAvailabilityViewModel.getValue().cartCountData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().priceData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().holesData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().playersData.setValue(View.VISIBLE);
                if (TextHelper.isNonEmpty(message)) {
                    binding.emptyState.errorMessage.setText(message);
                } else {
                    binding.emptyState.errorMessage.setText(getResources().getString(R.string.default_error));
                }
                break;
            case ON_SHOW_NO_INTERNET:
                hideShimmer();
                findAvailabilityViewModel.getValue().cartCountData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().priceData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().holesData.setValue(View.GONE);
                findAvailabilityViewModel.getValue().playersData.setValue(View.VISIBLE);
                binding.emptyState.errorMessage.setText(message);
                break;
            default:
                break;
        }
    }


    /**
     * Recomputes the booking range, keeps or derives the selected day, moves it and startDate
     * forward to allowed available days, stores the date, rebuilds the time slots and then updates
     * both calendars. Called from initViews and after each course change.
     */
    private void setupCalendars() {
        startDate = couponUtilsViewModel.getValue().getEarliestBookingDate(couponModel, serverDateTime);
        endDate = couponUtilsViewModel.getValue().getLatestBookingDate(couponModel, serverDateTime);
        // An end before the start shows an expired message whose OK returns to the previous
        // screen.
        if (endDate.before(startDate)) {
            UiHelper.setErrorDialogCallback(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(),
                    getResources().getString(R.string.expired_date)
                    , getResources().getString(R.string.viya_information));
        }
        // An existing calendar keeps its selection. If reading it throws, getEarliestBookingDate is
        // used instead.
        if (dayCalendarView != null) {
            try {
                // An existing day calendar keeps the user's current selection across course
                // changes.
                selectedCalendar = dayCalendarView.getSelectedDate();

            } catch (Exception e) {
                selectedCalendar = couponUtilsViewModel.getValue().getEarliestBookingDate(couponModel, serverDateTime);
                AppLogger.error(FindAvailabilityFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            selectedCalendar = couponUtilsViewModel.getValue().getEarliestBookingDate(couponModel, serverDateTime);
        }
        // startDate is passed as the second argument, so adjustDateRange can also move the range
        // start past disallowed or unavailable days.
        adjustDateRange(selectedCalendar, startDate);
        findAvailabilityViewModel.getValue().messageText.setValue("" + selectedCalendar.get(Calendar.YEAR));
        updateSelectedDate(selectedCalendar);

        // The time slots are built from the stored date before the day calendar is updated to show
        // it.
        updateTimeSlots(findAvailabilityViewModel.getValue().subtitleData.getValue());
        setupDayCalendar(startDate, endDate, selectedCalendar);
        int strMonth = DateUtils2.monthsBetween(startDate.getTime(), endDate.getTime());
        // parseCalendar supplies the calendar instance, then setTime replaces its time with
        // endDate.
        Calendar endParesCal = bookingViewModel.getValue().parseCalendar(serverDateTime);
        endParesCal.setTime(endDate.getTime());
        // When the two months differ but monthsBetween returns 0, for a range that only reaches
        // into the next month, the month calendar's end moves one month later.
        if (startDate.get(Calendar.MONTH) != endDate.get(Calendar.MONTH)) {
            if (strMonth == 0) {
                endParesCal.add(Calendar.MONTH, 1);
            }
        }
        setupMonthCalendar(startDate, endParesCal, selectedCalendar);
    }

    /**
     * With no course chosen, the time row is hidden behind a footnote and the view scrolls to the
     * top. With courses, the hours for the date fill the wheel, unless the date is after endDate
     * or has no hours. findAvailability reads footnoteRow's visibility to decide whether to clear
     * the time filters.
     */
    private void updateTimeSlots(String selectedDate) {
        if (!TextHelper.hasItems(bookingItems)) {
            binding.calendarContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._170sdp));
            UiHelper.scrollToTop(binding.scrollArea, binding.calendarContainer);
            binding.actionText.setVisibility(View.GONE);
            binding.footnoteRow.setVisibility(View.GONE);
            binding.footnoteText.setVisibility(View.VISIBLE);
        } else {
            binding.calendarContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._130sdp));
            UiHelper.scrollToBottom(binding.scrollArea, binding.scrollArea);
            Calendar selectedDateValue = FormatUtils.INSTANCE.parseDate(selectedDate);

            if (selectedDateValue.equals(endDate) || selectedDateValue.before(endDate)) {
                List<Integer> hours = couponUtilsViewModel.getValue().getAvailableHourList(bookingItems, selectedDate, couponModel, serverDateTime);

                if (!hours.isEmpty()) {
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.footnoteRow.setVisibility(View.VISIBLE);
                    binding.footnoteText.setVisibility(View.GONE);
                    setupHolesList(hours, selectedDate);
                } else {
                    binding.actionText.setVisibility(View.GONE);
                    binding.footnoteRow.setVisibility(View.GONE);
                    binding.footnoteText.setVisibility(View.VISIBLE);
                }
            } else {

                binding.actionText.setVisibility(View.GONE);
                binding.footnoteRow.setVisibility(View.GONE);
                binding.footnoteText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupSlider() {

        // The pager height is set from the screen width divided by DisplayScale.scaleMax, so it
        // scales with the width.
        float ratio = DisplayScale.getScreenWidth() / DisplayScale.scaleMax;
        int screenheight = Math.round(ratio);
        binding.pager.getLayoutParams().height = screenheight;
        binding.pager.requestLayout();

        // Dots and their page-change updates only appear for more than one course.
        if (TextHelper.hasItems(courseList)) {
            if (courseList.size() > 1) {
                showSlideDots(0);
            }
        }

        BrandSliderAdapter sliderAdapter = new BrandSliderAdapter(getContext(), courseList);
        binding.pager.setAdapter(sliderAdapter);
        // The timer starts only here, after the adapter is set, so advanceSlide has pages to move
        // through.
        startSlideTimer();
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (TextHelper.hasItems(courseList)) {
                    if (courseList.size() > 1) {
                        showSlideDots(position);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A non-empty cart shows the count panel and sets noCourseSelected to false, which makes
     * setLoadingState use the loading bar. An empty or null list restores the title and sets it
     * back to true.
     */
    private void showGolfDbItems(ArrayList<SlotTime> list) {
        if (list != null && list.size() > 0) {
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.refreshBar.setVisibility(View.GONE);

            int listSize = list.size();
            binding.monthText.setText("" + listSize);
            noCourseSelected = false;
        } else {
            binding.rightPanel.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            noCourseSelected = true;
        }
    }

}
