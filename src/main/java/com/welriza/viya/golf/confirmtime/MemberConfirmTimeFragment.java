/*
 * Runs the tee-time step of a member golf booking. It reads the booking models from its arguments,
 * fills a vertical slot list and a horizontal date strip, and moves to the next screen once a slot
 * is confirmed. onViewCreated must read the arguments before setupViews, setupTimeWheel,
 * setClickListeners and initCalendarDates run, because each of those uses the fields it fills.
 * Requests go out through the injected TeeTimeViewModel2, and the results come back to
 * handleNetworkResponse and handleUiEvent. Those two branch on the ResultStatus tag to redraw the
 * slots, reserve a slot, or open the players or payment screen. The fields isDirectBooking,
 * isDateChanged and isLoading carry state between these callbacks.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.bookTable.model.DayAvailability;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.CalendarBinding;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.BookingRequest2;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.CourseClosure;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.TeeTimeSlot;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.addon.ui.ConfirmTimeMemberAdapter;
import com.welriza.viya.dialogs.MaintenanceDialogFragment;
import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.tt.util.horizontalcalenderarrow.CalendarConfig;
import com.tt.util.horizontalcalenderarrow.HorizontalCalendarAdapter;
import com.tt.util.horizontalcalenderarrow.utils.CalendarActionListener;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

/**
 * Serves as the layout's click listener and as the CommonCallBackListner for the slot adapter, the
 * maintenance dialog and the error dialogs, so slot taps and dialog buttons all arrive in
 * onResult.
 */
