/*
 * Runs the member booking step where players are confirmed: it shows the chosen course from the
 * arguments, builds player rows and, on confirm, validates prices and starts a tee time fetch
 * through TeeTimeLockViewModel. handleResponse receives the view model's result events, and
 * result.getError() tells which request answered. A successful fetch enriches
 * availabilityResponse, builds a lock request and starts the lock. A lock that returns a lock id
 * moves on to the payment fragment after 500 ms. The adapter reports the player selections through
 * onResult, which also handles the OK of the error dialog shown for a 400 on the fetch by going
 * back to the player-entry screen.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.addon.ui.PlayerMemberAdapter;
import com.welriza.viya.booking.model.BookingDetails;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.TeeTimeSlot;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.SettingsBinding;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class MemberConfirmPlayersFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    SettingsBinding binding;
    private Activity activity;
    /**
     * comeFrom selects the MODIFY or PRE_POPULATED_FLOW row handling; a comeView of
     * CONFIRM_FRAGMENT_VIEW_TWO takes the course from the passed availability response and fetches
     * with screen type "1".
     */
    private String comeFrom, comeView;
    private String shotgunScreenType;
    private HideBottomNavigation bottomNavigation;
    /**
     * On the CONFIRM_FRAGMENT_VIEW_TWO path this starts as the passed argument; after a successful
     * fetch it is replaced by the fetched data, which is then enriched and forwarded to payment.
     */
    private BookingSummary availabilityResponse;
    private List<PlayerType2> playerList;
    private SlotLock lockResponse;
    private List<PlayerInfo> players;
    /**
     * Injected lazily through Koin; getValue() resolves the instance on first use.
     */
    private Lazy<TeeTimeLockViewModel> viewModel = KoinJavaComponent.inject(TeeTimeLockViewModel.class);
    private BookingDetails bookingRequest;
    private BookingModification lockRequest;
    private CourseInfo course;
    /**
     * Replaced as a whole by each non-dialog onResult callback; LinkedHashMap keeps insertion
     * order for the request builders.
     */
    private Map<Integer, PlayerType2> selectedPlayers = new LinkedHashMap<>();
    private Lazy<TeeTimeUseCase> playerViewModel = KoinJavaComponent.inject(TeeTimeUseCase.class);
    private Bundle bundle;
    /**
     * Mirrors the keep-screen-on state so that onResume can reapply it.
     */
    private boolean loading = false;
    /**
     * Absent arguments leave 0 here and 0.0 in oldBookingPrice, because getInt and getDouble
     * default to zero; both values are passed on to buildTeeTimeRequest.
     */
    private int oldBookingId;
    private double oldBookingPrice;
    private TeeTimeSlot slotInfo;
    /**
     * A null value is turned into an empty string before any fetch or lock call; it is put into a
     * next screen's bundle only when non-null.
     */
    private String uniqueRef;

    private com.welriza.viya.booking.model4.BookingSummary memberModifyData;

    protected int getLayoutId() {
        return R.layout.fragment_member_confirm_player;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a return with a cached binding, inflation and observer registration are skipped, but
        // onViewCreated still runs afterwards and rebuilds the views from the current fields.
        if (binding != null) {
            HomeActivity.setStateAction(5);
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        // If observers already exist, this removes the ones registered with this fragment as owner
        // and adds none. Otherwise handleResponse is registered with observeForever, which is not
        // tied to the view lifecycle.
        if (viewModel.getValue() != null && viewModel.getValue().getResultEvents().hasObservers()) {
            viewModel.getValue().getResultEvents().removeObservers(this);
        } else {
            observeViewModel();
        }
        HomeActivity.setStateAction(5);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turns keep-screen-on off and clears the view model's disposables when the view goes
        // away.
        setLoading(false);
        if (viewModel.getValue().disposables != null)
            viewModel.getValue().disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here means a later onViewCreated finds no arguments, so bindArguments keeps the
        // field values read earlier.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh bundle per view creation, filled later by either navigateToPayment or
        // navigateToPlayerEntry.
        bundle = new Bundle();
        bindArguments();
        setupViews();
        setupConfirmButton();
    }

    protected void bindArguments() {
        // Any exception in this block, for example a null course or availability response, is
        // logged to Crashlytics, and the summary texts after the failing line are left unset.
        try {
            bottomNavigation = (HideBottomNavigation) activity;
            if (getArguments() != null) {
                comeFrom = getArguments().getString("IS_COME_FROM");
                comeView = getArguments().getString("IS_COME_VIEW2");
                shotgunScreenType = getArguments().getString("SHOTGUN_SCREEN_TYPE");
                oldBookingId = getArguments().getInt("OLD_BOOKING_ID");
                oldBookingPrice = getArguments().getDouble("OLD_BOOKING_PRICE");
                playerList = getArguments().getParcelableArrayList("PLAYER_LISt");
                players = getArguments().getParcelableArrayList("MEMBER_PLAYER_LIST");
                memberModifyData = getArguments().getParcelable("MEMBER_MODIFY_DATA");
                uniqueRef = getArguments().getString("UNIQUE_REF");
            }


            // On this path the course comes from the passed response and keeps its picked tee
            // time, start time and session. slotInfo is kept so the fetched response can carry the
            // same slot; other paths leave slotInfo null.
            if (comeView != null && comeView.equalsIgnoreCase("CONFIRM_FRAGMENT_VIEW_TWO")) {
                if (getArguments() != null) {
                    availabilityResponse = getArguments().getParcelable("FIND_AVAILBILITY_RESPONSE_MODEL");
                }
                // Requires the FIND_AVAILBILITY_RESPONSE_MODEL argument on this path; a null value
                // throws, and the exception is caught below.
                course = availabilityResponse.getCourseGolfRes();
                // The course's selected time becomes the response start time and is then copied
                // back, so both hold the same start time, while the session comes from the
                // response.
                availabilityResponse.setStartTime(course.getSelectedTime());
                course.setStartTime(availabilityResponse.getStartTime());
                course.setSession(availabilityResponse.getSession());

                slotInfo = availabilityResponse.getConfirmTimeMemberRes();

            } else {
                if (getArguments() != null) {
                    course = getArguments().getParcelable("COURSE_Model");
                }
            }

            binding.fifthText.setText(UiHelper.getUserDisplayName());
            binding.secondText.setText(course.getCourseName());
            binding.firstText.setText(course.getClubName());
            binding.sixthText.setVisibility(View.VISIBLE);
            binding.sixthText.setText(course.getNumPlayers() + " " + ViyaApp.getInstance().getString(R.string.players));
            String inputDate = course.getSelectedDate();
            String outputPattern = "dd MMM yyyy";
            String inputPattern = "yyyy-MM-dd"; // Corresponding input format for the input date string
            // Turns the stored yyyy-MM-dd date into day, short month name and year for display.
            String formattedDate = DateUtils2.convertDate(outputPattern, inputPattern, inputDate);
            binding.thirdText.setText(formattedDate + ", " + course.getStartTime());
            binding.fourthText.setText(course.getNumHoles() + " " + ViyaApp.getInstance().getString(R.string.holes));
            // Both calls take the not-loading branch, which ignores the status argument, so
            // together they reset the confirm button state.
            updateLoadingState(false, null);
            updateLoadingState(false, ResultStatus.HORIZONTAL);
        } catch (Exception e) {
            AppLogger.error(MemberConfirmPlayersFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns false so the touch is not consumed and the scroll view still scrolls; the keyboard
     * is hidden on every touch.
     */
    private boolean onTouchOverlay(View view, MotionEvent event) {
        UiHelper.hideKeyboard(activity);
        return false;
    }

    /**
     * Reached only from proceedAfterDelay after a lock response with a lock id; it packs the lock
     * result, lock request and enriched availability response for the payment screen.
     */
    private void navigateToPayment(SlotLock result) {
        BookingEventLogger.logConfirmPlayersEvent(activity,
                "GolfMemberEnterPlayerScreen",
                "BTT_Confirm_Players_Success",
                availabilityResponse, course,
                MemberConfirmPlayersFragment.class.getSimpleName()
        );
        bundle.putString("IS_COME_FROM", this.comeFrom);
        bundle.putParcelable("PASS_LOCK_RES_MODEL", result);
        bundle.putParcelable("PASS_LOCK_REQ_MODEL", lockRequest);
        bundle.putParcelable("PassModel", availabilityResponse);
        bundle.putInt("OLD_BOOKING_ID", oldBookingId);
        if (this.uniqueRef != null) {
            bundle.putString("UNIQUE_REF", uniqueRef);
        }
        Fragment fragment = new GolfMemberPaymentFragment();
        fragment.setArguments(bundle);
        navigateTo(fragment);
    }

    private void observeViewModel() {
        viewModel.getValue().getResultEvents().observeForever(this::handleResponse);
    }

    /**
     * Reached when the OK button of the dialog for a 400 on the fetch is tapped. MODIFY keeps its
     * comeFrom and modify data; any other flow is sent on as PRE_POPULATED_FLOW so that the
     * current player rows are reused.
     */
    private void navigateToPlayerEntry() {
        if (comeFrom != null &&
                comeFrom.equalsIgnoreCase("MODIFY")) {
            bundle.putString("IS_COME_FROM", this.comeFrom);
            bundle.putParcelable("MEMBER_MODIFY_DATA", memberModifyData);
        } else {
            bundle.putString("IS_COME_FROM", "PRE_POPULATED_FLOW");
        }
        bundle.putString("COURSE_ID", course.getCourseID());
        bundle.putString("SELECTED_DATE", course.getSelectedDate());
        bundle.putInt("NUM_OF_HOLES", course.getNumHoles());
        // The cast needs players to be an ArrayList at runtime.
        bundle.putParcelableArrayList("MEMBER_PLAYER_LIST", (ArrayList<? extends Parcelable>) players);
        if (this.uniqueRef != null) {
            bundle.putString("UNIQUE_REF", uniqueRef);
        }
        Fragment fragment = new FindAvailabilityMemberFragment();
        fragment.setArguments(bundle);
        navigateTo(fragment);
    }

    /**
     * Loading dims the confirm text to half alpha, disables it and shows groupCount.
     * HORIZONTAL shows only seatCount; otherwise ticketCount is shown and the label is blanked.
     * Not loading hides all three indicators, sets the label to confirm_players, and restores the
     * text to full alpha and enabled.
     */
    private void updateLoadingState(boolean isLoading, ResultStatus horizontal) {
        if (isLoading) {
            if (horizontal == ResultStatus.HORIZONTAL) {
                viewModel.getValue().seatCount.setValue(View.VISIBLE);
            } else {
                viewModel.getValue().ticketCount.setValue(View.VISIBLE);
                viewModel.getValue().labelText.setValue("");

            }
            binding.titleText.setAlpha(0.5f);
            binding.titleText.setEnabled(false);
            // While loading, frameLayout clicks go to onClick, which acts only on the
            // btnConfirmPlayer and backConstraint ids.
            binding.frameLayout.setOnClickListener(this);
            viewModel.getValue().groupCount.setValue(View.VISIBLE);
        } else {
            viewModel.getValue().seatCount.setValue(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);
            viewModel.getValue().labelText.setValue(ViyaApp.getInstance().getString(R.string.confirm_players));
            binding.titleText.setEnabled(true);
            viewModel.getValue().ticketCount.setValue(View.GONE);
            viewModel.getValue().groupCount.setValue(View.GONE);
            binding.titleText.setAlpha(1f);
        }
    }

    /**
     * Does nothing when course is null. PRE_POPULATED_FLOW and MODIFY pad the existing players up
     * to course.getNumPlayers(), and other flows start from empty rows; both use playerList.
     */
    private void setupPlayerList() {
        if (course != null) {
            AppUtils.setPlayerListFlag(true);

            if (comeFrom != null &&
                    (comeFrom.equalsIgnoreCase("PRE_POPULATED_FLOW") ||
                            comeFrom.equalsIgnoreCase("MODIFY"))) {
                this.players = playerViewModel.getValue().padBookingRows(players, course.getNumPlayers(), playerList);
            } else {
                this.players = playerViewModel.getValue().createEmptyRows(playerList, course.getNumPlayers());
            }

            // The adapter receives this fragment as its callback, so selections come back through
            // onResult and fill selectedPlayers.
            PlayerMemberAdapter adapter = new PlayerMemberAdapter(getContext(), this, comeFrom);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter.setItems(players);
            binding.nestedScroll.setOnTouchListener((view, motionEvent) -> onTouchOverlay(view, motionEvent));
        }
    }

    private void setupTimeWheelThree() {
        binding.includedHeader.stepperLayout.setVisibility(View.VISIBLE);
        // Three step markers with the second current; the count passed to parse matches the array
        // length.
        int[] numbers = new int[]{WheelConstants.STEP_DONE, WheelConstants.STEP_CURRENT, WheelConstants.STEP_PENDING};
        MarkerAdapter adapter = new MarkerAdapter();
        binding.includedHeader.stepRecyclerView.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parse(numbers, 3), getContext());
    }

    private void setupTimeWheelFour() {
        binding.includedHeader.stepperLayout.setVisibility(View.VISIBLE);
        // Four step markers with the third current, used when the course's screen view is not "1".
        int[] numbers = new int[]{WheelConstants.STEP_DONE, WheelConstants.STEP_DONE, WheelConstants.STEP_CURRENT, WheelConstants.STEP_PENDING};
        MarkerAdapter adapter = new MarkerAdapter();
        binding.includedHeader.stepRecyclerView.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parse(numbers, 4), getContext());
    }

    private void proceedAfterDelay() {
        // Reads the lockResponse field as it stands when the delayed task runs.
        navigateToPayment(lockResponse);
    }

    private void handleResponse(Resource result) {
        // result.getError() carries the request tag, GET_TEE_TIME or LOCK_TEE_TIME, and is used to
        // pick the branch even on SUCCESS.
        UiHelper.hideKeyboard(activity);
        switch (result.getStatus()) {
            case SUCCESS: {
                setLoading(false);
                if (result.getError() == ResultStatus.GET_TEE_TIME) {
                    // The loading UI stays on because a successful fetch leads straight into the
                    // lock request below.
                    updateLoadingState(true, null);
                    availabilityResponse = (BookingSummary) result.getData();
                    BookingEventLogger.logAvailabilityEvent(activity,
                            "BTT_Find_Availability_Success",
                            "GolfMemberEnterPlayerScreen",
                            bookingRequest, course.getSelectedTime().toString(),
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                    availabilityResponse.setCourseGolfRes(course);
                    // slotInfo is non-null only on the CONFIRM_FRAGMENT_VIEW_TWO path; other paths
                    // keep the slot that came with the fetched data.
                    if (slotInfo != null)
                        availabilityResponse.setConfirmTimeMemberRes(slotInfo);

                    // The counts are turned into strings by appending "", so a count of 2 becomes
                    // "2".
                    availabilityResponse.setMemberCount(bookingRequest.getMemberCount() + "");
                    availabilityResponse.setGuestCount(bookingRequest.getGuestCount() + "");

                    availabilityResponse.setTeeTime(FormatUtils.INSTANCE.formatTeeTime(course.getSelectedTime()));
                    availabilityResponse.setClubName(course.getClubName());
                    availabilityResponse.setTotalCount(bookingRequest.getTotalCount() + "");

                    availabilityResponse.setCourseName(course.getCourseName());
                    availabilityResponse.setCourseCode(course.getCourseCode());
                    availabilityResponse.setPax(course.getNumPlayers());
                    // The lock request combines the padded player rows, the adapter's selections,
                    // the enriched response and its tee time details, plus the old booking id and
                    // price.
                    lockRequest = playerViewModel.getValue().buildTeeTimeRequest(players, selectedPlayers,
                            availabilityResponse, availabilityResponse.getTeeTimeDetailsList(), course, bookingRequest, oldBookingId, oldBookingPrice);
                    if (this.uniqueRef == null) {
                        this.uniqueRef = "";
                    }
                    viewModel.getValue().startLock(lockRequest, uniqueRef);
                } else if (result.getError() == ResultStatus.LOCK_TEE_TIME) {
                    // The loading UI is reset before branching, so the button is usable again both
                    // on navigation and on the server-message dialog.
                    updateLoadingState(false, null);
                    lockResponse = (SlotLock) result.getData();
                    // Without a lock id the server's message is shown and the screen does not
                    // navigate.
                    if (lockResponse.getLockID() != null) {
                        Handler handler = new Handler();
                        // Navigation is delayed by 500 ms on the current thread's looper.
                        handler.postDelayed(() -> proceedAfterDelay(), 500L);
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), lockResponse.getMessage(), getResources().getString(R.string.viya_information));
                    }
                }
                break;
            }
            case AUTH_FAIL: {
                setLoading(false);
                // AUTH_FAIL logs the failure for the matching request and asks the view model to
                // retry that request; no dialog is shown.
                if (result.getError() == ResultStatus.GET_TEE_TIME) {
                    BookingEventLogger.logAvailabilityEvent(activity,
                            "BTT_Find_Availability_Fail",
                            "GolfMemberEnterPlayerScreen",
                            bookingRequest, course.getSelectedTime().toString(),
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                } else {
                    BookingEventLogger.logConfirmPlayersEvent(activity,
                            "GolfMemberEnterPlayerScreen",
                            "BTT_Confirm_Players_Fail ",
                            availabilityResponse, course,
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                }

                // The request tag is passed on so the view model knows which call to repeat.
                viewModel.getValue().retryAfterRefresh(result.getError());
                break;
            }
            case FAIL: {
                setLoading(false);
                if (result.getError() == ResultStatus.GET_TEE_TIME) {
                    BookingEventLogger.logAvailabilityEvent(activity,
                            "BTT_Find_Availability_Fail",
                            "GolfMemberEnterPlayerScreen",
                            bookingRequest, course.getSelectedTime().toString(),
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                } else {
                    BookingEventLogger.logConfirmPlayersEvent(activity,
                            "GolfMemberEnterPlayerScreen",
                            "BTT_Confirm_Players_Fail ",
                            availabilityResponse, course,
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                }
                // Unlike FAIL_400 and NO_INTERNET, this branch does not reset the confirm button,
                // and the data is cast to String.
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) result.getData(), getResources().getString(R.string.connection));
                break;
            }
            case FAIL_400: {
                setLoading(false);
                if (result.getError() == ResultStatus.GET_TEE_TIME) {
                    // Only a 400 on the fetch registers this fragment as the dialog callback, so
                    // OK leads to onResult and then to navigateToPlayerEntry.
                    UiHelper.setErrorDialogCallback(this);

                    BookingEventLogger.logAvailabilityEvent(activity,
                            "BTT_Find_Availability_Fail",
                            "GolfMemberEnterPlayerScreen",
                            bookingRequest, course.getSelectedTime().toString(),
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                } else {
                    BookingEventLogger.logConfirmPlayersEvent(activity,
                            "GolfMemberEnterPlayerScreen",
                            "BTT_Confirm_Players_Fail ",
                            availabilityResponse, course,
                            MemberConfirmPlayersFragment.class.getSimpleName()
                    );
                }
                updateLoadingState(false, null);
                UiHelper.showErrorDialogSafely(binding.getRoot(), result.getData().toString(), getResources().getString(R.string.viya_information));
                break;
            }
            case NO_INTERNET: {
                setLoading(false);
                updateLoadingState(false, null);
                UiHelper.showErrorDialogSafely(binding.getRoot(), result.getData().toString(), getResources().getString(R.string.connectivity));
                break;
            }
            // Turns on keep-screen-on and the loading indicators; a later terminal status turns
            // keep-screen-on off.
            case LOADING: {
                setLoading(true);
                updateLoadingState(true, null);
                break;
            }
            default: {
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) result.getData(), getResources().getString(R.string.connection));
                break;
            }
        }
    }

    @Override
    public void onResult(ApiResponse response) {
        // Any status other than the dialog OK callback is treated as a selection update, and its
        // data is cast unchecked to the player map.
        switch (response.getStatus()) {
            case ERROR_DIALOG_OK_CALLBACK:
                navigateToPlayerEntry();
                break;
            default:
                this.selectedPlayers = (Map<Integer, PlayerType2>) response.getData();
        }
    }

    public void navigateTo(Fragment fragment) {
        // Replaces the content of home_container through FragmentNavigator, passing 3 as it
        // stands.
        FragmentNavigator.replaceFragment(
                getContext(),
                fragment,
                R.id.home_container,
                3
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmPlayer:
                // The view-two path builds settings with flag true and screen type "1". Other
                // paths use shotgunScreenType with flow name false when the course's screen view
                // is "2", and the course's own screen view with flow name true otherwise.
                if (comeView != null && comeView.equalsIgnoreCase("CONFIRM_FRAGMENT_VIEW_TWO")) {
                    // validatePrices checks the rows against the selections; a failed check shows
                    // the incomplete-data dialog and sends nothing.
                    if (viewModel.getValue().validatePrices(players, selectedPlayers)) {
                        this.bookingRequest = playerViewModel.getValue().buildGolfSettings(selectedPlayers, this.course, true, "1");
                        bookingRequest.setFlowName(false);
                        if (this.uniqueRef == null) {
                            this.uniqueRef = "";
                        }
                        viewModel.getValue().startFetch(bookingRequest, "1", uniqueRef);
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.confirm_player_error), getResources().getString(R.string.incomplete_data));
                    }
                } else {
                    if (viewModel.getValue().validatePrices(players, selectedPlayers)) {
                        // A null course means nothing is sent and nothing is shown.
                        if (course != null) {
                            if (course.getScreenView() != null && course.getScreenView().equalsIgnoreCase("2")) {
                                bookingRequest = playerViewModel.getValue().buildGolfSettings(selectedPlayers, this.course, false, shotgunScreenType);
                                bookingRequest.setFlowName(false);
                                if (this.uniqueRef == null) {
                                    this.uniqueRef = "";
                                }
                                viewModel.getValue().startFetch(bookingRequest, shotgunScreenType, uniqueRef);
                            } else {
                                this.bookingRequest = playerViewModel.getValue().buildGolfSettings(selectedPlayers, course, false, course.getScreenView());
                                bookingRequest.setFlowName(true);
                                if (this.uniqueRef == null) {
                                    this.uniqueRef = "";
                                }
                                viewModel.getValue().startFetch(bookingRequest, course.getScreenView(), uniqueRef);
                            }
                        }
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.confirm_player_error), getResources().getString(R.string.incomplete_data));
                    }
                }
                break;
            case R.id.backConstraint:
                // A back tap is logged with the same confirm-players fail event used for failed
                // requests before leaving the screen.
                BookingEventLogger.logConfirmPlayersEvent(
                        activity,
                        "GolfMemberEnterPlayerScreen",
                        "BTT_Confirm_Players_Fail ",
                        availabilityResponse, course,
                        MemberConfirmPlayersFragment.class.getSimpleName()
                );
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Keeps the flag and the window's keep-screen-on setting in step.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            UiHelper.setKeepScreenOn(activity, true);
            this.loading = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            this.loading = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies keep-screen-on to match the loading flag on every resume.
        if (loading) {
            setLoading(true);
        } else {
            setLoading(false);
        }

        bottomNavigation.onClose();
    }

    protected void setupConfirmButton() {
        binding.titleText.setOnClickListener(this);
    }

    /**
     * Depends on course having been set by bindArguments, which onViewCreated calls first. With no
     * course, neither the step markers nor the player list are built.
     */
    protected void setupViews() {
        binding.includedHeader.backConstraint.setVisibility(View.VISIBLE);

        if (comeFrom != null &&
                comeFrom.equalsIgnoreCase("MODIFY")) {
            binding.includedHeader.toolbarTitle.setText(getResources().getString(R.string.modify_booking));
        } else {
            binding.includedHeader.toolbarTitle.setText(getResources().getString(R.string.players_capital));
        }

        if (course != null) {
            // A screen view of "1" shows the three-step indicator; any other value, including
            // null, shows four steps.
            if (course.getScreenView() != null && course.getScreenView().equalsIgnoreCase("1")) {
                setupTimeWheelThree();
            } else {
                setupTimeWheelFour();
            }
        }
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.shotgunScreenType.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        setupPlayerList();

        binding.includedHeader.backConstraint.setOnClickListener(this);
    }
}