public class MemberConfirmTimeFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Kept across view re-creation: onCreateView hands back the existing root instead of inflating
     * again.
     */
    CalendarBinding binding;
    private Activity activity;
    private HideBottomNavigation hideBottomNavigation;
    /**
     * Resolved on the first getValue. bookingViewModel issues the network calls and exposes the
     * LiveData observed here; teeTimeViewModel is used to build slot lists, requests and calendars
     * and to look up dates in course ranges.
     */
    private Lazy<TeeTimeViewModel2> bookingViewModel = KoinJavaComponent.inject(TeeTimeViewModel2.class);
    private Lazy<TeeTimeUseCase> teeTimeViewModel = KoinJavaComponent.inject(TeeTimeUseCase.class);
    private ConfirmTimeMemberAdapter slotAdapter;
    private HorizontalCalendarAdapter calendarView;
    /**
     * Slots shown in rvTimeSlots. It stays null until loadSlots builds it, and failure handlers
     * and showNoSlots empty it in place.
     */
    List<TeeTimeSlot> teeTimeSlots;
    /**
     * Both values are rewritten by onDayShown from the day the calendar reports.
     */
    int daysInMonth;
    int selectedDay;
    /**
     * Holds at most one slot, the last tapped slot that reported isSelected; it goes to
     * MemberConfirmPlayersFragment as SELECTED_SLOT_LIST.
     */
    private List<TeeTimeSlot> selectedSlots = new ArrayList<>();
    /**
     * Created empty in onViewCreated and filled by openConfirmFragment or
     * openPrePopulatedFragment, so keys from an earlier navigation remain in it.
     */
    private Bundle fragmentArgs;
    /**
     * Set true when requestConfirmation takes the one-player path. A later GET_TEE_TIME success
     * then reserves the slot at once instead of redrawing the list. Showing a new calendar day
     * sets it back to false.
     */
    private boolean isDirectBooking;
    /**
     * The PassModel summary. When slots for a new date arrive, the response replaces it after the
     * course fields have been copied over.
     */
    private BookingSummary availabilityRequest;
    private BookingDetails findAvailRequest;
    private BookingModification lockRequest;
    private SlotLock lockResponse;
    private PlayerDetailsResponse playerResponse;
    private String comeFrom;
    private boolean isOutOfTime;
    private String year;
    private com.welriza.viya.booking.model4.BookingSummary modifyData;
    private String serverDateTime;
    /**
     * True once a day is shown in the strip, so bookOrConfirm repeats the availability search
     * instead of confirming; the confirm button sets it back to false.
     */
    private boolean isDateChanged = false;
    private CourseClosure maintenanceInfo;
    private MaintenanceDialogFragment maintenanceDialog;
    /**
     * Both oldBookingId and oldBookingPrice stay 0 unless a MODIFY flow supplies booking data in
     * setupViews.
     */
    private int oldBookingId;
    private String uniqueRef;
    private List<PlayerInfo> memberPlayers;
    /**
     * Mirrors setProgress. onResume reads it to restore keep-screen-on, and onBackKey reads it to
     * swallow the back key.
     */
    private boolean isLoading = false;
    private double oldBookingPrice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) {
            HomeActivity.setStateAction(5);
            return binding.getRoot();
        }
        HomeActivity.setStateAction(5);
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    protected int getLayoutResId() {
        return R.layout.fragment_member_confirm_time;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setProgress(false);
        if (bookingViewModel.getValue().disposables != null) {
            bookingViewModel.getValue().disposables.clear();
        }
    }

    /**
     * Replaces the content of home_container with the target fragment, passing 2 to
     * FragmentNavigator as it stands.
     */
    public void navigateTo(Fragment targetFragment) {
        FragmentNavigator.replaceFragment(
                getContext(),
                targetFragment,
                R.id.home_container,
                2
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (response.getStatus()) {
            case NUMBER_OF_PEOPLE_CLICK:
                // Forwards the tapped row's people count to the view model's numberOfPeople
                // LiveData.
                bookingViewModel.getValue().numberOfPeople.setValue(((DayAvailability) response.getData()).getNumberOfPeople());
                break;
            case SLOT_CLICK:
                // Stores the tapped slot as the chosen one, even when null. When the course info
                // and slot exist, it copies the slot time with whitespace removed and the
                // getSlotStatus value into the course info.
                TeeTimeSlot tts = (TeeTimeSlot) response.getData();
                availabilityRequest.setConfirmTimeMemberRes(tts);
                if (availabilityRequest.getCourseGolfRes() != null && tts != null) {
                    availabilityRequest.getCourseGolfRes().setSelectedTime(TextHelper.removeWhitespace(tts.getSlotTime()));
                    availabilityRequest.getCourseGolfRes().setNumPlayers(teeTimeViewModel.getValue().getSlotStatus(tts));
                }
                // The pax update runs inside a try so that any exception is logged to AppLogger
                // and Crashlytics instead of ending the callback.
                try {
                    availabilityRequest.setPax(teeTimeViewModel.getValue().getSlotStatus(tts));
                    // Only a slot reporting isSelected replaces the list, so a tap on a slot that
                    // is not selected leaves the previous choice in place.
                    if (tts != null && tts.isSelected()) {
                        selectedSlots.clear();
                        selectedSlots.add(tts);
                    }
                } catch (Exception e) {
                    AppLogger.error(MemberConfirmTimeFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case MAINTAINCE_DIALOG_OK_CLICK:
                // The maintenance dialog's OK continues with the range found earlier: a closed
                // course shows no slots, otherwise bookOrConfirm runs.
                handleAvailability(maintenanceInfo);
                break;
            case ERROR_DIALOG_OK_CALLBACK:
                // In direct mode the OK returns to the availability search screen with the course
                // and date filled in; otherwise it goes back.
                if (isDirectBooking) {
                    openPrePopulatedFragment();
                } else {
                    activity.onBackPressed();
                }
                break;
        }

    }

    /**
     * Must run after onViewCreated has read comeFrom, modifyData and availabilityRequest, since
     * the header, slots and course card all read them.
     */
    protected void setupViews() {
        binding.setListener(this);
        binding.setSelectedDate(bookingViewModel.getValue());
        hideBottomNavigation = (HideBottomNavigation) activity;
        setupBackKeyListener();

        // The MODIFY flow is matched case-insensitively and shows an extra card that describes the
        // booking being changed.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            binding.toolbar.toolbarTitle.setText(getResources().getString(R.string.modify_booking));
            binding.modifyBookingLayout.setVisibility(View.VISIBLE);
            setPlayersColors(AppUtils.getColor2(R.color.rich_electric_blue), AppUtils.getColor2(R.color.white));

            // All header values come from the first entry of getBookingList. The booking id and
            // total price are parsed here so that later lock and confirm requests carry them.
            if (modifyData != null && !modifyData.getBookingList().isEmpty()) {
                binding.modifyBookingDetails.courseNameText.setText(modifyData.getBookingList().get(0).getCourseName() + ", ");
                binding.modifyBookingDetails.brandNameText.setText(modifyData.getBookingList().get(0).getBrandName());
                binding.modifyBookingDetails.playersText.setText(modifyData.getBookingList().get(0).getNoOfPlayers() + " " + getString(R.string.players));
                binding.modifyBookingDetails.holesText.setText(modifyData.getBookingList().get(0).getHoles() + " " + getString(R.string.holes));
                // Converts the stored yyyy-MM-dd date to dd MMM yyyy for display, then appends the
                // booking time after a comma.
                String date = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", modifyData.getBookingList().get(0).getBookingDate());
                binding.modifyBookingDetails.dateTimeText.setText(date + ", " + modifyData.getBookingList().get(0).getBookTime());

                FormatUtils formatUtils = FormatUtils.INSTANCE;
                oldBookingId = formatUtils.parseInt(modifyData.getBookingList().get(0).getGolfBookingId());

                oldBookingPrice = formatUtils.parseDouble(modifyData.getTotalPrice());
            }
            binding.courseInfoLayout.setVisibility(View.VISIBLE);
            setPriceColors(AppUtils.getColor2(R.color.light_grey_color), AppUtils.getColor2(R.color.taupe));
        } else {
            binding.courseInfoLayout.setVisibility(View.VISIBLE);
            binding.modifyBookingLayout.setVisibility(View.GONE);
            setPriceColors(AppUtils.getColor2(R.color.light_grey_color), AppUtils.getColor2(R.color.taupe));
            binding.toolbar.toolbarTitle.setText(getResources().getString(R.string.book_tee_time));
        }

        // Order matters here. The slot list is built before the observers subscribe and before the
        // course card binds. The loading state is then cleared and selectedSlots emptied, so a
        // recreated view starts with no slot chosen.
        binding.slotSection.setVisibility(View.VISIBLE);
        binding.confirmSection.setVisibility(View.VISIBLE);
        binding.optionsLayout.setVisibility(View.GONE);
        setupSlotList();
        observeViewModels();
        bindCourseDetails();
        setLoading(false, null);
        selectedSlots.clear();
    }

    /**
     * Attaches this fragment to the month label and the two calendar arrows; the confirm and back
     * buttons are wired elsewhere, through the binding listener and setupTimeWheel.
     */
    protected void setClickListeners() {
        binding.tvMonth.setOnClickListener(this);
        binding.ivBackword.setOnClickListener(this);
        binding.ivForward.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirmTime:
                // A slot must be chosen. Confirming resets isDateChanged, so that after the
                // maintenance check bookOrConfirm confirms instead of searching again.
                if (TextHelper.hasItems(selectedSlots)) {
                    if (selectedSlots.size() < 1) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.please_select_tee_time), getResources().getString(R.string.incomplete_data));
                    } else {
                        isDateChanged = false;
                        checkMaintenanceStatus();
                    }
                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.please_select_tee_time), getResources().getString(R.string.incomplete_data));
                }

                break;
            case R.id.backConstraint:
                activity.onBackPressed();
                break;

            // Scrolls one day past the last visible one. With days 0 to 6 visible it scrolls to 7;
            // an empty strip returns early.
            case R.id.ivForward:
                int totalItemCount = binding.calendarView.getAdapter().getItemCount();
                if (totalItemCount <= 0)
                    return;
                int forward = ((LinearLayoutManager) binding.calendarView.getLayoutManager()).findLastVisibleItemPosition();
                if (forward < totalItemCount) {
                    binding.calendarView.getLayoutManager().smoothScrollToPosition(binding.calendarView, null, forward + 1);
                }
                break;
            case R.id.ivBackword:
                // Steps back two days where possible. First visible 5 scrolls to 3, first visible
                // 2 scrolls to 1, first visible 1 scrolls to 0, and first visible 0 does nothing.
                int backWord = ((LinearLayoutManager) binding.calendarView.getLayoutManager()).findFirstVisibleItemPosition();
                if (backWord > 0) {
                    if ((backWord - 2) > 0) {
                        binding.calendarView.getLayoutManager().smoothScrollToPosition(binding.calendarView, null, (backWord - 2));
                    } else {
                        binding.calendarView.getLayoutManager().smoothScrollToPosition(binding.calendarView, null, (backWord - 1));
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoading) {
            setProgress(true);
        } else {
            setProgress(false);
        }
        hideBottomNavigation.onClose();
        if (calendarView != null) {
            calendarView.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = new Bundle();
        if (getArguments() != null) {
            comeFrom = getArguments().getString("IS_COME_FROM");
            serverDateTime = getArguments().getString("SERVER_DATE_TIME");
            isOutOfTime = getArguments().getBoolean("OUT_OF_TIME");
            year = getArguments().getString("YEAR");
            uniqueRef = getArguments().getString("UNIQUE_REF");
            availabilityRequest = getArguments().getParcelable("PassModel");
            findAvailRequest = getArguments().getParcelable("FIND_AVAIL_REQ_MODEL");
            modifyData = getArguments().getParcelable("MEMBER_MODIFY_DATA");
            memberPlayers = getArguments().getParcelableArrayList("MEMBER_PLAYER_LIST");
        }
        setupViews();
        setupTimeWheel();
        setClickListeners();
        initCalendarDates();
    }

    /**
     * Gives each slot the view model's getPlayers list; it does nothing when no slots are built
     * yet.
     */
    private void applyPlayerCount() {
        if (TextHelper.hasItems(teeTimeSlots)) {
            for (TeeTimeSlot slot : teeTimeSlots) {
                slot.setNumberPeopleList(bookingViewModel.getValue().getPlayers());
            }
        }
    }

    /**
     * Branches on getSlotStatus of the chosen slot. A value above 1, such as 3, loads player
     * types, and the PLAYER_TYPE_LIST result opens the players screen. A value of 1 or less stores
     * the slot time and searches again with "1"; that search's success then reserves the slot
     * directly.
     */
    private void requestConfirmation() {
        if (availabilityRequest.getConfirmTimeMemberRes() != null) {

            int numOfHoles = teeTimeViewModel.getValue().getSlotStatus(availabilityRequest.getConfirmTimeMemberRes());
            if (numOfHoles > 1) {
                BookingRequest2 request2 = teeTimeViewModel.getValue().buildBookingRequest(availabilityRequest.getCourseGolfRes(), modifyData);
                // A null reference is sent as an empty string.
                if (uniqueRef == null) {
                    uniqueRef = "";
                }
                bookingViewModel.getValue().loadPlayerTypes(request2, uniqueRef);
            } else {
                isDirectBooking = true;
                findAvailRequest.setBookingTime(availabilityRequest.getConfirmTimeMemberRes().getSlotTime());
                proceedWithBooking("1");
            }
        } else {
            // No slot has been chosen, so an error dialog is shown instead of sending a request.
            UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.please_select_tee_time), getResources().getString(R.string.incomplete_data));
        }
    }

    /**
     * HORIZONTAL shows only the thin bar and leaves the month label text; any other status shows
     * the confirm spinner and blanks the label. Clearing ignores the status and hides both bars,
     * so setLoading(false, HORIZONTAL) and setLoading(false, null) have the same effect.
     */
    private void setLoading(boolean loading, ResultStatus st) {
        if (loading) {
            if (st == ResultStatus.HORIZONTAL) {
                binding.horizontalProgress.setVisibility(View.VISIBLE);
            } else {
                binding.confirmProgress.setVisibility(View.VISIBLE);
                binding.tvMonth.setText("");
            }
            binding.tvMonth.setAlpha(0.5f);
            binding.tvMonth.setEnabled(false);
            // Gives the overlay a click listener so that touches land on it and not on the views
            // beneath while a request runs.
            binding.loadingOverlay.setOnClickListener(this);
            binding.loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.horizontalProgress.setVisibility(View.GONE);
            binding.confirmProgress.setVisibility(View.GONE);
            binding.tvMonth.setText(R.string.select_time);
            binding.tvMonth.setEnabled(true);
            binding.loadingOverlay.setVisibility(View.GONE);
            binding.tvMonth.setAlpha(1.0f);
        }
    }

    /**
     * A shotgun first entry builds slots from the course code; any other entry, or an empty detail
     * list, builds them against serverDateTime. A null first entry or a null availabilityRequest
     * leaves teeTimeSlots unchanged.
     */
    private void loadSlots() {
        if (availabilityRequest != null) {
            if (TextHelper.hasItems(availabilityRequest.getTeeTimeDetailsList())) {
                if (availabilityRequest.getTeeTimeDetailsList().get(0) != null) {
                    if (availabilityRequest.getTeeTimeDetailsList().get(0).isShotgunTime()) {
                        teeTimeSlots = teeTimeViewModel.getValue().buildSlotList(availabilityRequest, availabilityRequest.getCourseGolfRes().getCourseCode());
                    } else {
                        teeTimeSlots = teeTimeViewModel.getValue().buildAvailableSlots(availabilityRequest, serverDateTime);
                    }
                }
            } else {
                teeTimeSlots = teeTimeViewModel.getValue().buildAvailableSlots(availabilityRequest, serverDateTime);
            }

        }
        applyPlayerCount();
        // Shows the list when slots exist; otherwise hides it and shows the no-slots text.
        if (TextHelper.hasItems(teeTimeSlots)) {
            binding.rvTimeSlots.setVisibility(View.VISIBLE);
            binding.tvNoSlots.setVisibility(View.GONE);
            slotAdapter.updateItems(teeTimeSlots);
        } else {
            binding.rvTimeSlots.setVisibility(View.GONE);
            binding.tvNoSlots.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs after a LOCK_TEE_TIME success. It logs the selection and passes the lock request, lock
     * response and summary to GolfMemberPaymentFragment.
     */
    private void openLockedSummary() {
        BookingEventLogger.logSelectTimeEvent(activity, "GolfMemberAvailableTimeScreen", "BTT_Select_Time_Success", activity.getString(R.string.yes), availabilityRequest, MemberConfirmationFragment.class.getSimpleName());

        Bundle args = new Bundle();
        args.putString("IS_COME_FROM", comeFrom);
        args.putParcelable("PASS_LOCK_RES_MODEL", lockResponse);
        args.putParcelable("PASS_LOCK_REQ_MODEL", lockRequest);
        args.putParcelable("PassModel", availabilityRequest);
        args.putInt("OLD_BOOKING_ID", oldBookingId);
        if (uniqueRef != null) {
            args.putString("UNIQUE_REF", uniqueRef);
        }
        Fragment nextFragment = new GolfMemberPaymentFragment();
        nextFragment.setArguments(args);
        navigateTo(nextFragment);
    }

    /**
     * Fills the course card from availabilityRequest. When that model is missing, it shows an
     * error dialog with this fragment as callback, so the dialog's OK reaches onResult.
     */
    private void bindCourseDetails() {
        if (availabilityRequest != null) {

            if (TextHelper.isNonEmpty(availabilityRequest.getCourseName())) {
                bookingViewModel.getValue().courseName.setValue(availabilityRequest.getCourseName());
                binding.courseDetails.courseNameText.setText(availabilityRequest.getCourseName());
            }

            if (TextHelper.isNonEmpty(availabilityRequest.getClubName())) {
                binding.courseDetails.brandNameText.setText(availabilityRequest.getClubName());
            }

            // The players count is hidden on this card and not only left blank.
            binding.courseDetails.playersText.setVisibility(View.INVISIBLE);

            if (TextHelper.isNonEmpty(availabilityRequest.getNumHoles())) {
                binding.courseDetails.holesText.setText(availabilityRequest.getNumHoles() + " " + getString(R.string.holes));
            }

            if (TextHelper.isNonEmpty(availabilityRequest.getCourseImage())) {
                // The image height is derived from the display width scale, and the image is
                // loaded at full screen width and that height.
                int imageSize = DisplayScale.widthDivisor(DisplayScale.scaleHigh);
                binding.ivCourseImage.getLayoutParams().height = imageSize;
                binding.ivCourseImage.requestLayout();
                ImageLoader.loadResizedImage(binding.ivCourseImage, availabilityRequest.getCourseImage(), DisplayScale.getScreenWidth(), imageSize, AppUtils.getDrawable2(R.drawable.place_holder_viya), false);
            }
            bindSelectedDate();
        } else {
            UiHelper.setErrorDialogCallback(MemberConfirmTimeFragment.this);
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
        }

    }

    private void bindSelectedDate() {
        // Converts the stored yyyy-MM-dd date to dd MMM yyyy; an empty date leaves the previous
        // label.
        if (TextHelper.isNonEmpty(availabilityRequest.getSelectedDate())) {
            String selectedDate = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", availabilityRequest.getSelectedDate());
            binding.courseDetails.dateTimeText.setText(selectedDate);
        }
    }

    private void setupSlotList() {
        // Creates a new adapter on every call, so the list is rebuilt from scratch each time a new
        // date's slots arrive.
        slotAdapter = new ConfirmTimeMemberAdapter(getContext(), this);
        binding.rvTimeSlots.setAdapter(slotAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvTimeSlots.setLayoutManager(layoutManager);
        binding.rvTimeSlots.setNestedScrollingEnabled(false);
        binding.rvTimeSlots.setHasFixedSize(true);
        loadSlots();

        // The arrows appear only for more than 5 slots; with 5 or fewer, or none, they stay
        // INVISIBLE and keep their layout space.
        if (TextHelper.hasItems(teeTimeSlots)) {
            if (teeTimeSlots.size() > 5) {
                binding.slotArrowTop.setVisibility(View.VISIBLE);
                binding.slotArrowBottom.setVisibility(View.VISIBLE);
                binding.slotArrowsLayout.setVisibility(View.VISIBLE);
                binding.ivSlotUp.setOnClickListener(v -> scrollSlotsBack(layoutManager, v));
                binding.ivSlotDown.setOnClickListener(v -> scrollSlotsForward(layoutManager, v));
            } else {
                binding.slotArrowTop.setVisibility(View.INVISIBLE);
                binding.slotArrowBottom.setVisibility(View.INVISIBLE);
                binding.slotArrowsLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.slotArrowTop.setVisibility(View.INVISIBLE);
            binding.slotArrowBottom.setVisibility(View.INVISIBLE);
            binding.slotArrowsLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Moves up five rows. First fully visible 8 scrolls to 3; anything from 0 to 5 scrolls to the
     * top.
     */
    private void scrollSlotsBack(LinearLayoutManager finalLayoutManager, View v) {
        int scrollFirstIndex = finalLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (scrollFirstIndex > 5) {
            binding.rvTimeSlots.getLayoutManager().scrollToPosition(scrollFirstIndex - 5);
        } else {
            binding.rvTimeSlots.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * Moves down five rows without passing the end. With 20 slots and last fully visible 10, the
     * difference is 9 and it scrolls to 15. With last fully visible 17, the difference is 2 and it
     * scrolls to 19, the final index.
     */
    private void scrollSlotsForward(LinearLayoutManager finalLayoutManager, View v) {
        int scrollLastIndex = finalLayoutManager.findLastCompletelyVisibleItemPosition();
        int itemDifference = teeTimeSlots.size() - 1 - scrollLastIndex;
        if (itemDifference >= 5) {
            binding.rvTimeSlots.getLayoutManager().scrollToPosition(scrollLastIndex + 5);
        } else {
            binding.rvTimeSlots.getLayoutManager().scrollToPosition(scrollLastIndex + itemDifference);
        }
    }

    /**
     * Reads playerResponse.getPlayerDetails, so it depends on a stored player-type response. The
     * list casts hold because selectedSlots is created as an ArrayList and memberPlayers comes
     * from getParcelableArrayList.
     */
    private void openConfirmFragment() {
        BookingEventLogger.logSelectTimeEvent(activity, "GolfMemberAvailableTimeScreen", "BTT_Select_Time_Success", activity.getString(R.string.yes), availabilityRequest, MemberConfirmationFragment.class.getSimpleName());
        fragmentArgs.putString("IS_COME_VIEW2", "CONFIRM_FRAGMENT_VIEW_TWO");
        fragmentArgs.putString("SHOTGUN_SCREEN_TYPE", "2");
        fragmentArgs.putString("IS_COME_FROM", comeFrom);
        fragmentArgs.putParcelableArrayList("SELECTED_SLOT_LIST", (ArrayList<? extends Parcelable>) selectedSlots);
        fragmentArgs.putParcelableArrayList("PLAYER_LISt", (ArrayList<? extends Parcelable>) playerResponse.getPlayerDetails());
        fragmentArgs.putParcelable("FIND_AVAILBILITY_RESPONSE_MODEL", availabilityRequest);
        fragmentArgs.putInt("OLD_BOOKING_ID", oldBookingId);
        fragmentArgs.putDouble("OLD_BOOKING_PRICE", oldBookingPrice);
        if (uniqueRef != null) {
            fragmentArgs.putString("UNIQUE_REF", uniqueRef);
        }
        fragmentArgs.putParcelable("PASS_PLAYER_RES_MODEL", playerResponse);
        fragmentArgs.putParcelableArrayList("MEMBER_PLAYER_LIST", (ArrayList<? extends Parcelable>) memberPlayers);
        // The booking being changed is forwarded only in the MODIFY flow.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            fragmentArgs.putParcelable("MEMBER_MODIFY_DATA", modifyData);
        }
        Fragment nextFragment = new MemberConfirmPlayersFragment();
        nextFragment.setArguments(fragmentArgs);
        navigateTo(nextFragment);
    }

    /**
     * Both checks look at getMessages. When it has no observers yet, both observers are
     * registered; when it has some, removeObservers(this) is called twice and neither observer is
     * registered.
     */
    private void observeViewModels() {
        if (bookingViewModel != null && bookingViewModel.getValue().getMessages().hasObservers()) {
            bookingViewModel.getValue().getMessages().removeObservers(this);
        } else {
            observeNetworkEvents();
        }

        if (bookingViewModel.getValue() != null && bookingViewModel.getValue().getMessages().hasObservers()) {
            bookingViewModel.getValue().getMessages().removeObservers(this);
        } else {
            observeUiEvents();
        }
    }

    /**
     * The root must be focusable and focused, or it receives no key events for onBackKey.
     */
    private void setupBackKeyListener() {
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    // Consumes the back key while a request is in progress
    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isLoading;
    }

    private void observeUiEvents() {
        // observeForever keeps the observer active regardless of this fragment's lifecycle.
        bookingViewModel.getValue().getMessages().observeForever(this::handleUiEvent);
    }

    /**
     * Handles messages that are not tied to a request type: SUCCESS opens the players screen, and
     * the error cases show dialogs.
     */
    private void handleUiEvent(StatusData statusData) {
        switch (statusData.getStatus()) {
            case SUCCESS:
                openConfirmFragment();
                break;
            case ERROR_PLAYER_COUNT:
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), getResources().getString(R.string.incomplete_data));
                break;
            case NO_INTERNET:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                break;
        }
    }

    private void observeNetworkEvents() {
        bookingViewModel.getValue().getResponse().observeForever(this::handleNetworkResponse);
    }

    /**
     * The resource's getError carries the tag of the request that produced it, such as
     * GET_TEE_TIME or LOCK_TEE_TIME, and each status branches on that tag.
     */
    private void handleNetworkResponse(Resource resource) {

        UiHelper.hideKeyboard(activity);
        switch (resource.getStatus()) {
            case LOADING:
                setProgress(true);

                // A slot search in list mode uses the thin bar so the current slots stay visible;
                // direct mode and the other requests cover the screen with the spinner.
                if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                    if (isDirectBooking) {
                        setLoading(true, null);
                    } else {
                        setLoading(true, ResultStatus.HORIZONTAL);
                    }
                } else {
                    setLoading(true, null);
                }
                break;
            case SUCCESS:
                setProgress(false);
                // A reserved slot goes straight to payment with the returned lock.
                if (resource.getError() == ResultStatus.LOCK_TEE_TIME) {
                    setLoading(false, null);
                    lockResponse = (SlotLock) resource.getData();
                    openLockedSummary();
                } else if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                    BookingEventLogger.logAvailabilityEvent(activity, "BTT_Find_Availability_Success", "GolfMemberAvailableTimeScreen", findAvailRequest, availabilityRequest.getCourseGolfRes().getClubID().toString(), MemberConfirmTimeFragment.class.getSimpleName());
                    // Direct mode swaps the thin bar for the spinner, builds a lock request from
                    // the response's tee time details and the old booking id and price, and
                    // reserves it. The result returns here as LOCK_TEE_TIME.
                    if (isDirectBooking) {
                        setLoading(false, ResultStatus.HORIZONTAL);
                        setLoading(true, null);
                        BookingSummary availabilityResponse = (BookingSummary) resource.getData();
                        lockRequest = teeTimeViewModel.getValue().buildTeeTimeRequest(null, null, availabilityRequest, availabilityResponse.getTeeTimeDetailsList(), null, null, oldBookingId, oldBookingPrice);
                        if (uniqueRef == null) {
                            uniqueRef = "";
                        }
                        bookingViewModel.getValue().reserveTeeTime(lockRequest, uniqueRef);
                    } else {
                        setLoading(false, ResultStatus.HORIZONTAL);
                        setLoading(false, null);
                        // The course name, image, holes, pax and date from the old summary are
                        // copied into the response before it replaces availabilityRequest, and the
                        // list is rebuilt from it.
                        BookingSummary availabilityResponse = (BookingSummary) resource.getData();
                        availabilityResponse.setCourseGolfRes(availabilityRequest.getCourseGolfRes());
                        availabilityResponse.setNumHoles(availabilityRequest.getNumHoles());
                        availabilityResponse.setCourseID(availabilityRequest.getCourseID());
                        availabilityResponse.setClubName(availabilityRequest.getClubName());
                        availabilityResponse.setClubID(availabilityRequest.getClubID());
                        availabilityResponse.setCourseName(availabilityRequest.getCourseName());
                        availabilityResponse.setCourseImage(availabilityRequest.getCourseImage());
                        availabilityResponse.setPax(availabilityRequest.getPax());
                        availabilityResponse.setSelectedDate(availabilityRequest.getSelectedDate());
                        availabilityRequest = availabilityResponse;
                        setupSlotList();
                    }
                } else if (resource.getError() == ResultStatus.PLAYER_TYPE_LIST) {
                    // Saves the flag as true, stores the player types and opens the players
                    // screen.
                    AppUtils.saveFlag(true);
                    setLoading(false, null);
                    playerResponse = (PlayerDetailsResponse) resource.getData();
                    openConfirmFragment();
                }
                break;
            case FAIL:
                setProgress(false);
                // Both fail events are logged whatever request failed.
                BookingEventLogger.logAvailabilityEvent(activity, "BTT_Find_Availability_Fail", "GolfMemberAvailableTimeScreen", findAvailRequest, availabilityRequest.getCourseGolfRes().getClubID().toString(), MemberConfirmTimeFragment.class.getSimpleName());
                BookingEventLogger.logSelectTimeEvent(activity, "GolfMemberAvailableTimeScreen", "BTT_Select_Time_Fail", activity.getString(R.string.yes), availabilityRequest, MemberConfirmationFragment.class.getSimpleName());
                // A failed search in list mode shows the server message in place of the slots; in
                // direct mode, and for other requests, a dialog shows it.
                if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                    if (isDirectBooking) {
                        setLoading(false, null);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                    } else {
                        setLoading(false, ResultStatus.HORIZONTAL);
                        teeTimeSlots.clear();
                        binding.rvTimeSlots.setVisibility(View.GONE);
                        binding.tvNoSlots.setVisibility(View.VISIBLE);
                        binding.tvNoSlots.setText((String) resource.getData());
                    }
                } else {
                    setLoading(false, null);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                }
                break;
            case FAIL_400:
                setProgress(false);
                BookingEventLogger.logAvailabilityEvent(activity, "BTT_Find_Availability_Fail", "GolfMemberAvailableTimeScreen", findAvailRequest, availabilityRequest.getCourseGolfRes().getClubID().toString(), MemberConfirmTimeFragment.class.getSimpleName());
                BookingEventLogger.logSelectTimeEvent(activity, "GolfMemberAvailableTimeScreen", "BTT_Select_Time_Fail", activity.getString(R.string.yes), availabilityRequest, MemberConfirmationFragment.class.getSimpleName());
                if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                    if (isDirectBooking) {
                        setLoading(false, null);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                        // The callback is set after the dialog is shown, so its OK reaches
                        // onResult and, in direct mode, opens the availability search screen.
                        UiHelper.setErrorDialogCallback(MemberConfirmTimeFragment.this);
                    } else {
                        setLoading(false, ResultStatus.HORIZONTAL);
                        teeTimeSlots.clear();
                        binding.rvTimeSlots.setVisibility(View.GONE);
                        binding.tvNoSlots.setVisibility(View.VISIBLE);
                        binding.tvNoSlots.setText((String) resource.getData());
                    }
                } else {
                    setLoading(false, null);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                }
                break;
            case AUTH_FAIL:
                setProgress(false);
                // Passes the failed request's tag to refreshAuthAndRetry and shows no dialog.
                bookingViewModel.getValue().refreshAuthAndRetry(resource.getError());
                break;
            case NO_INTERNET:
                setProgress(false);
                if (resource.getError() == ResultStatus.GET_TEE_TIME) {
                    if (isDirectBooking) {
                        setLoading(false, null);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connectivity));
                    } else {
                        setLoading(false, ResultStatus.HORIZONTAL);
                        teeTimeSlots.clear();
                        binding.rvTimeSlots.setVisibility(View.GONE);
                        binding.tvNoSlots.setVisibility(View.VISIBLE);
                        binding.tvNoSlots.setText((String) resource.getData());
                    }
                } else {
                    setLoading(false, null);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connectivity));
                }
                break;
            default:
                setProgress(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                break;
        }
    }

    /**
     * Keeps the screen on while a request runs and mirrors the state into isLoading.
     */
    private void setProgress(boolean progress) {
        if (progress) {
            UiHelper.setKeepScreenOn(activity, true);
            isLoading = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            isLoading = false;
        }
    }

    /**
     * A closed course empties the list; an open course or no maintenance match continues to
     * bookOrConfirm.
     */
    private void handleAvailability(CourseClosure availabilityResponse) {
        if (availabilityResponse != null) {
            if (availabilityResponse.isCourseClosed()) {
                showNoSlots();
            } else {
                bookOrConfirm();
            }
        } else {
            bookOrConfirm();
        }
    }

    /**
     * Shows the no-slot text in place of the list, keeping the emptied list in step with what is
     * shown.
     */
    private void showNoSlots() {
        teeTimeSlots.clear();
        binding.rvTimeSlots.setVisibility(View.GONE);
        binding.tvNoSlots.setVisibility(View.VISIBLE);
        binding.tvNoSlots.setText(activity.getString(R.string.no_time_slot_available));
    }

    /**
     * After a date change it searches again with the current pax; otherwise it shows the spinner
     * and confirms the chosen slot.
     */
    private void bookOrConfirm() {
        if (isDateChanged) {
            proceedWithBooking(String.valueOf(availabilityRequest.getPax()));
        } else {
            setLoading(true, null);
            requestConfirmation();
        }
    }

    private void checkMaintenanceStatus() {
        // Looks up a maintenance range that covers the selected date. A match with a null message
        // stops the flow here and sends no request.
        maintenanceInfo = teeTimeViewModel.getValue().findMatchingRange(availabilityRequest.getCourseGolfRes().getSelectedDate(), availabilityRequest.getCourseGolfRes().getMaintenanceDays());
        if (maintenanceInfo != null) {
            String msg = maintenanceInfo.getMaintenanceMessage();
            if (msg != null) {
                showMaintenanceDialog(msg);
            }
        } else {
            bookOrConfirm();
        }
    }

    /**
     * Any exception, such as a selected date that does not parse as yyyy-MM-dd, is logged and the
     * calendar is not built.
     */
    private void initCalendarDates() {


        try {

            // The first selectable day is the server day, moved one day later when isOutOfTime is
            // set.
            Calendar startCal = teeTimeViewModel.getValue().parseCalendar(serverDateTime);
            if (isOutOfTime) {
                startCal.add(Calendar.DATE, 1);
            }

            // Parsed from serverDateTime first so the object exists, then set to the selected
            // date.
            Calendar selectedCal = teeTimeViewModel.getValue().parseCalendar(serverDateTime);
            selectedCal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(availabilityRequest.getSelectedDate()));
            bookingViewModel.getValue().selectedYear.setValue(year);

            // The last bookable day is the server date plus getBookingWindowDays, counted from
            // endCal. endCal already carries the extra day when isOutOfTime is set. midnightCal holds
            // 06:00 of the server day. With a window of 7: after 06:00 the range is today to
            // today+7; before 06:00 it is today to today+6. When out of time, both cases end at
            // today+1+6 = today+7.
            Calendar endCal = teeTimeViewModel.getValue().parseCalendar(serverDateTime);
            if (isOutOfTime) {
                endCal.add(Calendar.DATE, 1);
            }
            Calendar midnightCal = teeTimeViewModel.getValue().parseCalendar(serverDateTime);
            midnightCal.set(Calendar.HOUR_OF_DAY, 6);
            midnightCal.set(Calendar.MINUTE, 0);
            midnightCal.set(Calendar.SECOND, 0);
            // The window length parsed from the course's getBookingDays.
            int days = FormatUtils.INSTANCE.parseInt(availabilityRequest.getCourseGolfRes().getBookingDays());
            // Before 06:00 the last bookable day is one day earlier
            if ((teeTimeViewModel.getValue().parseCalendar(serverDateTime).getTimeInMillis() < midnightCal.getTimeInMillis())) {
                endCal.add(Calendar.DATE, days - 1);
            } else {
                if (isOutOfTime) {
                    endCal.add(Calendar.DATE, days - 1);
                } else {
                    endCal.add(Calendar.DATE, days);
                }
            }

            setupCalendar(startCal, endCal, selectedCal);
        }catch (Exception e){
            AppLogger.error(MemberConfirmTimeFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * The first call builds the strip with seven visible days and the selected date. Later calls
     * only reset the range. The month view and action listener are attached again on every call.
     */
    private void setupCalendar(Calendar startCal, Calendar endCal, Calendar selectedCal) {

        showSelectedYear(selectedCal);
        if (calendarView == null) {

            HorizontalCalendarAdapter.Builder builder = new HorizontalCalendarAdapter.Builder(activity, R.id.calendarViewDay);
            builder.setRange(startCal, endCal);
            builder.setVisibleDayCount(7);
            builder.setUnit(HorizontalCalendarAdapter.CalendarUnit.DAYS);
            CalendarConfig adapterBuilder = builder.configure();
            adapterBuilder.setMonthFormat("MMM");
            adapterBuilder.setDayFormat("dd");
            adapterBuilder.setWeekdayFormat("EEE");
            adapterBuilder.setMonthVisible(false);
            adapterBuilder.setWeekdayVisible(true);
            adapterBuilder.setTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            adapterBuilder.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            adapterBuilder.setMonthTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            adapterBuilder.setWeekdayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));
            adapterBuilder.setDayTextColors(Color.DKGRAY, AppUtils.getColor2(R.color.rich_electric_blue));

            HorizontalCalendarAdapter.Builder builder2 = adapterBuilder.end();
            builder2.setSelectedDate(selectedCal);
            calendarView = builder2.build();

        } else {
            calendarView.setRange(startCal, endCal);
            calendarView.refresh();
        }
        calendarView.setMonthView(binding.tvCalendarMonth);
        calendarView.setActionListener(new CalendarActionListener() {
            @Override
            public void onDayShown(Calendar cal, int i) {
                // Writes the shown date into availabilityRequest, its course info and
                // findAvailRequest, so the next search and the later confirmation both use it.
                selectedDay = cal.get(Calendar.DAY_OF_MONTH);
                daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                String selectedDate = DateFormat.format("yyyy-MM-dd", cal).toString();
                availabilityRequest.setSelectedDate(selectedDate);
                availabilityRequest.getCourseGolfRes().setSelectedDate(selectedDate);
                findAvailRequest.setBookingDate(selectedDate);
                bindSelectedDate(); //To set date label

                // A date found in getShotgunDays starts no search. Only the call inside the try
                // runs, and any exception from it is logged.
                if (teeTimeViewModel.getValue().containsSafe(selectedDate, availabilityRequest.getCourseGolfRes().getShotgunDays())) {
                    try {
                        MemberConfirmTimeFragment.this.getFragmentManager().popBackStack();
                    }catch (Exception e){
                        AppLogger.error(MemberConfirmTimeFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                }else {
                    // List mode starts again for the new date. A closed maintenance range goes
                    // through checkMaintenanceStatus to show its message. An open range searches
                    // through handleAvailability, because isDateChanged is now true. No match
                    // searches directly with the current pax.
                    isDirectBooking = false;
                    isDateChanged = true;
                    maintenanceInfo = teeTimeViewModel.getValue().findMatchingRange(availabilityRequest.getCourseGolfRes().getSelectedDate(), availabilityRequest.getCourseGolfRes().getMaintenanceDays());
                    if (maintenanceInfo != null) {
                        if (maintenanceInfo.isCourseClosed()) {
                            checkMaintenanceStatus();
                        } else {
                            handleAvailability(maintenanceInfo);
                        }
                    } else {
                        proceedWithBooking(String.valueOf(availabilityRequest.getPax()));
                    }

                }

            }

            @Override
            public void onDayHidden(Calendar cal, int i) {
                int yy = cal.get(Calendar.YEAR);
                bookingViewModel.getValue().selectedYear.setValue("" + yy);
                showSelectedYear(cal);
            }
        });
    }

    private void showSelectedYear(Calendar cal) {
        // The label text comes from FormatUtils.formatMonth for the given day.
        FormatUtils formatUtils = FormatUtils.INSTANCE;
        String tdy = formatUtils.formatMonth(cal);
        binding.tvCalendarMonth.setText(tdy);
    }

    /**
     * Starts a slot search for findAvailRequest; the value is the player count as text, and
     * uniqueRef is passed as it stands.
     */
    private void proceedWithBooking(String value) {
        bookingViewModel.getValue().loadTeeTime(findAvailRequest, value, uniqueRef);
    }

    /**
     * Goes to the availability search screen with course, date and holes filled in; the MODIFY
     * flow keeps its tag and booking data, and every other flow is tagged PRE_POPULATED_FLOW.
     */
    private void openPrePopulatedFragment() {
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            fragmentArgs.putString("IS_COME_FROM", comeFrom);
            fragmentArgs.putParcelable("MEMBER_MODIFY_DATA", modifyData);
        } else {
            fragmentArgs.putString("IS_COME_FROM", "PRE_POPULATED_FLOW");
        }
        fragmentArgs.putString("COURSE_ID", availabilityRequest.getCourseID());
        fragmentArgs.putString("SELECTED_DATE", availabilityRequest.getSelectedDate());
        if (availabilityRequest.getNumHoles() != null) {
            fragmentArgs.putInt("NUM_OF_HOLES", FormatUtils.INSTANCE.parseInt(availabilityRequest.getNumHoles()));
        }
        if (uniqueRef != null) {
            fragmentArgs.putString("UNIQUE_REF", uniqueRef);
        }
        fragmentArgs.putParcelableArrayList("MEMBER_PLAYER_LIST", (ArrayList<? extends Parcelable>) memberPlayers);

        Fragment nextFragment = new FindAvailabilityMemberFragment();
        nextFragment.setArguments(fragmentArgs);
        navigateTo(nextFragment);
    }

    /**
     * A message equal to the no-maintenance string skips the dialog and confirms directly.
     * Otherwise any old dialog is dismissed and a non-cancelable one shows the message with its
     * HTML reduced to plain text; its OK reaches onResult. If showing the dialog throws, the flow
     * confirms anyway.
     */
    private void showMaintenanceDialog(String msg) {

        if (!msg.equalsIgnoreCase(getString(R.string.no_maintaince_message))) {
            setLoading(false, null);
            try {
                if (maintenanceDialog != null) {
                    maintenanceDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("MAINTENANCE_MSG", HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                maintenanceDialog = new MaintenanceDialogFragment();
                maintenanceDialog.setCallBackListener(MemberConfirmTimeFragment.this);
                maintenanceDialog.setArguments(bundle);
                maintenanceDialog.setStyle(0, R.style.AppTheme);
                maintenanceDialog.setCancelable(false);
                maintenanceDialog.show(getActivity().getSupportFragmentManager(), maintenanceDialog.getTag());
            } catch (Exception e) {
                AppLogger.error(MemberConfirmTimeFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                setLoading(true, null);
                requestConfirmation();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            setLoading(true, null);
            requestConfirmation();
        }
    }

    /**
     * Shows the back button and the step indicator; the four markers are a start, a middle and two
     * end markers.
     */
    protected void setupTimeWheel() {
        binding.toolbar.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbar.stepperLayout.setVisibility(View.VISIBLE);
        int[] colors = new int[]{
                WheelConstants.MARKER_START,
                WheelConstants.MARKER_MIDDLE,
                WheelConstants.MARKER_END,
                WheelConstants.MARKER_END
        };
        MarkerAdapter adapter = new MarkerAdapter();
        binding.toolbar.stepRecyclerView.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parse(colors, colors.length), getContext());
        binding.toolbar.backConstraint.setOnClickListener(this);
    }

    /**
     * Applies the background and text colours to the course card.
     */
    private void setPriceColors(int color, int color2) {
        binding.courseDetails.summaryLayout.setBackgroundColor(color);
        binding.courseDetails.courseNameText.setTextColor(color2);
        binding.courseDetails.dateTimeText.setTextColor(color2);
        binding.courseDetails.brandNameText.setTextColor(color2);
        binding.courseDetails.playersText.setTextColor(color2);
        binding.courseDetails.holesText.setTextColor(color2);
    }

    /**
     * Applies the background and text colours to the MODIFY booking card.
     */
    private void setPlayersColors(int color, int color2) {
        binding.modifyBookingDetails.summaryLayout.setBackgroundColor(color);
        binding.modifyBookingDetails.courseNameText.setTextColor(color2);
        binding.modifyBookingDetails.dateTimeText.setTextColor(color2);
        binding.modifyBookingDetails.brandNameText.setTextColor(color2);
        binding.modifyBookingDetails.playersText.setTextColor(color2);
        binding.modifyBookingDetails.holesText.setTextColor(color2);
    }
}
